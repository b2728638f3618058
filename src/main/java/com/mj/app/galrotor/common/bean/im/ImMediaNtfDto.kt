package com.mj.app.galrotor.common.bean.im

// 多媒体消息
data class ImMediaNtfDto(
    val abnormal: Int = 0,
    val areaName: String = "",
    val dataTime: String = "",
    val dataTimeStamp: Long = 0,
    val dataId: Long = 0,
    val detailId: Long = 0,
    val hatchNo: String = "",
    val vesselSpaceName: String = "",
    val imageRemark: String = "",
    val path: String = "",
    val plId: Long = 0,
    val plNumber: String = "",
    val shippingMark: String = "",
    val tag: String = "",
    val url: String = "",
    var frontCover:String = "",//本地视频首帧图路径
    var mediaType:Int = 1,//图片和视频的类型，默认为1
    var importSize:String = "",//拍摄图片格式
    var realSize:String= "",//本地文件真实尺寸
    var licensePlateNumber: String = "",//车牌号
    val taskId: Long = 0,
    val taskType: Int = 0
)
