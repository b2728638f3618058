package com.mj.app.galrotor.user.bean

import com.mj.app.galrotor.R

enum class UserMenu(val title: Int, val icon: Int, val key: Int, val desc: String) {
    UserInfo(R.string.user_info, R.drawable.renzheng, 1001, "个人信息"),
    Invite(R.string.invite, R.drawable.invite, 1002, "邀请"),
    CustomerServer(R.string.my_cs, R.drawable.kefu, 1003, "客服"),
    Setting(R.string.setting, R.drawable.shezhi, 1004, "设置");
}
