/*
 * Holds a package list's quantity, volume and weight, plus pre values; all start at zero.
 */
package com.mj.app.galrotor.lps.bean

data class PackageListEvlelin (


        val plId: Long,

        val name: String,

        var preWeight: Double = 0.0,

        var preVolume: Double = 0.0,

        var preQuantity: Int = 0,

        var quantity: Int = 0,

        var volume: Double = 0.0,

        var weight: Double = 0.0


)
