/*
 * Three roles with numeric codes and label resources, where CREATOR holds the smallest code, 1.
 */
package com.mj.app.galrotor.common.bean.task

import com.mj.app.galrotor.R

enum class PLAuthority(val authority: Int, val desc: Int) {
    SPECTATOR(3, R.string.word_reviewer),

    HANDLERS(2, R.string.word_executive),

    CREATOR(1, R.string.word_creator)
}
