package com.mj.app.galrotor.lps.bean

//舱口-积载
data class HatchStow(
    val dataType: Int = 0,
    val timeStamp: Long = -1,
    val hatchName: String = "",
    val hatchId: Long = -1, // 某个名称的舱的ID
    var quantity: Int = 0,
    var volume: Double = 0.0,
    var weight: Double = 0.0,
    var preWeight: Double = 0.0,
    var preVolume: Double = 0.0,
    var preQuantity: Int = 0,
    val space: MutableList<SpaceStow> = mutableListOf()
)
