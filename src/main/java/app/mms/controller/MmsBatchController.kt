/*
 * Loads one pack-list detail and its task from the saved state, then shows the details that the
 * repository returns for that detail, merged by signature, in a list in select mode. The overall
 * measure and adjustment dialogs each collect three sizes and write them onto the original detail.
 * Each selected row then gets the original detail's status copied onto it and is saved on the IO
 * dispatcher, after which the list is reloaded. onCreate must run first, because originalDetail
 * and task are lateinit and are only set there.
 */
package app.mms.controller

import android.content.Intent
import android.os.Bundle
import app.ui.adapter2.BaseListAdapter
import app.member.presenter.ModelPresenter
import app.galrotor.task.packlist.detail.TaskPackListDetailRepository
import app.galrotor.taskpack.detail.TaskPackDetailAdapter
import app.galrotor.pack.view.BatchView
import app.galrotor.pack.view.PackListPresenter
import app.report.task.listener.ValueCallback
import app.util.AppUtils
import app.util.TaskUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import f.j.a.c.m.mode.MmsMode
import f.j.a.c.m.mode.MmsModeImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 批量测量数据的Controller
 *
 *  mms模块下的PackList管理， 合并同类项(相似货物对一批数据进行测量)
 */
class MmsBatchController(private val iView: BatchView)
    : ModelPresenter(iView), PackListPresenter {

    private val repository: MmsMode = MmsModeImp()
    override fun getModel(): MmsMode = repository
    private val adapter = TaskPackDetailAdapter()
    /**
     * Set once in onCreate, then changed by allMeasure and allAdjustment. It serves as the
     * template copied onto the selected rows and as the lookup key in refresh.
     */
    private lateinit var originalDetail: TaskPackListDetail // 被复制过来的原始的货物数据
    /**
     * Set in onCreate and reloaded for request 10006; it is passed to the edit screen on item
     * clicks.
     */
    private lateinit var task: Task


    // 批量测量的操作

    fun allMeasure(length: Int, width: Int, height: Int) {
        // The sizes go onto originalDetail first, so that copyStatus hands them to every selected
        // row; realVolume is recomputed by calcVolume from the new sizes, and status becomes 1.
        originalDetail.apply {
            realLength = length
            realWidth = width
            realHeight = height
            realVolume = AppUtils.instance.calcVolume(this)
            status = 1
            measureTimeStamp = System.currentTimeMillis()
        }
        iView.launch2(Dispatchers.IO) {
            // Each selected row is saved on its own; refresh then switches to Main and reloads
            // using the changed originalDetail.
            adapter.getSelectedList().forEach {
                repository.finishMeasureAll(it.copyStatus(originalDetail))
            }
            refresh()
        }
    }

    /**
     * Unlike allMeasure, the values here are deltas added to the current sizes, so realLength 100
     * with length -5 becomes 95, and repeated calls add up on originalDetail.
     */
    fun allAdjustment(length: Int, width: Int, height: Int) {
        originalDetail.apply {
            realLength += length
            realWidth += width
            realHeight += height
            realVolume = AppUtils.instance.calcVolume(this)
            status = 1
            measureTimeStamp = System.currentTimeMillis()
        }
        iView.launch2(Dispatchers.IO) {
            adapter.getSelectedList().forEach {
                repository.finishMeasureAll(it.copyStatus(originalDetail))
            }
            refresh()
        }
    }




    override fun finish() {
    }

    fun selectAll() {
        iView.launch2 {
            // The header shows the count in parentheses, so it reads (12) when twelve rows are
            // selected.
            adapter.selectAll()
            iView.setHeadText("(${adapter.getSelectedList().size})")
        }
    }

    override suspend fun onCreate(savedState: Bundle?) {
        // When state is missing, both id and type become -1; if no detail is found, the view
        // finishes and onCreate returns before anything lateinit is read.
        val detailId = savedState?.getLong("PackList_Detail_Id") ?: -1
        val taskType = savedState?.getInt("TASK_TYPE", -1) ?: -1
        repository.getPackListDetailById(AppUtils.instance.makeTaskId(detailId, taskType))?.also {
            originalDetail = it
        } ?: kotlin.run {
            iView.finish()
            return
        }
        // The task is looked up by the detail's taskId; if that fails the view finishes, so the
        // adapter and listener are never set up.
        repository.getTaskByPosition(originalDetail.taskId, taskType)?.also {
            task = it
        } ?: kotlin.run {
            iView.finish()
            return
        }
        adapter.enterSelectMode()
        adapter.setItemClickListener(ItemActionListener())
        iView.setAdapter(adapter)
        refresh()
    }


    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10006 -> {
                // task may be unset if onCreate returned early, and a null reload keeps the old
                // task.
                if (!::task.isInitialized) return
                task = repository.getTaskByPosition(task.taskId, task.taskType) ?: return
            }
            else -> {
            }
        }
    }

    inner class ItemActionListener : BaseListAdapter.BaseListItemClickListener<TaskPackListDetail> {
        // 点击每一个item可以进入组装详情
        override fun onItemClick(position: Int, action: Int, data: TaskPackListDetail) {
            when (action) {
                // Action 10216 does nothing, 10217 opens the group detail, and any other action
                // opens the edit screen with the current task.
                10216 -> {
                }
                10217 -> {
                    TaskUtil.openDetailGroup(iView.activity, data.taskId, data.plId, data.taskType, data.signature)
                }
                else -> {
                    // open detail edit view
                    TaskUtil.openDetailEdit(iView.activity, task, data, true)
                }
            }
        }
    }


    override fun onRefresh() {
        iView.launch2 { refresh() }
    }

    override fun showOverallMeasure() {
        // The dialog opens only when at least one row is selected, and the callback ignores any
        // result that is not exactly three values, taken as length, width and height.
        if (adapter.getSelectedList().size > 0) {
            iView.showMeasure(R.string.overall_measuring, 1, originalDetail, object : ValueCallback<List<Int>> {
                override fun call(value: List<Int>) {
                    if (value.size == 3) {
                        allMeasure(value[0], value[1], value[2])
                    }
                }
            })
        }
    }

    override fun showOverallAdjustment() {
        if (adapter.getSelectedList().size > 0) {
            // Mode 0 here feeds allAdjustment; showOverallMeasure passes 1 and feeds allMeasure.
            iView.showMeasure(R.string.overall_adjustment, 0, originalDetail, object : ValueCallback<List<Int>> {
                override fun call(value: List<Int>) {
                    if (value.size == 3) {
                        allAdjustment(value[0], value[1], value[2])
                    }
                }
            })
        }
    }


    /**
     * This always runs on Main, so the IO launches can call it; the selection is cleared before
     * the new list is set, so no row stays selected after a reload.
     */
    suspend fun refresh() = withContext(Dispatchers.Main) {
        adapter.clearSelection()
        val sample = repository.getSameSizeDetail(originalDetail)
        val list = TaskPackListDetailRepository.mergeBySignature(sample)
        adapter.setData(list)
    }


}
