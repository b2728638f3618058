/*
 * Drives a list of pack-list details for one pack list. restoreState loads the pack list and its
 * task from the model, attaches the adapter and does a first load. refuseData later syncs and
 * reloads the rows. The pack list and task are lateinit state that restoreState must set before
 * any other method uses them, and refuseData returns early until then. Tapping a row opens its
 * detail, and an activity result with request code 1001 forces a resync.
 */
package app.mms.detail.presenter

import android.content.Intent
import android.os.Bundle
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.ui.adapter2.BaseListAdapter
import app.mars.search.TaskRepository
import app.task.detail.list.group.DetailListAdapter
import app.galrotor.pack.view.PackAdapterView
import app.galrotor.pack.view.PackRefuseView
import f.j.a.c.m.mode.MmsMode
import f.j.a.c.m.mode.MmsModeImp
import app.util.AlertUtil
import app.util.AppUtils
import app.util.TaskUtil
import app.common.util.ResUtils
import app.member.presenter.ModelPresenter
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray

class MmsReportCheckPresenter(private val iView: PackAdapterView) : ModelPresenter(iView),PackRefuseView{
    private lateinit var packList: TaskPackList
    private lateinit var plTask: Task
    private val model: MmsMode = MmsModeImp()
    private val adapter = DetailListAdapter()
    suspend fun refresh() {
        refuseData()

    }

    override suspend fun restoreState(bundle: Bundle?) {
        // A missing bundle or key gives -1, which is still passed to the model. A null pack list
        // or task finishes the view and stops setup.
        val plId = bundle?.getLong("PackList_Id") ?: -1L
        val packList = model.getPackList(plId)
        if (packList == null) {
            iView.finish()
            return
        }
         this.packList = packList
        val task = model.getTaskByPosition(packList.taskId, packList.taskType)
        if (task == null) {
            iView.finish()
            return
        }
        this.plTask = task
        iView.setAdapter(adapter)
        bindItemClick()
        // Even with false, the first load still syncs, because the adapter has no items yet.
        refuseData(false)
    }
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001) {
            refuseData(true)
        }
    }

    fun getTask(): Task {
        return plTask
    }

    /**
     * Returns the plDetailId of each row from listDetails as a JSON array string; for example,
     * rows with ids 5 and 9 give [5,9].
     */
    fun getPlDetailIdsJson(): String {
        val array = JSONArray()
        val taskId = plTask.taskId
        val taskType = plTask.taskType
        val packListId = packList.plId
        for(detail in model.listDetails(taskId, taskType, packListId))
        array.put(detail.plDetailId)
        return array.toString()
    }

    override fun refuseData(isRepository: Boolean) {
        if(!::plTask.isInitialized) return
        iView.launch2(Dispatchers.Main) {
            if (isRepository || isAdapterEmpty()) {
                val taskId = getTask().taskId
                val taskType = getTask().taskType
                // The sync runs only when no queued request remains for the task. Otherwise a
                // toast asks the user to wait, and only the local rows are reloaded.
                if(AppUtils.isQueueEmpty(taskId,taskType))model.syncDetailByPackList(packList)
                else AlertUtil.showToast(ResUtils.getString(R.string.fresh_wait))
            }
            // The adapter is emptied and refilled from listDetails whether or not a sync ran.
            adapter.replaceItems(listOf())
            val all = model.listDetails(plTask.taskId,plTask.taskType,packList.plId)
            adapter.setData(all)
        }
    }
    fun loadPackList(): TaskPackList {
        return model.updatePackList(packList)
    }
    fun isAdapterEmpty():Boolean {
        return adapter.itemCount == 0
    }
    fun bindItemClick() {
        adapter.setItemClickListener(object : BaseListAdapter.BaseListItemClickListener<TaskPackListDetail> {
            override fun onItemClick(position: Int, what: Int, data: TaskPackListDetail) {
                TaskUtil.openDetail(iView.getActivity(), plTask, data)
            }
        })
    }

    override fun getModel(): TaskRepository {
        return model
    }

    override fun finish() {}
}
