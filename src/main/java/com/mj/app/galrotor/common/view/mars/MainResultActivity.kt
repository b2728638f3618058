/*
 * Shows the results of a search whose key, task, pack list and mode arrive in the launch extras,
 * listing detail records, pack lists or tasks in one RecyclerView. init reads the extras once from
 * onCreate, and refresh runs on every onStart, building a new adapter for the search mode, so the
 * list is rebuilt whenever the screen comes back. Detail records come back through a callback
 * wrapped in DelegatingDetailCallback and are bound inside a launch2 block, while pack lists and
 * tasks are returned directly by TaskRepository. Taps go through onClick, which opens a screen
 * chosen by the item's class, and filter toggles a side drawer whose closing runs FilterHelper
 * over a fresh detail load.
 */
package com.mj.app.galrotor.common.view.mars

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavio.main.util.helper.QMUIStatusBarHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.TaskPackListDetail
import com.mj.app.galrotor.common.bean.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.core.adapter.TaskAdapter
import com.mj.app.galrotor.core.adapter.detail.DetailListAdapter
import com.mj.app.galrotor.common.filter.FilterHelper
import app.view.util.ViewInflater as DialogHelper
import app.report.task.listener.ValueCallback as IntentCallback
import app.report.task.listener.OnItemClickListener
import app.member.presenter.SimplePresenter as DefaultPresenter
import app.member.presenter.view.LifecycleView as Presenter
import com.mj.app.galrotor.lps.activity.LpsMainActivity
import com.mj.app.galrotor.mms.adapter.MmsDetailListRecyclerAdapter
import com.mj.app.galrotor.mms.adapter.PackListAdapter
import com.mj.app.galrotor.repository.TaskRepository
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils as DownloadUtils
import app.util.TaskUtil as MemberNavigator
import com.mj.app.galrotor.task.TaskHelper

