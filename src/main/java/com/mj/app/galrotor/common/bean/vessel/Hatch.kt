package com.mj.app.galrotor.common.bean.vessel

/**
 * 舱口
 */
data class Hatch(val vesselId:Long,val hatchName:String,val hatchId:Long,var pair: Int = 0,var tierQty:Int=1)
