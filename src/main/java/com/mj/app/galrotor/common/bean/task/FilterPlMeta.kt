/*
 * Holds mutable filter and sort state taken from a task.
 */
package com.mj.app.galrotor.common.bean.task

import com.mj.app.galrotor.common.bean.Task

data class FilterPlMeta(
    var taskId: Long = -1,
    var taskType: Int = -1,
    var status: Int = -1,
    var orderDesc: Boolean = true,
    var sortType: Int = 0,
) {
    fun resetSortType(index: Int) {
        // Picking the current sort again flips direction, while a new sort keeps the previous
        // direction.
        if (sortType == index) {
            orderDesc = !orderDesc
        }
        sortType = index
    }

    fun setTask(viewTask: Task) {
        taskId = viewTask.taskId
        taskType = viewTask.taskType
    }

}
