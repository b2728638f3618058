/*
 * Shows the results of a search that was handed to this screen, in one of three modes: tasks, pack
 * lists, or pack-list details. onCreate binds the layout and calls init, which reads the launch
 * values, configures the list, and for detail searches also builds the filter controls and the
 * batch measure or CGI actions. refresh runs on every onStart and again after each filter change,
 * and it reloads the list for the current searchType. For details the one adapter built in init is
 * reused; filterMeta holds the filter state that both the popups and the query read. Batch edits
 * change the selected detail objects in place, save them through taskModel, and then clear the
 * selection.
 */
package com.mj.app.galrotor.common.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.BpListBaseBinding
import app.databinding.FilterMetaBinding
import app.galrotor.taskpack.detail.TaskPackDetailAdapter
import app.mars.search.MarsSearch
import app.mars.search.TaskBaseModeImp
import app.menu.PopupBuilder
import app.galrotor.pack.adapter.MmsPackListAdapter
import app.util.ToastUtil
import app.lib.client.support.core.Bootstrap
import app.report.util.logMessage
import app.ui.adapter2.BaseListAdapter
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SingleSelectMiniAdapter
import app.ui.adapter2.TaskListAdapter
import app.view.util.ViewInflater
import app.util.AppUtils
import app.util.AlertUtil as MessageUtil
import app.util.PageRouter
import app.util.TaskUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the detail search mode assigns adapter and filterPopup, so both are lateinit and are used
 * only along that path.
 */
class TaskSearchResultActivity : BaseActivity() {
    private var taskId: Long = 0
    private var taskType = TaskType.MMS
    private var plId: Long = 0
    /**
     * Matched against the TaskSearchActivity type constants, both in init and in refresh.
     */
    private var searchType = 0
    private var key: String = ""
    private lateinit var binding: BpListBaseBinding
    private lateinit var adapter: BaseListAdapter<TaskPackListDetail>
    /**
     * Storage used for batch saves, task and area lookups, and the distinct values offered in the
     * name and area filters.
     */
    internal val taskModel = TaskBaseModeImp()
    private val mode = MarsSearch()
    /**
     * Shared by the filter popups, the bound range-filter layout and mode.searchDetail, so a
     * change made through any of them shows up in the next refresh.
     */
    private val filterMeta = FilterTaskDetailMeta()
    private lateinit var filterPopup: PopupBuilder

