/*
 * Result screen that reads the search key, ids, task type and search type from its extras in
 * onCreate, and on every onStart rebuilds the list adapter for that search type: 0 shows
 * TaskPackListDetail results, 1 shows pack lists and 2 shows tasks, all from SearchRepository.
 * Detail results arrive through a callback and are attached later, while pack lists and tasks are
 * returned directly. Tapping a row calls onClick, which opens a screen chosen by the item's
 * runtime class. The filter action toggles the end drawer; when it closes while details are shown,
 * the details are fetched again and handed to FilterHelper, whose callback passes a list to the
 * adapter's updateDetails.
 */
package com.mj.app.galrotor.common.view.mars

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

import com.mj.app.galrotor.common.adapter.TaskRecyclerAdapter
import app.report.task.listener.ValueCallback as IntentCallback
import app.report.task.listener.OnItemClickListener
import com.mj.app.galrotor.common.filter.FilterHelper
import com.mj.app.galrotor.data.SearchRepository
import com.mj.app.galrotor.mms.adapter.MmsDetailListRecyclerAdapter
import com.mj.app.galrotor.mms.adapter.PackListRecyclerAdapter
import app.util.AlertUtil as DialogUtils
import app.util.TaskUtil as MemberNavigator

class SearchResultActivity : BaseActivity()
{
    private var taskId = 0L
    private var plId = 0L
    private var taskType = TaskType.MMS
    /**
     * Search type from the extras; SearchActivity sends its spinner position here, and refresh()
     * maps 0, 1 and 2 to details, pack lists and tasks.
     */
    private var type = 0
    /**
     * Search key; SearchActivity only sends non-empty keys.
     */
    private var key = ""
    private fun init()
    {
        taskId = getId("Task_Id")
        plId = getId("PackList_Id")
        // TASK_TYPE arrives as an int in the extras and is converted through TaskType.getType.
        taskType = TaskType.getType(getInt("TASK_TYPE"))
        key = getString("SearchKey")
        type = getInt("SearchType")
        findViewById<TextView>(R.id.edit_search).text = key
        // No adapter is set here; refresh() assigns one on each start.
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration())
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun refresh()
    {
        when (type)
        {
            0 ->
            {
                findViewById<TextView>(R.id.type_search).setText(R.string.type_mms_name)
                // The adapter is built inside the callback because the details are only available
                // through it.
                getDetail {
                    // the adapter is attached from a UI coroutine once the details arrive
                    launch2 {
                        val adapter = MmsDetailListRecyclerAdapter(it)
                        // Clicks look the item up in the adapter's current details, so a position
                        // still matches after a filter replaces them.
                        adapter.setOnItemClick { i, _ -> onClick(adapter.getDetails()[i]) }
                        findViewById<RecyclerView>(R.id.list).adapter = adapter
                    }
                }
            }
            1 ->
            {
                findViewById<TextView>(R.id.type_search).setText(R.string.type_pl)
                val adapter = PackListRecyclerAdapter(pl)
                adapter.setOnItemClick { i, _ -> onClick(adapter.getPackLists()[i]) }
                findViewById<RecyclerView>(R.id.list).adapter = adapter
            }
            2 ->
            {
                findViewById<TextView>(R.id.type_search).setText(R.string.type_task)
                // Tasks are searched by key only; taskId, plId and taskType are not passed.
                val tadapter = TaskRecyclerAdapter(SearchRepository.getInstance().searchTasks(key))
                tadapter.setOnItemClickListener(object : OnItemClickListener
                {
                    override fun onItemClick(view: View, position: Int)
                    {
                        onClick(tadapter.data[position])
                    }
                })
                findViewById<RecyclerView>(R.id.list).adapter = tadapter
            }
            else -> DialogUtils.showMessage(this, "非法Key${type}")

        }
    }

    private fun getDetail(b: IntentCallback<MutableList<TaskPackListDetail>>)
    {
        // b is wrapped in ListCallbackWrapper, which forwards the list to b unchanged.
        SearchRepository.getInstance().searchDetails(key, taskId, taskType, plId, ListCallbackWrapper(b))
    }

    /**
     * A getter, so each access runs searchPackLists again with key, task id and task type, but not
     * the pack list id.
     */
    private val pl get() = SearchRepository.getInstance().searchPackLists(key, taskId, taskType)

    private fun onClick(o: Any)
    {
        // Any other class is ignored, so clicking an unmatched item does nothing.
        when (o)
        {
            is Task -> MemberNavigator.openTaskMain(this, o)
            is TaskPackList -> MemberNavigator.openPackListDetail(this, o)
            is TaskPackListDetail -> MemberNavigator.openDetailShow(this, o)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_type_search_result)
        setHeadView(R.string.head_type_search)
        init()
    }

    override fun onStart()
    {
        // refresh() runs on every start, so the search is repeated when the user returns from a
        // screen opened by onClick.
        refresh()
        super.onStart()
    }

    fun search(view: View)
    {
        // Finishing returns to the screen below this one, such as SearchActivity, whose onStart
        // then reloads the history.
        finish()
    }

    fun filter(view: View)
    {
        // When the drawer is closed this only opens it; the filter runs on the next call, which
        // closes it.
        if (!findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(findViewById<LinearLayout>(R.id.end_layout)))
        {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(findViewById<LinearLayout>(R.id.end_layout))
        } else
        {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
            // Filtering applies only to the detail list; with pack lists or tasks the drawer just
            // closes.
            if (findViewById<RecyclerView>(R.id.list).adapter is MmsDetailListRecyclerAdapter)
            {
                // Details are fetched again rather than taken from the adapter, so the filter
                // works on the full result returned by searchDetails.
                getDetail {
                    FilterHelper.showFilter(findViewById(R.id.drawerLayout), it, object : IntentCallback<List<TaskPackListDetail>>
                    {
                        override fun call(list: List<TaskPackListDetail>)
                        {
                            // The filter callback may come from another thread, so the adapter is
                            // updated through runOnUiThread.
                            runOnUiThread {
                                (findViewById<RecyclerView>(R.id.list).adapter as MmsDetailListRecyclerAdapter).updateDetails(list)
                                findViewById<RecyclerView>(R.id.list).adapter = findViewById<RecyclerView>(R.id.list).adapter
                                if (findViewById<RecyclerView>(R.id.list).adapter != null)
                                    (findViewById<RecyclerView>(R.id.list).adapter as MmsDetailListRecyclerAdapter).notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
        }
    }
}
