package com.mj.app.galrotor.common.bean

/**
 * 坐标
 */
data class LocationMete(
    //经度
    var longitude: String = "",
    //纬度
    var latitude: String = "",
    //地址
    var address: String = "",
    //地点描述
    var describe: String = "",
    /**
     * 1 GPS 定位地址,
     * 2 高德 JS地图选择,
     * 3 搜索地址(来源于高德List点击选择)
     */
    var locationWhere: Int = 2
)