    /**
     * Reads the launch values into fields and filterMeta, then sets up the list. Only the detail
     * search type gets an adapter and listeners here; the other types build their adapters in
     * refresh. It must run after binding is assigned, because it writes to binding views straight
     * away.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        val tasks = AppUtils.instance.splitLongPair(getId("Task_Id"))
        // splitLongPair may return null or an empty list. In either case taskId falls back to -1.
        taskId = tasks?.firstOrNull() ?: -1L
        plId = getId("PackList_Id")
        taskType = TaskType.getType(getInt("TASK_TYPE"))
        // The detail query is scoped to this task, pack list and type before any filter is chosen.
        filterMeta.taskId = taskId
        filterMeta.taskType = taskType.type
        filterMeta.plId = plId

        key = getString("SearchKey")
        searchType = getInt("SearchType")
        // Shows the search key in the header field. Tapping it calls search, which closes this
        // screen.
        binding.editSearch.text = key
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(DividerItemDecoration(this, 0))
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.filter.text = ResUtils.getString(R.string.filter) + " " + ResUtils.getString(R.string.icon_filter)
        ViewInflater.applyIconFont(binding.filter)
        // filterPopup is created only in initFilterView, which runs only for detail searches. That
        // is also the only path that makes the filter button visible.
        binding.filter.setOnClickListener {
            filterPopup.showAtLocation(Gravity.END, 0, 0)
        }

        when (searchType) {
            TaskSearchActivity.detailSearchType -> {
                initFilterView()
                // For detail searches the adapter lives for the whole screen. refresh only swaps
                // its data, which keeps the selection listeners in place.
                val detailAdapter = TaskPackDetailAdapter()
                detailAdapter.itemClickListener =
                    object : BaseListAdapter.BaseListItemClickListener<TaskPackListDetail> {
                        override fun onItemClick(
                            viewGroup: Int,
                            viewId: Int,
                            data: TaskPackListDetail
                        ) {
                            // The task lookup is a suspend call, so it runs in the lifecycle
                            // scope. If no task exists for the row, the click does nothing.
                            lifecycleScope.launch {
                                val task = mode.getTaskById(data.taskId, data.taskType)
                                task?.let {
                                    // Branches on the id of the tapped view. 10216 is ignored,
                                    // 10217 opens the group view with the row's ids and signature,
                                    // and any other id opens the editor for that row.
                                    when (viewId) {
                                        10216 -> {}

                                        10217 -> TaskUtil.openDetailGroup(
                                            this@TaskSearchResultActivity,
                                            data.taskId,
                                            data.plId,
                                            data.taskType,
                                            data.signature
                                        )


                                        else -> {
                                            TaskUtil.openDetailEdit(
                                                this@TaskSearchResultActivity,
                                                task,
                                                data,
                                                true
                                            )
                                        }
                                    }
                                }

                            }

                        }
                    }
                // Keeps the batch bar and the bp label in step with the adapter's selection state,
                // including when selection mode is left through the back button rather than bp.
                // Only MMS and CGI have a bar; other types ignore the callback.
                detailAdapter.selectFlagListener = object : BaseListAdapter.BaseListSelectFlagListener {
                    override fun onSelectFlagChanged(hasSelect: Boolean) {
                        when (taskType) {
                            TaskType.MMS -> {
                                if (hasSelect) {
                                    binding.mmsBp.visibility = View.VISIBLE
                                    binding.bp.setText(R.string.no)
                                } else {
                                    binding.mmsBp.visibility = View.GONE
                                    binding.bp.setText(R.string.batch_operation)
                                }
                            }

                            TaskType.CGI -> {
                                if (hasSelect) {
                                    binding.cgiBp.visibility = View.VISIBLE
                                    binding.bp.setText(R.string.no)
                                } else {
                                    binding.cgiBp.visibility = View.GONE
                                    binding.bp.setText(R.string.batch_operation)
                                }
                            }

                            else -> {}
                        }

                    }
                }
                adapter = detailAdapter
                // Which batch bar is wired up depends on the task type. Types other than MMS and
                // CGI get no batch button at all.
                when (taskType) {
                    TaskType.MMS -> {
                        binding.bp.visibility = View.VISIBLE
                        // bp toggles selection mode. The visibility of the bar is the state being
                        // read, so the adapter mode, the bar and the label must change together.
                        binding.bp.setOnClickListener {
                            if (binding.mmsBp.visibility == View.VISIBLE) {
                                binding.mmsBp.visibility = View.GONE
                                binding.bp.setText(R.string.batch_operation)
                                adapter.exitSelectMode()
                            } else {
                                adapter.enterSelectMode()
                                binding.mmsBp.visibility = View.VISIBLE
                                binding.bp.setText(R.string.no)
                            }
                        }
                        // Default measurement: the dialog opens seeded with the first selected
                        // row, and the dimensions and volume it returns are copied to every
                        // selected row.
                        binding.measureDefault.setOnClickListener {
                            // With nothing selected, firstOrNull is null and no dialog is shown.
                            val list = adapter.getSelectedList()
                            list.firstOrNull()?.let {
                                showMeasureDialog(
                                    1,
                                    it
                                ) {
                                    val updateList = mutableListOf<TaskPackListDetail>()
                                    for (d in list) {
                                        // Rows with status 0 first take their import dimensions
                                        // into the real fields before the shared values are
                                        // written.
                                        if (d.status == 0) {
                                            d.realLength = d.importLength
                                            d.realWidth = d.importWidth
                                            d.realHeight = d.importHeight
                                        }
                                        d.realLength = it.realLength
                                        d.realWidth = it.realWidth
                                        d.realHeight = it.realHeight
                                        // The volume comes straight from the dialog result rather
                                        // than being recomputed per row.
                                        d.realVolume = it.realVolume
                                        d.status = 1
                                        // Each row is marked as status 1 and stamped with the same
                                        // wall-clock time in milliseconds.
                                        d.measureTimeStamp = System.currentTimeMillis()
                                        updateList.add(d)
                                    }
                                    // All changed rows are saved in a single call. The selection
                                    // is cleared afterwards inside a coroutine.
                                    taskModel.saveAllDetails(updateList)
                                    launchInScope {
                                        adapter.clearSelection()
                                    }
                                }
                            }
                        }
                        // Additive measurement: the dialog values are added as deltas to each
                        // row's current real dimensions.
                        binding.measureAdd.setOnClickListener {
                            val list = adapter.getSelectedList()
                            list.firstOrNull()?.let {
                                showMeasureDialog(
                                    2,
                                    it
                                ) {
                                    val updateList = mutableListOf<TaskPackListDetail>()
                                    for (d in list) {
                                        if (d.status == 0) {
                                            d.realLength = d.importLength
                                            d.realWidth = d.importWidth
                                            d.realHeight = d.importHeight
                                        }
                                        // Example: a status-0 row imported with length 100 first
                                        // gets realLength 100. A dialog length of 5 then makes it
                                        // 105.
                                        d.realLength = d.realLength + it.realLength
                                        d.realWidth = d.realWidth + it.realWidth
                                        d.realHeight = d.realHeight + it.realHeight
                                        // Here the volume is recomputed from each row's new
                                        // dimensions instead of being copied, since the rows can
                                        // now differ.
                                        d.realVolume = AppUtils.instance.calcVolume(d)
                                        d.status = 1
                                        d.measureTimeStamp = System.currentTimeMillis()
                                        updateList.add(d)
                                    }
                                    taskModel.saveAllDetails(updateList)
                                    launchInScope {
                                        adapter.clearSelection()
                                    }
                                }
                            }

                        }
                        // Selecting all runs inside a coroutine scope, matching the other
                        // selection changes made from these buttons.
                        binding.mmsSelectAll.setOnClickListener {
                            launchInScope {
                                adapter.selectAll()
                            }
                        }
                    }

                    TaskType.CGI -> {
                        binding.bp.visibility = View.VISIBLE
                        binding.bp.setOnClickListener {
                            if (binding.cgiBp.visibility == View.VISIBLE) {
                                binding.cgiBp.visibility = View.GONE
                                binding.bp.setText(R.string.batch_operation)
                                adapter.exitSelectMode()
                            } else {
                                adapter.enterSelectMode()
                                binding.cgiBp.visibility = View.VISIBLE
                                binding.bp.setText(R.string.no)
                            }
                        }
                        // The CGI batch step looks up the task of the first selected row, shows
                        // the CGI dialog, and applies the returned site and plate number to all
                        // selected rows.
                        binding.cgiButton.setOnClickListener {
                            launchInScope {
                                val list = adapter.getSelectedList()
                                // Returns early when nothing is selected or when the task cannot
                                // be found.
                                val first = list.firstOrNull() ?: return@launchInScope
                                val task = taskModel.getTaskByPosition(
                                    first.taskId,
                                    first.taskType
                                ) ?: return@launchInScope
                                showCgiDialog(task, first) { site, number ->
                                    val updateList = mutableListOf<TaskPackListDetail>()
                                    // If the site name entered has no stored Area for the task's
                                    // terminal, a placeholder Area is used, with areaId -1 and the
                                    // entered name.
                                    val area = taskModel.getArea(task.terminalId, site)
                                        ?: Area().apply {
                                            areaId = -1L
                                            name = site
                                        }
                                    // Every selected row takes its real values, volume included,
                                    // from the import values, then receives the plate number and
                                    // area and is marked status 1.
                                    for (d in list) {
                                        d.realLength = d.importLength
                                        d.realWidth = d.importWidth
                                        d.realHeight = d.importHeight
                                        d.realVolume = d.importVolume
                                        d.licensePlateNumber = number
                                        d.areaName = area.name
                                        d.areaId = area.areaId
                                        d.status = 1
                                        d.realCgiFinishTimeStamp = System.currentTimeMillis()
                                        updateList.add(d)
                                    }
                                    taskModel.saveAllDetails(updateList)
                                    // The callback is not a suspend function, so clearing the
                                    // selection starts a new coroutine on the enclosing scope.
                                    this@launchInScope.launch {
                                        adapter.clearSelection()
                                    }
                                }
                            }
                        }
                        binding.cgiSelectAll.setOnClickListener {
                            launchInScope {
                                adapter.selectAll()
                            }
                        }
                    }

                    else -> {}
                }
                // The list is attached only after the batch listeners are set. Rows are filled in
                // later by refresh.
                binding.list.adapter = adapter
            }
        }
    }


    /**
     * Shows the filter bar and wires its three single-choice popups (status, goods name, site)
     * plus the range-filter side panel. Each of them writes into filterMeta and then calls
     * refresh.
     */
    private fun initFilterView() {
        binding.filterLayout.visibility = View.VISIBLE
        binding.filter.visibility = View.VISIBLE
        binding.filterStatus.setOnClickListener {
            // The keys -1, 0 and 1 stand for all, processing and completed. The value is the
            // DetailStatus that gets stored in filterMeta.status.
            val labels = mutableListOf(
                SelectValue(-1, ResUtils.getString(R.string.all), "", DetailStatus.ALL, false),
                SelectValue(0, ResUtils.getString(R.string.processing), "", DetailStatus.PROCESSING, false),
                SelectValue(1, ResUtils.getString(R.string.completed), "", DetailStatus.COMPLETED, false)
            )
            // Pre-selects the entry whose DetailStatus equals the current filter status.
            labels.forEach {
                it.isSelect = it.value == filterMeta.status
            }
            showFilterPopup(labels) {
                filterMeta.status = it.value as DetailStatus
                // Choosing the all entry (key -1) restores the plain status label. Any other
                // choice shows its title on the button.
                binding.filterStatus.text =
                    if (it.key == -1L) ResUtils.getString(R.string.status) else it.title
                refresh()
            }
        }
        binding.filterName.setOnClickListener {
            // The All entry starts out selected and is deselected only when one of the listed
            // names matches the button's current text.
            val selectAll = SelectValue(0, ResUtils.getString(R.string.all), "", "", true)
            val labels = mutableListOf(
                selectAll
            )
            // The real options get keys 1, 2, … so that key 0 stays reserved for All.
            var i = 1L
            taskModel.getTaskDetailFilterKeys(filterMeta).forEach {
                // The current choice is found by comparing with the button text. While unfiltered,
                // the button shows the column label, nothing matches, and All stays selected.
                val e = it == binding.filterName.text.toString()
                if (e) {
                    selectAll.isSelect = false
                }
                labels.add(
                    SelectValue(
                        i,
                        it,
                        "",
                        it,
                        e
                    )
                )
                i++
            }
            showFilterPopup(labels) {
                // Key 0 puts the column label back on the button. Any other key shows the chosen
                // name, which the next popup then uses to mark the current choice.
                binding.filterName.text =
                    if (it.key == 0L) ResUtils.getString(R.string.word_goods_name) else it.title
                // The filter stores the chosen entry's value, and the All entry's value is stored
                // the same way.
                filterMeta.cargoName = it.value as String
                refresh()
            }
        }
        binding.filterArea.setOnClickListener {
            // Same scheme as the name filter, but the options come from getAreaNames and the
            // result goes into filterMeta.areaName.
            val selectAll = SelectValue(0, ResUtils.getString(R.string.all), "", "", true)
            val labels = mutableListOf(
                selectAll
            )
            var i = 1L
            taskModel.getAreaNames(filterMeta).forEach {
                val name = it == binding.filterArea.text.toString()
                if (name) {
                    selectAll.isSelect = false
                }
                labels.add(
                    SelectValue(
                        i,
                        it,
                        "",
                        it,
                        name
                    )
                )
                i++
            }
            showFilterPopup(labels) {
                binding.filterArea.text =
                    if (it.key == 0L) ResUtils.getString(R.string.word_site) else it.title
                filterMeta.areaName = it.value as String
                refresh()
            }
        }

        // The side panel is data-bound to filterMeta, so its fields show the current range values
        // each time it opens.
        val filterBinding = DataBindingUtil.inflate<FilterMetaBinding>(
            LayoutInflater.from(this),
            R.layout.filter_detail,
            binding.filterContainer,
            false
        )
        filterBinding.filterMeta = filterMeta
        val v = filterBinding.root
        // The panel is 280 dp wide, fills the height, and is attached to the window's decor view.
        // It opens from binding.filter at Gravity.END.
        filterPopup = PopupBuilder(
            this,
            v,
            ToastUtil.dpToPx(280),
            LinearLayout.LayoutParams.MATCH_PARENT,
            true
        )
            .withAnimationStyle(R.style.MenuFadeReverse)
            .anchorTo(window.decorView)
        // Apply the range filters entered in the popup
        filterBinding.labelText.setOnClickListener {
            // Each less/greater pair takes the text exactly as entered. Parsing it is left to
            // filterMeta and the query.
            with(filterMeta) {
                lessLength.set(filterBinding.lessLength.text.toString())
                greaterLength.set(filterBinding.greaterLength.text.toString())

                lessWidth.set(filterBinding.lessWidth.text.toString())
                greaterWidth.set(filterBinding.greaterWidth.text.toString())

                lessVolume.set(filterBinding.lessVolume.text.toString())
                greaterVolume.set(filterBinding.greaterVolume.text.toString())

                lessWeight.set(filterBinding.lessWeight.text.toString())
                greaterWeight.set(filterBinding.greaterWeight.text.toString())

                lessHeight.set(filterBinding.lessHeight.text.toString())
                greaterHeight.set(filterBinding.greaterHeight.text.toString())
            }
            // The list is reloaded before the panel closes, so the new ranges take effect at once.
            refresh()
            filterPopup.dismiss()
        }
        filterBinding.labelText3.setOnClickListener {
            // Clears every filter held in filterMeta.
            filterMeta.reset()
            // The same object is bound again so that the panel's fields redraw with the reset
            // values.
            filterBinding.filterMeta = filterMeta
            refresh()
            filterPopup.dismiss()
        }
    }


