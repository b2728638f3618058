/*
 * Maps numeric task detail status codes to entries that carry a Chinese label and a string
 * resource, and turns every entry into a selectable option.
 */
package com.mj.app.galrotor.common.bean.task

import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import kotlin.collections.toList

enum class DetailStatus(val status: Long, val description: String, val title: Int) {
    /**
     * 全部
     */
    ALL(-1, "全部", R.string.all),

    /**
     * 进行中
     */
    PROCESSING(0, "进行中", R.string.processing),

    /**
     * 已完成
     */
    COMPLETED(1, "已完成", R.string.completed),

    /**
     * 已确认
     */
    CONFIRMED(-2, "已确认", R.string.confirmed),
    ;

    companion object {
        fun getStatus(status: Long): DetailStatus {
            // Unknown codes fall back to ALL, so getStatus(5) returns ALL.
            return values().firstOrNull { it.status == status } ?: ALL
        }

        fun getValueList(): List<SelectValue> {
            // Options keep declaration order and use the localized resource title, not
            // description.
            return values().map { SelectValue(it.status, ResUtils.getString(it.title), "", it) }.toList()
        }
    }
}
