/*
 * Mutable filter, sort and paging state for a task query.
 */
package com.mj.app.galrotor.common.bean.task

data class FilterTaskMeta(
    var taskType: Int = -1,
    var status: Int = -1,
    var orderDesc: Boolean = true,
    var sortType: Int = 0,
    var offset: Int = 0,
    var limit: Int = 10,
) {
    /**
     * Reselecting the current sort index toggles orderDesc, while a new index keeps the current
     * direction.
     */
    fun resetSortType(index: Int) {
        if (sortType == index) {
            orderDesc = !orderDesc
        }
        sortType = index
    }
}
