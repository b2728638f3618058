/*
 * Contract for a screen that only needs a TaskPackListDetail list adapter attached.
 */
package app.galrotor.pack.view

import app.ui.adapter2.BaseListAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface PackAdapterView : ActivityNavigator {

    fun setAdapter(adapter: BaseListAdapter<TaskPackListDetail>)

}
