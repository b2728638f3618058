package app.task.packagelist.list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.chat.nav.ImNavigation
import app.common.util.ResUtils
import app.galrotor.helper.webtask.TaskNavigator
import app.galrotor.model.PackListRepository
import app.member.presenter.ModelPresenter
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.AppUtils
import app.util.FileUtils
import app.util.PageRouter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.menu.PlListMenu
import com.mj.app.galrotor.common.bean.task.FilterPlMeta
import com.mj.app.galrotor.common.search.TaskSearchActivity
import kotlinx.coroutines.Dispatchers

/**
 * 任务的装箱单列表
 */
abstract class BasicPackageListListPresenter(private val iView: PackListScreenView)
    : ModelPresenter(iView), PackListFragmentView {

    /**
     * Set only by restoreState; setRefreshing checks it is initialized, but the click handlers and
     * onRefreshDone read it directly and assume restoreState already succeeded.
     */
    lateinit var viewTask: Task
    /**
     * Shared filter state: restoreState binds it to the task, the sort listener changes its sort
     * type, and every refresh passes it to filterTaskPacks.
     */
    private val filterMeta = FilterPlMeta()

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any returning activity triggers a syncing refresh, whatever the request or result code.
        setRefreshing(true)
    }


    /**
     * With sync true the list is loaded and shown, the task is submitted, and a second pass with
     * sync false reloads the list and clears loading, so the indicator stays on across both
     * passes.
     */
    fun setRefreshing(sync: Boolean = false) {
        // Calls made before restoreState has found a task do nothing.
        if (!this::viewTask.isInitialized)
            return

        iView.launch(Dispatchers.IO) {
            iView.setLoading(true)
            // Runs inside the IO coroutine, so the adapter's setData is also called from that
            // context.
            val list = model.filterTaskPacks(filterMeta)
            adapterView.setData(list.toMutableList())

            if (sync) {
                (model as PackListRepository).submitTask(viewTask)
                // Starts a fresh coroutine to reload the list after the submit.
                setRefreshing(false)
            } else
                iView.setLoading(false)
        }
    }

    /**
     * After the user confirms, success is shown and the list refreshed only when the repository
     * call returns true; a false result gives no message.
     */
    private fun delPl(list: TaskPackList) {
        AlertUtil.confirm(iView.getActivity(), ResUtils.getString(R.string.tip_whether_to_delete_pl)) {
            if (it) {
                if ((model as PackListRepository).isPackListComplete(list)) {
                    AlertUtil.showToast(ResUtils.getString(R.string.success))
                    setRefreshing()
                }
            }
        }
    }

    /**
     * A null exported file means failure and shows a fail toast; otherwise the file is opened by
     * its path and name.
     */
    private fun downloadPl(list: TaskPackList) {
        iView.launch {
            val file = (model as PackListRepository).exportPackList(list)
            if (file != null) {
                FileUtils.openReader(iView.getActivity(), file.path, file.name)
            } else
                AlertUtil.showToast(ResUtils.getString(R.string.fail))

        }
    }

    override suspend fun restoreState(bundle: Bundle?) {
        // A missing bundle or key gives -1L; if no task is found the screen closes and none of the
        // listeners below are wired.
        val taskId = bundle?.getLong("Task_Id") ?: -1L
        val task = (model as PackListRepository).getTask2(taskId)
        if (task == null) {
            iView.finish()
            return
        }
        viewTask = task

        // The filter is bound to the task before the first refresh at the end of this method.
        filterMeta.setTask(viewTask)

        // 按条目的操作码分发点击
        adapterView.setItemListener { position, action, info ->
            when (action) {
                // Each item action code maps to one handler; the pack list of the tapped row is
                // passed along.
                10211 -> {
                    ImNavigation.goPackChat(iView.getActivity(), info)
                }

                10208 -> {
                    delPl(info)
                }

                10201 -> {
                    // The chosen dialog index is mapped back to a menu value; values not listed
                    // below are ignored.
                    AlertUtil.showListDialog(iView.getActivity(), PlListMenu.getValueList(), true) { data ->
                        when (PlListMenu.getValueByIndex(data)) {
                            PlListMenu.DETAILS -> PageRouter.openPackList(iView.getActivity(), info)
                            PlListMenu.DEL -> delPl(info)
                            PlListMenu.DOWNLOAD -> downloadPl(info)
                            // Opens the info page with mode 2 and the existing list, where
                            // creation uses mode 1.
                            PlListMenu.EDIT -> PageRouter.openPackageListInfo(iView.getActivity(), 2, info)
                            else -> {
                            }
                        }
                    }

                }

                10209 -> {
                    downloadPl(info)
                }

                else -> {
                    // Any other action code opens the details page, the same as the DETAILS menu
                    // entry.
                    PageRouter.openPackList(iView.getActivity(), info)
                }
            }
        }

        iView.setAdapter(adapterView.getBaseAdapter())

        iView.setOnSortListener {
            // A sort change refreshes without syncing the task.
            filterMeta.resetSortType(it)
            setRefreshing()
        }

        iView.setCreatePlListener {
            // The new pack list starts empty except for the task type and id copied from the
            // current task.
            val data = TaskPackList()
            data.taskType = viewTask.taskType
            data.taskId = viewTask.taskId

            PageRouter.openPackageListInfo(
                    iView.getActivity(), 1, data)
        }

        iView.setFinishTaskClick(R.string.task_end) {
            AlertUtil.confirm(iView.getActivity(), ResUtils.getString(R.string.finish_task)) {
                if (it) {
                    iView.launch {
                        val loading = AlertUtil.showProgress(iView.getActivity())
                        // The progress dialog is dismissed whatever the result, and the screen
                        // closes only when finishTask returns true.
                        val isOk = (model as PackListRepository).finishTask(viewTask)
                        loading.dismiss()
                        if (isOk) {
                            AlertUtil.showToastRes(R.string.success)
                            iView.finish()
                        }
                    }
                }
            }
        }

        iView.setOnMemberClick {
            PageRouter.openMemberList(iView.getActivity(), viewTask.id)
        }

        iView.setToEReportClick {
            TaskNavigator.openReport(iView.getActivity(), viewTask)
        }

        iView.setToSearchClick {
            AppUtils.startTaskSearch(iView.getActivity(),
                    TaskSearchActivity.SEARCH_PL,
                    viewTask.taskType, viewTask.taskId)
        }

        iView.setOnRefresh {
            setRefreshing(true)
        }

        // The first load also syncs the task.
        setRefreshing(true)
    }


    @SuppressLint("SetTextI18n")
    override fun onRefreshDone() {
        iView.launch {
            val v = ViewInflater.inflate(iView.getActivity(), R.layout.dialog_task_deail)

            v.findViewById<TextView>(R.id.item_principal).text = viewTask.customer ?: ""
            // Filled with the adapter's current item count.
            v.findViewById<TextView>(R.id.item_abnormal).text = adapterView.getItemCount().toString()
            v.findViewById<TextView>(R.id.item_ship).text = "${viewTask.vesselName}-${viewTask.voyage}"
            val startPort = viewTask.portName
            v.findViewById<TextView>(R.id.item_port).text = "$startPort-${viewTask.terminalName}"
            // Shown as volume/quantity, for example 12.5/40.
            v.findViewById<TextView>(R.id.item_max).text = "${viewTask.importTotalVolume}/${viewTask.importTotalQty}"


            val dialog = AlertUtil.showDialog(v)
            // The close button id comes from the androidx core resources.
            val id = androidx.core.R.id.dialog_button
            v.findViewById<TextView>(id).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * No work is done on resume; refreshes come from activity results, sorting and
     * pull-to-refresh.
     */
    override suspend fun onResume() {
    }

    /**
     * Left empty, so this presenter's finish does nothing itself; closing is done through
     * iView.finish.
     */
    override fun finish() {
    }

    /** refresh as PackListFragmentView declares it: setRefreshing under that name. */
    override fun refresh(refreshing: Boolean) = setRefreshing(refreshing)
}
