package com.mj.app.galrotor.common.bean

/**
 *  联系人实体类
 */
data class Contact (
    var name : String = "",
    var phone: String = "",
    var id: Long = 0
)