    /**
     * Routes a tapped task or pack-list item to its own screen. Any other type is ignored.
     */
    private fun onClick(data: Any?) {
        if (data is Task) {
            PageRouter.openTaskById(
                this@TaskSearchResultActivity, data.id
            )
        } else if (data is TaskPackList) {
            TaskUtil.openPackListDetail(
                this@TaskSearchResultActivity, data
            )
        }
    }

    /**
     * Reloads the list for the current searchType on the main dispatcher, using key and, for
     * details, filterMeta. Task and pack-list modes build a new adapter on every call; detail mode
     * only replaces the data of the adapter from init.
     */
    private fun refresh() {
        launchInScope(Dispatchers.Main) {
            when (searchType) {
                TaskSearchActivity.taskSearchType -> {
                    binding.typeText.setText(R.string.type_task)
                    val tasks = mode.searchTasks(key)
                    val adapter = TaskListAdapter()
                    adapter.replaceTasks(tasks)
                    // Only the clicked item is used; the two index arguments are ignored.
                    adapter.setListener { i, i2, t ->
                        onClick(t)
                    }
                    binding.list.adapter = adapter
                }

                TaskSearchActivity.plSearchType -> {
                    binding.typeText.setText(R.string.type_pl)
                    val adapter = MmsPackListAdapter()
                    adapter.setData(mode.searchPackLists(key, taskId, taskType))
                    // The item is read back from the adapter by position before it is routed.
                    adapter.setItemClickHandler { position, _ ->
                        val item = adapter.getItem(position)
                        onClick(item)
                    }
                    binding.list.adapter = adapter
                }

                TaskSearchActivity.detailSearchType -> {
                    binding.typeText.setText(R.string.type_detail_)
                    // Runs the detail query with every current filter and logs how many rows came
                    // back.
                    val list = mode.searchDetail(key, filterMeta)
                    logMessage("搜索结果${list.size}")
                    adapter.setData(list)
                }

                else -> {
                    // An unknown searchType leaves the list empty and shows a message containing
                    // the value.
                    MessageUtil.showMessage("非法Key$searchType")
                }
            }
        }
    }

