/*
 * Adapts a Discover item for the banner: newsTitle is the title, imageLinkOne is both the URL and
 * the image, and newsLink is the action.
 */
package com.mj.app.galrotor.common.bean

import f.l.a.a.h.a as BannerInfoBase

class ADBannerInfo(private val ad: Discover) : BannerInfoBase() {

    val action: String get() = ad.newsLink

    override fun getXBannerTitle(): String = ad.newsTitle

    override fun getXBannerUrl(): Any = getXBannerImageUrl()

    fun getXBannerImageUrl(): String = ad.imageLinkOne

}