class MainResultActivity : BaseActivity() {
    private val presenter: Presenter = DefaultPresenter(this)
    override fun getPresenter(): Presenter = presenter
    /**
     * Read once from the launch extras in init and passed unchanged to every repository load that
     * takes them.
     */
    private var taskId: Long = 0
    private var plId: Long = 0
    /**
     * Search mode read by refresh: 0 lists detail records, 1 pack lists, 2 tasks, and any other
     * value only shows a toast.
     */
    private var type: Int = 0
    /**
     * Starts as MMS and is replaced in init by the type matching the TASK_TYPE extra.
     */
    private var taskType = TaskType.MMS
    /**
     * Search text: shown in the search box and passed as the key to every load.
     */
    private var key: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_result)
        setHeadView(R.string.title_search)
        // Runs after setContentView because init looks up views in the inflated layout.
        init()
    }

    override fun onStart() {
        // Reloading on each start means data changed on screens opened from here shows up on
        // return.
        refresh()
        super.onStart()
    }

    /**
     * Must run only once: each call adds another SpacingItemDecoration, and RecyclerView adds the
     * offsets of every decoration, so a second call would double the gap.
     */
    private fun init() {
        taskId = getId("Task_Id")
        plId = getId("PackList_Id")
        taskType = TaskType.getType(getInt("TASK_TYPE"))
        type = getInt("SearchType")
        key = getString("SearchKey")
        findViewById<TextView>(R.id.edit_search).text = key
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(findViewById<RecyclerView>(R.id.list).context)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(SpacingItemDecoration())
        findViewById<RecyclerView>(R.id.list).itemAnimator = DefaultItemAnimator()
    }

    /**
     * Takes a View so it matches the click-handler signature; it only closes this screen and
     * returns to the one that launched it.
     */
    fun search(view: View) {
        finish()
    }

    /**
     * Returns pack lists matching key within taskId and taskType directly, with no callback, so
     * refresh can build its adapter right away.
     */
    private fun getPl() = TaskRepository.getInstance().loadPackLists(key, taskId, taskType)

    /**
     * Opens a screen chosen by the runtime class of obj; any other type is ignored because the
     * when has no else branch.
     */
    private fun onClick(obj: Any) {
        when (obj) {
            is Task -> MemberNavigator.openTaskMain(this, obj)
            is TaskPackList -> MemberNavigator.openPackListDetail(this, obj)
            is TaskPackListDetail -> MemberNavigator.openDetailShow(this, obj)
        }
    }

    /**
     * The first tap opens the end drawer. A tap while it is open closes it and, only when the list
     * shows an MmsDetailListRecyclerAdapter, reloads the detail records and hands them with the
     * drawer to FilterHelper, whose result becomes the adapter's data.
     */
    fun filter(view: View) {
        if (!findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(findViewById<LinearLayout>(R.id.end_layout))) {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(findViewById<LinearLayout>(R.id.end_layout))
        } else {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
            val adapter = findViewById<RecyclerView>(R.id.list).adapter
            if (adapter is MmsDetailListRecyclerAdapter) {
                getDetail(object : IntentCallback<List<TaskPackListDetail>> {
                    override fun call(list: List<TaskPackListDetail>) {
                        FilterHelper.applyFilter(
                            findViewById<DrawerLayout>(R.id.drawerLayout),
                            list,
                            object : IntentCallback<List<TaskPackListDetail>> {
                                override fun call(list: List<TaskPackListDetail>) {
                                    // The filtered list is pushed to the adapter on the UI thread,
                                    // because the RecyclerView and its adapter may only be changed
                                    // there.
                                    runOnUiThread(object : Runnable {

                                        override fun run() {
                                            @Suppress("NULL_FOR_NONNULL_TYPE")
                                            (findViewById<RecyclerView>(R.id.list).adapter as MmsDetailListRecyclerAdapter).updateData(
                                                list
                                            )
                                            findViewById<RecyclerView>(R.id.list).adapter =
                                                findViewById<RecyclerView>(R.id.list).adapter
                                            (findViewById<RecyclerView>(R.id.list).adapter as MmsDetailListRecyclerAdapter?)?.notifyDataSetChanged()
                                        }
                                    })
                                }
                            }
                        )
                    }
                })
            }
        }
    }

    /**
     * Loads detail records for key, narrowed by taskId, taskType and plId, and forwards them
     * unchanged to callback.
     */
    private fun getDetail(callback: IntentCallback<List<TaskPackListDetail>>) {
        TaskRepository.getInstance().loadDetails(key, taskId, taskType, plId, DelegatingDetailCallback(callback))
    }

    /**
     * Sets the mode label first, then installs a new adapter for the current type. Any adapter
     * already on the list is replaced, not updated.
     */
    private fun refresh() {
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.type_search).setText(R.string.search_type_res)
                getDetail(object : IntentCallback<List<TaskPackListDetail>> {
                    override fun call(h: List<TaskPackListDetail>) {
                        this@MainResultActivity.launch2 {
                            val detailAdapter = DetailListAdapter(h)
                            // Each tap on a record opens a choice dialog built from
                            // R.array.search_detail_options, and the index picked arrives as h.
                            detailAdapter.setListener {
                                onItemClick { _, position ->
                                    DialogUtils.showChoiceDialog(
                                        this@MainResultActivity,
                                        DialogHelper.getChoiceItems(this@MainResultActivity, R.array.search_detail_options),
                                        object : IntentCallback<Int?> {
                                            override fun call(h: Int?) {
                                                // The record is read from the adapter's data when
                                                // the choice is made, using the position captured at
                                                // tap time.
                                                val td = detailAdapter.data[position]
                                                // For MMS records, choice 0 opens the owning task, 1
                                                // its pack list and 2 the record itself; any other
                                                // index or null does nothing. For example, picking 1
                                                // calls findPackList(td.taskId, td.taskType,
                                                // td.plId), and onClick then calls
                                                // openPackListDetail.
                                                if (td.taskType == TaskType.MMS.type) {
                                                    when (h) {
                                                        0 -> {
                                                            onClick(TaskHelper.findTask(td.taskId, td.taskType))
                                                        }
                                                        1 -> {
                                                            onClick(TaskHelper.findPackList(td.taskId, td.taskType, td.plId))
                                                        }
                                                        2 -> {
                                                            onClick(td)
                                                        }
                                                    }
                                                } else if (td.taskType == TaskType.LPS.type) {
                                                    val param = Bundle()
                                                    // Uses the same Task_Id key that init reads, and
                                                    // takes its value from the task found for the record
                                                    // rather than from td.taskId.
                                                    param.putLong("Task_Id", TaskHelper.findTask(td.taskId, td.taskType).id)
                                                    DownloadUtils.startPage(this@MainResultActivity, param, LpsMainActivity::class.java)
                                                }
                                            }

                                        }
                                    )
                                }
                            }
                            findViewById<RecyclerView>(R.id.list).adapter = detailAdapter
                        }
                    }
                })
            }
            1 -> {
                findViewById<TextView>(R.id.type_search).setText(R.string.search_type_collect)
                val packListAdapter = PackListAdapter(getPl())
                // This adapter's click lambda passes the position first; the view is ignored.
                packListAdapter.setOnItemClick { position, _ ->
                    onClick(packListAdapter.data[position])
                }
                findViewById<RecyclerView>(R.id.list).adapter = packListAdapter
            }
            2 -> {
                findViewById<TextView>(R.id.type_search).setText(R.string.search_type_task)
                // Tasks are matched on key alone; taskId, plId and taskType do not narrow this
                // mode.
                val taskAdapter = TaskAdapter(TaskRepository.getInstance().loadTasks(key))
                taskAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        onClick(taskAdapter.data[position])
                    }
                })
                findViewById<RecyclerView>(R.id.list).adapter = taskAdapter
            }
            else -> DialogUtils.showToast(this, "非法Key$type")
        }
    }

    /**
     * Forwards the loaded list unchanged to delegate, adding no behaviour of its own.
     */
    class DelegatingDetailCallback(private val delegate: IntentCallback<List<TaskPackListDetail>>) : IntentCallback<List<TaskPackListDetail>> {
        override fun call(list: List<TaskPackListDetail>) {
            delegate.call(list)
        }
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Gives each item a 50-pixel gap below it and none on the other sides; set replaces
            // the offsets that super wrote.
            outRect.set(0, 0, 0, 50)
        }
    }

}
