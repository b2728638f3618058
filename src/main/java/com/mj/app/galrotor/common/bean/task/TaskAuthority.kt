/*
 * Ranks task permissions by the codes 1, 3 and 7 and answers edit and delete checks from a raw
 * integer. Editing needs at least the HANDLERS code, so 3 and 7 pass, while deleting needs exactly
 * 7.
 */
package com.mj.app.galrotor.common.bean.task

import com.mj.app.galrotor.R

enum class TaskAuthority(val authority: Int, val desc: Int) {
    // 1：无权限-查看者
    SPECTATOR(1, R.string.word_reviewer),

    // 3：执行者
    HANDLERS(3, R.string.word_executive),

    // 7：创建者或管理员
    CREATOR(7, R.string.word_creator);

    companion object {
        fun canEdit(authority: Int): Boolean {
            return authority >= HANDLERS.authority
        }

        fun canDel(authority: Int): Boolean {
            return authority == CREATOR.authority
        }

        /**
         * Unknown codes, for example 5, fall back to SPECTATOR.
         */
        fun getAuthority(taskAuthority: Int): TaskAuthority {
            TaskAuthority.values().forEach {
                if (it.authority == taskAuthority) {
                    return it
                }
            }
            return SPECTATOR
        }
    }
}
