/*
 * Defines a contact record, covering profile, company, department and account fields, marked for
 * ObjectBox persistence, plus a fixed string key.
 */
package com.mj.app.galrotor.common.bean

import io.objectbox.annotation.Entity

/**
 * Every constructor parameter is a var with a default, so Kotlin also generates a no-argument
 * constructor, and instances can be built with only the fields known at the time.
 */
@Entity
data class Friend(
    var id: Long = -1,
    var areaCode: String = "",
    var companyId: Int = 0,
    var companyName: String = "",
    var companyRole: String = "",
    var companyRoleDesc: String = "",
    var companyStatus: Int =0,
    var companyStatusDesc: String = "",
    var createTime: String = "",
    var departmentId: Int = 0,
    var departmentName: String = "",
    var email: String = "",
    var gmtCreate: String = "",
    var gmtModified: String = "",
    var headImg: String = "",
    var isDeleted: Int = 0,
    var jobName: String = "",
    var jobTitle: String = "",
    var mobile: String = "",
    var name: String = "",
    var realName: String = "",
    var remark: String = "",
    var status: Int = 0,
    var type: Int = 0,
    var updateTime: String = "",
    var userCreated: Int = 0,
    var userId: String = "",
    var userName: String = "",
    var weixinCode: String = "",
    var initials: String = ""
) {
    companion object {
        /**
         * A compile-time constant that belongs to the class rather than to any instance, so it is
         * not one of the entity's stored properties.
         */
        const val key = "Contact.Friend"

    }
}
