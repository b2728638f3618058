/*
 * Lists two member states, each with an Int code (0 for create, 1 for update) and a display label.
 */
package com.mj.app.galrotor.common.bean

enum class MemberStatus(val status: Int, val desc: String) {

    /**
     * 新添加
     */
    CREATE(0, "添加"),

    /**
     * 更新替换
     */
    UPDATE(1, "修改"),
}
