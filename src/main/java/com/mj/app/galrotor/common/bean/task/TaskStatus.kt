/*
 * Task status codes, each with a built-in Chinese label and a localized title resource.
 * getValueList turns every entry, ALL (-1) included, into SelectValue options using the resolved
 * title.
 */
package com.mj.app.galrotor.common.bean.task

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import app.common.util.ResUtils

enum class TaskStatus(val status: Int, val description: String, val title: Int) {
    ALL(-1, "全部", R.string.all),
    PROCESSING(0, "进行中", R.string.processing),
    COMPLETED(1, "已完成", R.string.completed),
    CREATED(9, "未开始", R.string.created);

    companion object {
        fun getValueList() = values().toList().map {
            SelectValue(it.status.toLong(), ResUtils.getString(it.title), "", it)
        }.toList()
    }
}
