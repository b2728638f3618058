/*
 * Holds one news item, whose title, first image link and link are used by ADBannerInfo.
 */
package com.mj.app.galrotor.common.bean

import java.util.Date

data class Discover(
    val id: Long,
    val newsTitle: String,
    val newsDate: Date,
    val newsLink: String,
    val newsType: Int,
    val imageLinkOne: String,
    val imageLinkTwo: String,
    val imageLinkThree: String
)
