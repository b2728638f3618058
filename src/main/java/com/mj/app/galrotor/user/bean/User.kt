package com.mj.app.galrotor.user.bean

import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import com.google.gson.GsonBuilder
import org.json.JSONObject

class User(var name: String = "") {
    var companyId: Long = 0
    var jobName: String = ""
    var companyName: String = ""
    var jobTitle: String = ""
    var mobile: String = ""
    var userId = ""
    var headImg = ""
    var email = ""

    fun setUser(data: JSONObject): User {
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .serializeNulls()
            .create()
        return gson.fromJson(data.toString(), User::class.java)
    }

    override fun toString(): String {
        return "用户headImg-->${headImg}用户Name-->$name" +
                "用户职位-->$jobName" +
                "用户职称-->$jobTitle" +
                "用户分类-->$companyName"
    }

    companion object {
        /** The stored user, under the name most callers read it by. */
        val default: User
            @JvmName("defaultUser") get() = getDefault()

        fun getDefault(): User {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()
            val jsonUser: String = PrefsHelper.AppPrefs.getString("user_info")
            return if (jsonUser.isBlank()) {
                User()
            } else gson.fromJson(
                jsonUser,
                User::class.java
            ) ?: User()
        }

        fun save(user: User) {
            val defaultUser = getDefault()
            defaultUser.jobTitle = user.jobTitle
            defaultUser.companyName = user.companyName
            defaultUser.companyId = user.companyId
            defaultUser.jobName = user.jobName
            defaultUser.name = user.name
            defaultUser.email = user.email
            defaultUser.headImg = user.headImg
            defaultUser.proves = user.proves
            if (user.mobile.isNotEmpty()) {
                defaultUser.mobile = user.mobile
            }
            if (user.userId.isNotEmpty()) {
                defaultUser.userId = user.userId
            }
            val jsonUser = ReportJsonUtils.toJsonString(defaultUser)
            PrefsHelper.AppPrefs.putString("user_info", jsonUser)
        }
    }

    /** The storage keys of the user's proof photos (NewUserCreateInfoActivity). */
    var proves: Set<String> = setOf()
}
