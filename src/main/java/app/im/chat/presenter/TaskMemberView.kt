/*
 * Defines what a task member screen offers its presenter: notification and system-message switches
 * with their listeners, the task title and name, the member and packing lists, a selection dialog,
 * and navigation to member info or member search.
 */
package app.im.chat.presenter

import app.im.chat.adapter.ImMemberListAdapter
import app.ui.adapter2.KeyImageListAdapter
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task

interface TaskMemberView : ActivityHost {
    fun setNotifyStatus(status: Boolean)
    suspend fun setSystemMsgStatus(status: Boolean)
    fun setTitle(s: String, f: suspend (String) -> Boolean)
    fun setTaskName(task: Task)
    fun setListAdapter(adapter: ImMemberListAdapter)
    /**
     * Each call gets a new empty disableItemList by default, and canCancel defaults to false; f is
     * a suspend function that receives the selected values as a List of Long.
     */
    fun showSelectDialog(
        title: String,
        leftItemList: List<SelectValue>,
        rightItemList: MutableSet<Long>,
        disableItemList: MutableSet<Long> = mutableSetOf(),
        canCancel: Boolean = false,
        f: suspend (List<Long>) -> Unit,
    )

    fun setNotifyStatusListener(f: (Boolean) -> Unit)
    fun goMemberInfo(member: Member)
    fun setSystemMsgListener(f: (Boolean) -> Unit)
    fun goMemberSearch(task: Task)
    fun setPackingList(adapter: KeyImageListAdapter)
}
