/*
 * Lets callers use a pack-list adapter without knowing its class. They push lists through the
 * suspend setData and receive row actions as a position, an action code and a TaskPackList.
 */
package app.task.packagelist.list

import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.TaskPackList

interface PackListAdapterContract {
    fun interface ItemActionListener{
        fun onItemAction(position: Int, action: Int, packList: TaskPackList)
    }
    fun setItemListener(listener: ItemActionListener)
    suspend fun setData(packLists: MutableList<TaskPackList>)
    fun getItemCount(): Int
    fun getBaseAdapter(): BaseRecyclerViewAdapter

}
