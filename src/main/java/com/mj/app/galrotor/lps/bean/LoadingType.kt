/*
 * Immutable record of a lashing flag plus three Int fields, each followed by a String.
 */
package com.mj.app.galrotor.lps.bean

data class LoadingType(
    val lashingFlag: Int,
    val lm: Int,
    val lmn: String,
    val lr: Int,
    val lrn: String,
    val lg: Int,
    val lgn: String
)