    /**
     * Builds a new single-choice popup list under the filter bar each time it is called. Picking
     * an entry closes the popup and passes that entry to callback, so each filter button defines
     * what a choice does.
     */
    private fun showFilterPopup(
        labels: MutableList<SelectValue>,
        callback: (SelectValue) -> Unit
    ) {
        launchInScope(Dispatchers.Main) {
            // The list is inflated with binding.filterLayout as its parent but not attached to it,
            // because the popup holds the view instead.
            val list = ViewInflater.inflate(this@TaskSearchResultActivity, R.layout.common_list, binding.filterLayout, false) as RecyclerView
            list.setHasFixedSize(true)
            list.layoutManager = LinearLayoutManager(this@TaskSearchResultActivity)
            list.addItemDecoration(
                DividerItemDecoration(
                    this@TaskSearchResultActivity,
                    0,
                    1,
                    ResUtils.getColor(R.color.word)
                )
            )
            // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT: full width, and
            // a height that fits the content.
            val p = PopupBuilder(
                this@TaskSearchResultActivity,
                list,
                -1,
                -2,
                true
            ).withAnimationStyle(R.style.MenuFadeReverse).anchorTo(binding.filterLayout)
            val adapter = SingleSelectMiniAdapter()
            adapter.setData(labels)
            adapter.setListener(object :
                SingleSelectMiniAdapter.ItemClickListener {
                override fun onItemClick(view: View, t: SelectValue) {
                    // The popup is dismissed before the callback runs. The callback then calls
                    // refresh, which updates the list under the closed popup.
                    p.dismiss()
                    callback.invoke(t)
                }

            })
            list.adapter = adapter
            p.showAsDropDown()
        }
    }

