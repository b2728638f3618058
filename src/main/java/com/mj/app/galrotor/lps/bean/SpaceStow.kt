/*
 * Holds the stowed quantity, volume and weight of one space in a hatch, with mutable current and
 * previous ("pre") figures side by side.
 */
package com.mj.app.galrotor.lps.bean

data class SpaceStow(
    val dataType: Int = 0,
    val timeStamp: Long = -1,
    val hatchName: String = "",
    val hatchId: Long = -1,
    val spaceId: Long = -1,
    val spaceName: String = "",

    var quantity: Int = 0,
    var volume: Double = 0.0,
    var weight: Double = 0.0,

    var preWeight: Double = 0.0,
    var preVolume: Double = 0.0,
    var preQuantity: Int = 0,
)
