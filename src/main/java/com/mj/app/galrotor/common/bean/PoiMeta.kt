/*
 * Mutable point record; every field has a default, so it can be built with no arguments and filled
 * in later.
 */
package com.mj.app.galrotor.common.bean

data class PoiMeta(
        var mRank: Double = 0.0,
        var mId: String = "",
        var mName: String = "",
        var mTags: String = "",
        var mAddr: String = ""
)
