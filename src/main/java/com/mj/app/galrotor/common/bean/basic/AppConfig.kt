/*
 * Immutable holder of app logo, menu, slogan, splash, target URL and id strings.
 */
package com.mj.app.galrotor.common.bean.basic

data class AppConfig(val appLogo:String, val appMenu:String, val appSloganCn:String, val appSloganEn: String, val appSplash:String,
                     val targetUrl:String, val id: String)