    //真实测量弹窗
    private fun showMeasureDialog(
        type: Int,
        defaultDetail: TaskPackListDetail,
        callback: (TaskPackListDetail) -> Unit
    ) {
        // type is passed through unchanged: the default-measure button sends 1 and the additive
        // one sends 2. The dialog runs on the main dispatcher and calls callback with the detail
        // it produces.
        launchInScope(Dispatchers.Main) {
            runMeasureDialog(
                this@TaskSearchResultActivity,
                type,
                defaultDetail,
                callback
            )
        }
    }


    override fun onBackPressed() {
        // adapter exists only for detail searches. Back first leaves selection mode, and only a
        // second press closes the screen.
        if (this::adapter.isInitialized && adapter.isInSelectMode()) {
            adapter.exitSelectMode()
            return
        }
        super.onBackPressed()
    }

    override fun getViewTitle(): String {
        return "搜索结果"
    }

    /**
     * Bootstrap is initialized and the binding is assigned before init, because init reads binding
     * right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.initialize(this)
        binding = DataBindingUtil.setContentView(this@TaskSearchResultActivity, R.layout.activity_search_result)
        setHeadView(R.string.search_result)
        init()
    }

    /**
     * Reloading on every start brings back edits made in the screens that the row clicks open.
     */
    override fun onStart() {
        super.onStart()
        launchInScope {
            refresh()
        }
    }

    /**
     * Tapping the search field closes this screen.
     */
    fun search(view: View) {
        finish()
    }
    /**
     * Switches to the main dispatcher for the CGI dialog and passes it the row and its task.
     * callback receives the site name and the plate number, in that order.
     */
    suspend fun showCgiDialog(
        task: Task,
        detail: TaskPackListDetail,
        callback: (String, String) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            runCgiDialog(
                this@TaskSearchResultActivity,
                detail,
                task,
                callback
            )
        }
    }
}
