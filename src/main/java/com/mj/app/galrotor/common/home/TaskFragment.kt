/*
 * Shows the home task list and lets the user filter it, act on single tasks and inspect the upload
 * request queue. TaskViewModel supplies the list, loading flag and queue count as LiveData, and
 * the fragment's views observe them. The type and status popups write into viewModel.filterMeta
 * and then call refresh. Item taps arrive from TaskListAdapter as a numeric code and either open a
 * per-task menu or route to chat, the task info popup, the report page or the task page. The view
 * model's looper runs only between onStart and onStop.
 */
package com.mj.app.galrotor.common.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.UserAction
import com.mj.app.galrotor.common.bean.menu.TaskMenu
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import com.mj.app.galrotor.common.bean.task.TaskAuthority
import com.mj.app.galrotor.common.bean.task.TaskStatus
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.search.MainSearchActivity
import com.mj.app.galrotor.common.view.BaseActivity
import app.menu.PopupBuilder
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SingleSelectMiniAdapter
import app.ui.adapter2.TaskListAdapter
import app.ui.adapter2.TaskRequestQueueAdapter
import app.report.task.listener.IndexedCallback
import app.report.task.listener.ValueCallback
import app.home.viewmodel.TaskViewModel
import app.databinding.TaskFragmentBinding as FragmentTaskBinding
import app.databinding.TaskInfoBinding as FragmentTaskTaskInfoBinding
import app.databinding.TaskRequestQueueDialogBinding
import app.queue.ReportServiceManager
import app.request.store.RequestRepository
import app.cache.sync.UserActionStore
import app.util.AlertUtil
import app.util.PageRouter
import app.util.TaskUtil
import app.galrotor.helper.webtask.TaskNavigator
import app.common.util.ResUtils
import app.chat.nav.ImNavigation
import app.task.alert.ImAlertHelper
import app.view.util.ViewInflater
import app.lib.client.support.core.Bootstrap
import app.util.ToastUtil as DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The binding is assigned in onCreateView, and everything in onActivityCreated, the popups and the
 * dialogs reads it, so none of that may run before the view exists.
 */
class TaskFragment : Fragment() {
    private lateinit var binding: FragmentTaskBinding
    /**
     * Inflated the first time task info is shown and reused for every later popup, so its task,
     * progress bars and click listeners are overwritten on each showing.
     */
    private lateinit var taskInfoBinding: FragmentTaskTaskInfoBinding
    /**
     * Created with the fragment rather than the view, so the same adapter survives a view
     * recreation and is attached to the new list again in onActivityCreated.
     */
    private val adapter = TaskListAdapter()
    /**
     * Scoped to this fragment, so filterMeta and the loaded list live as long as the fragment, not
     * just its current view.
     */
    private val viewModel by viewModels<TaskViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records a StartView action once per fragment creation, not once per view creation, using
        // this class's simple name as the page key.
        val start = UserAction(
            UserAction.Action.StartView,
            0,
            TaskFragment::class.java.simpleName,
            "首页--任务列表"
        )
        UserActionStore.getInstance().saveAction(start)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the status bar transparent, headView is sized below to take the status bar's place
        // so the content is not drawn under it.
        Bootstrap.setStatusBarTransparent(activity)
        activity?.apply {
            binding.headView.let {
                // The head height is the larger of the real status bar height and 26 dp; for
                // example, on a 3x screen 26 dp is 78 px, so a 63 px status bar gives a 78 px
                // head.
                val statusHeight = DisplayUtil.getStatusBarHeight(this).let { height ->
                    val min = DisplayUtil.dp2px(this, 26)
                    if (height < min) min else height
                }
                // The layout params are assigned back rather than only mutated, so the view
                // requests a new layout with the changed height.
                it.layoutParams = it.layoutParams.apply {
                    height = statusHeight
                }
            }
            ViewInflater.trackExposure(binding.createTask)
            binding.requestQueue.setOnClickListener { showRequestQueue() }
            binding.createTask.setOnClickListener { PageRouter.openTaskInfo(this) }
            binding.footerLayout.setOnClickListener {
                Intent().run {
                    setClass(this@apply, MainSearchActivity::class.java)
                    this@TaskFragment.startActivity(this)
                }
            }
            binding.emptyText.setOnClickListener { TaskNavigator.openTaskGroup(this) }
            binding.filterType.setOnClickListener {
                // Marks the entry whose key equals the active filterMeta.taskType so the popup
                // shows the current choice; the entries' keys are Long while the filter keeps an
                // Int, hence the conversions.
                TaskType.getValueList().let { taskTypeList ->
                    taskTypeList.forEach { taskType ->
                        taskType.isSelect = taskType.key == viewModel.filterMeta.taskType.toLong()
                    }
                    // On a pick, the filter, the button label and the list all change together:
                    // the key is stored, the label becomes the type title, and refresh reloads
                    // using the new filter.
                    showFilterPopup(this, taskTypeList) { filterItem ->
                        viewModel.filterMeta.taskType = filterItem.key.toInt()
                        binding.filterType.text =
                            ResUtils.getString(R.string.task_type) + ":" + filterItem.title
                        viewModel.refresh()
                    }
                }
            }
            // Same flow as the type filter, but it reads and writes filterMeta.status and relabels
            // the status button.
            binding.filterStatus.setOnClickListener {
                TaskStatus.getValueList().let { taskStatusList ->
                    taskStatusList.forEach { taskStatus ->
                        taskStatus.isSelect = taskStatus.key == viewModel.filterMeta.status.toLong()
                    }
                    showFilterPopup(this, taskStatusList) { filterItem ->
                        viewModel.filterMeta.status = filterItem.key.toInt()
                        binding.filterStatus.text =
                            ResUtils.getString(R.string.task_status) + ":" + filterItem.title
                        viewModel.refresh()
                    }
                }
            }
            // A pull on the swipe layout reloads only when the flag passed in is true.
            ViewInflater.bindRefresh(binding.swipe) {
                if (it) viewModel.refresh()
            }
            // The spinner follows the view model's loading state, so it also stops for refreshes
            // that were not started by a pull.
            viewModel.loadingData.observe(viewLifecycleOwner, {
                binding.swipe.isRefreshing = it
            })
            viewModel.countData.observe(viewLifecycleOwner, {
                binding.requestQueue.text = it
            })
            // Adds a fixed 30 px gap below every item and no other spacing.
            binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(0, 0, 0, 30)
                }
            })
            binding.list.layoutManager = LinearLayoutManager(this)
            binding.list.itemAnimator = DefaultItemAnimator()
            // The listener must be set before the adapter is attached below, so no item can report
            // a tap while the listener is unset.
            adapter.setListener(object : IndexedCallback<Task> {
                // viewType is the action code reported by the list item
                override fun onResult(index: Int, viewType: Int, currentTask: Task) {
                    // Code 10201 builds the action menu; every other code is handled in the else
                    // branch below.
                    if (viewType == 10201) {
                        // Every task gets these three entries, and the rest depend on membership
                        // and authority.
                        val menuTypes = ArrayList<TaskMenu>().apply {
                            add(TaskMenu.TO_TASK)
                            add(TaskMenu.TO_MEMBER)
                            add(TaskMenu.INTO_GROUP)
                        }
                        // Only the value 1 counts as being in the task; for any other value the
                        // menu stops at the three entries above.
                        val inTask = currentTask.inTask == 1
                        if (inTask) {
                            menuTypes.add(TaskMenu.TO_PL)
                            // Edit appears only when TaskAuthority allows it for this task's
                            // authority value.
                            if (TaskAuthority.canEdit(currentTask.taskAuthority)) {
                                menuTypes.add(TaskMenu.EDIT)
                            }
                            menuTypes.add(TaskMenu.TASK_COMPLETED)
                            // Delete and leave never appear together: a user allowed to delete
                            // gets DEL, and any other member gets the company-binding update plus
                            // OUT_TASK.
                            if (TaskAuthority.canDel(currentTask.taskAuthority)) {
                                menuTypes.add(TaskMenu.DEL)
                            } else {
                                menuTypes.add(TaskMenu.UPDATE_TASK_BIND_COMPANY)
                                menuTypes.add(TaskMenu.OUT_TASK)
                            }
                        }
                        // Launched in the fragment's lifecycleScope, so the menu work is cancelled
                        // if the fragment is destroyed.
                        this@TaskFragment.lifecycleScope.launch {
                            // Labels are mapped in the same order as menuTypes, so the tapped
                            // index maps straight back; for a task the user is not in, index 2 is
                            // INTO_GROUP.
                            val menuTexts = menuTypes.map { menu -> ResUtils.getString(menu.title) }
                            AlertUtil.showMenu(this@apply, menuTexts, inTask) { index ->
                                when (menuTypes[index]) {
                                    // TO_TASK has no branch of its own and reaches the else case,
                                    // which opens the task page and requires the host activity to
                                    // be a BaseActivity.
                                    TaskMenu.EDIT -> PageRouter.openTaskById(
                                        this@apply,
                                        currentTask.id
                                    )
                                    TaskMenu.TO_MEMBER -> PageRouter.openMemberList(
                                        this@apply,
                                        currentTask.id
                                    )
                                    TaskMenu.INTO_GROUP -> {
                                        TaskNavigator.addToFolder(
                                            this@apply,
                                            currentTask.taskId,
                                            currentTask.taskType
                                        )
                                    }
                                    // The task is finished only after the user confirms; a
                                    // negative answer does nothing.
                                    TaskMenu.TASK_COMPLETED -> {
                                        AlertUtil.confirm(
                                            this@apply,
                                            ResUtils.getString(R.string.finish_task),
                                            ResUtils.getString(R.string.tip_finish_task)
                                        ) {
                                            if (it) viewModel.finishTask(currentTask)
                                        }
                                    }
                                    // Deletion also waits for a positive confirmation.
                                    TaskMenu.DEL -> {
                                        AlertUtil.confirm(
                                            this@apply,
                                            ResUtils.getString(R.string.is_del),
                                            ResUtils.getString(R.string.tip_del)
                                        ) {
                                            if (it) viewModel.delTask(currentTask)
                                        }
                                    }
                                    // Leaving runs without a confirmation and asks for a list
                                    // refresh straight after the quit call.
                                    TaskMenu.OUT_TASK -> {
                                        viewModel.quitTask(currentTask)
                                        viewModel.refresh()
                                    }
                                    TaskMenu.TO_PL -> PageRouter.openTaskSettings(
                                        this@apply,
                                        currentTask
                                    )
                                    // The list is refreshed only through the callback that
                                    // showTaskCompanyBind invokes.
                                    TaskMenu.UPDATE_TASK_BIND_COMPANY -> {
                                        TaskUtil.showTaskCompanyBind(this@apply, currentTask) {
                                            viewModel.refresh()
                                        }
                                    }
                                    else -> PageRouter.openTask(this@apply as BaseActivity, currentTask)
                                }
                            }
                        }
                    } else {
                        when (viewType) {
                            10212 -> {
                                // Runs in lifecycleScope because the group id and the task packs
                                // may come from suspending view-model calls.
                                this@TaskFragment.lifecycleScope.launch {
                                    // The loading dialog is dismissed on both paths below before
                                    // any navigation happens.
                                    val dialog = AlertUtil.showLoadingDialog(
                                        this@apply,
                                        ResUtils.getString(R.string.loading)
                                    )
                                    // The group id is fetched only when blank, and the result is
                                    // written back onto the task, so a later tap on the same item
                                    // reuses it.
                                    if (currentTask.taskGroupId.isNullOrBlank()) {
                                        currentTask.taskGroupId =
                                            viewModel.getTaskState(currentTask)
                                    }
                                    val tgi = currentTask.taskGroupId
                                    // A known group id short-circuits to chat, and the return
                                    // skips the stow and IM selection steps.
                                    if (tgi.isNotEmpty()) {
                                        dialog.dismiss()
                                        ImNavigation.goChat(
                                            this@apply,
                                            tgi
                                        )
                                        return@launch
                                    }
                                    // With no group id, the task is stowed first and its packs are
                                    // then offered through ImAlertHelper; this path also needs a
                                    // BaseActivity host.
                                    viewModel.stowTask(currentTask)
                                    dialog.dismiss()
                                    val hostActivity = this@apply as BaseActivity
                                    val packs = viewModel.getTaskPacks(currentTask)
                                    ImAlertHelper.selectIm(
                                        hostActivity,
                                        currentTask,
                                        packs
                                    )
                                }
                            }
                            10214 -> {
                            }
                            // Code 10213 opens the task info popup.
                            10213 -> {
                                loadTaskInfo(currentTask)
                            }
                            // Code 10215 opens the task report page.
                            10215 -> {
                                PageRouter.openTaskReport(this@apply, currentTask)
                            }
                            else -> {
                                // Any code not matched above opens the task page.
                                PageRouter.openTask(this@apply as BaseActivity, currentTask)
                            }
                        }
                    }
                }
            })
            binding.list.adapter = adapter
            // Each emission replaces the adapter's whole list, including the results of refresh
            // and loadMore.
            viewModel.taskList.observe(viewLifecycleOwner, {
                adapter.replaceTasks(it)
            })
            // The next page is requested only when the callback value is true.
            ViewInflater.bindLoadMore(binding.list, object : ValueCallback<Boolean> {
                override fun call(value: Boolean) {
                    if (value) {
                        viewModel.loadMore()
                    }
                }
            })
            // Listens on the bus channel named after DefaultMessage; only the Refresh action
            // reloads, and the other actions are ignored. The observer uses the view's lifecycle,
            // so it stops when the view is destroyed.
            LiveEventBus.get(DefaultMessage::class.java.name, DefaultMessage::class.java)
                .observe(viewLifecycleOwner, {
                    when (it.action) {
                        DefaultMessage.Action.Refresh -> viewModel.refresh()
                        else -> {
                        }
                    }
                })
        }
    }

    /**
     * Every return to the started state reloads the list and starts the looper, and onStop stops
     * it, so polling happens only while the fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refresh()
        viewModel.startLooper()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopLooper()
    }

    /**
     * Shows a single-choice drop-down under filterLayout and passes the picked item to callback
     * once the popup has closed.
     */
    private fun showFilterPopup(
        activity: Activity,
        filterList: List<SelectValue>,
        callback: (filterItem: SelectValue) -> Unit
    ) {
        // The popup is built on the main thread because it inflates and shows views.
        lifecycleScope.launch(Dispatchers.Main) {
            // The layout is inflated against filterLayout for its layout params but is not
            // attached, and the cast requires common_list's root view to be a RecyclerView.
            val recyclerView =
                ViewInflater.inflateView(activity, R.layout.common_list, binding.filterLayout, false).let {
                    (it as RecyclerView).apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(activity)
                        addItemDecoration(
                            DividerItemDecoration(
                                activity, 0, 1,
                                ResUtils.getColor(R.color.word)
                            )
                        )
                    }
                }
            // The popup is as wide as its parent, as tall as its rows, and anchored to
            // filterLayout.
            PopupBuilder(
                activity,
                recyclerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
                .withAnimationStyle(R.style.MenuFadeReverse)
                .anchorTo(binding.filterLayout)
                .run {
                    // The adapter is attached inside run, so dismiss() in the click listener
                    // closes this popup before callback refreshes the list.
                    recyclerView.adapter =
                        SingleSelectMiniAdapter().apply {
                            setData(filterList)
                            setListener(object : SingleSelectMiniAdapter.ItemClickListener {
                                override fun onItemClick(view: View, value: SelectValue) {
                                    dismiss()
                                    callback(value)
                                }
                            })
                        }
                    showAsDropDown()
                }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRequestQueue() {
        lifecycleScope.launch {
            // If the fragment has no activity, nothing is shown.
            activity?.apply {
                val dialogView = ViewInflater.inflateView(this, R.layout.task_request_queue_dialog)
                val dialogViewBinding = TaskRequestQueueDialogBinding.bind(dialogView)
                val requestQueueAdapter = TaskRequestQueueAdapter()
                val marsValues = ArrayList<MarsValue>()
                // Each TaskType except LAST is counted twice, with third arguments 2 (sc) and 1
                // (fc); note that MarsValue takes them in the order fc, sc. A type with fc 3 and
                // sc 0 gets a row, and one with 0 and 0 is left out.
                TaskType.values().filter { it.type != TaskType.LAST.type }.run {
                    forEach { type ->
                        val sc = RequestRepository.countByTaskAndType(
                            -1L,
                            type.type,
                            2L
                        )
                        val fc = RequestRepository.countByTaskAndType(
                            -1L,
                            type.type,
                            1L
                        )
                        if (sc + fc > 0) {
                            marsValues.add(MarsValue(ResUtils.getString(type.typeName), fc, sc))
                        }
                    }
                }
                // The rows are fully built before the adapter is attached, so the list is filled
                // only once.
                requestQueueAdapter.setData(marsValues)
                dialogViewBinding.list.adapter = requestQueueAdapter
                dialogViewBinding.list.layoutManager =
                    LinearLayoutManager(dialogViewBinding.list.context)
                // Adds a 10 px gap below each queue row.
                dialogViewBinding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.set(0, 0, 0, 10)
                    }
                })
                dialogViewBinding.list.itemAnimator = DefaultItemAnimator()
                val titleText = dialogView.findViewById<TextView>(R.id.title)
                val titleResId: Int
                // The title's state follows a fixed order: a running service always shows as
                // running, even with nothing pending; otherwise a pending count below 1 shows
                // completed, and anything else shows waiting.
                when {
                    ReportServiceManager.isServiceRunning() -> {
                        titleResId = R.string.queue_running
                    }
                    RequestRepository.countPending() < 1 -> {
                        titleResId = R.string.completed
                    }
                    else -> {
                        titleResId = R.string.queue_waiting
                    }
                }
                titleText.text = ResUtils.getString(R.string.request_queue) + "(" + ResUtils.getString(titleResId) + ")"
                // The number shown comes from a second countPending call made after the title was
                // chosen.
                dialogView.findViewById<TextView>(R.id.queueSize).text =
                    RequestRepository.countPending().toString()
                // Without a context the coroutine returns before the dialog is shown; closing the
                // dialog clears ReportServiceManager's listener.
                val dialog = this@TaskFragment.context?.let {
                    AlertDialog.Builder(it)
                        .setView(dialogView)
                        .setOnDismissListener { ReportServiceManager.setListener(null) }
                        .create()
                } ?: return@launch
                // The queue is cleared and the dialog closed only after a positive confirmation.
                dialogView.findViewById<View>(R.id.clear).setOnClickListener {
                    AlertUtil.confirm(
                        this,
                        ResUtils.getString(R.string.clear_queue) + "?",
                        ResUtils.getString(R.string.tip_data_cannot_be_recovered_after_queue_cleared)
                    ) {
                        if (it) {
                            ReportServiceManager.clearAll()
                            dialog.dismiss()
                        }
                    }
                }
                val serverStatus = dialogView.findViewById<TextView>(R.id.restart)

                // The restart button depends on ReportServiceManager.getPendingCount: below 1 it
                // reads completed and just closes the dialog; otherwise a tap toggles the service,
                // closes the dialog and shows a restart notice whose action does nothing.
                if (ReportServiceManager.getPendingCount() < 1) {
                    serverStatus.text = ResUtils.getString(R.string.completed)
                    serverStatus.setOnClickListener { dialog.dismiss() }
                } else {
                    serverStatus.setOnClickListener {
                        ReportServiceManager.toggleService(MarsApplication.getContext())
                        dialog.dismiss()
                        lifecycleScope.launch {
                            AlertUtil.confirmWithAction(
                                this@apply,
                                ResUtils.getString(R.string.restart_queue)
                            ) { }
                        }
                    }
                }
                // Everything is wired before show, so the dialog never appears without its
                // handlers.
                dialog.show()
            }
        }
    }

    /**
     * Fetches full task details and shows them in a full-screen popup that fades in; tapping the
     * code or time text closes it, and the photo count runs a sync and then reopens it.
     */
    private fun loadTaskInfo(task: Task) {
        viewModel.getTaskInfo(task).observe(viewLifecycleOwner, object : Observer<Task?> {
            override fun onChanged(value: Task?) {
                // A null result from the view model shows nothing.
                if (value == null) return
                // Without a host activity the popup is skipped, even though the data arrived.
                activity?.let { hostActivity ->
                    if (!this@TaskFragment::taskInfoBinding.isInitialized) {
                        taskInfoBinding = FragmentTaskTaskInfoBinding.inflate(
                            LayoutInflater.from(hostActivity),
                            binding.rootLayout,
                            false
                        )
                    }
                    taskInfoBinding.task = value
                    // Progress is a whole-number percentage of finished against imported quantity;
                    // for example, 45 finished of 60 imported gives 45*100.0/60 = 75.0, shown as
                    // 75.
                    taskInfoBinding.quantityBar.progress =
                        (value.finishTotalQty*100.0/value.importTotalQty).toInt()
                    // Volume progress uses the same percentage formula; for example, 30 of 120
                    // gives 25.
                    taskInfoBinding.volumeBar.progress =
                        (value.finishTotalVolume * 100 / value.importTotalVolume).toInt()
                    // The rbt and rdt rows are shown only for LPS or VDS tasks, and a null
                    // taskType hides both.
                    val isLPS = value.taskType != null && value.taskType == TaskType.LPS.type
                    val isVds = value.taskType != null && value.taskType == TaskType.VDS.type
                    val visibility = if (isLPS || isVds)
                        View.VISIBLE else
                        View.GONE
                    taskInfoBinding.rbtLayout.visibility = visibility
                    taskInfoBinding.rdtLayout.visibility = visibility
                    // A new focusable window is created on every call, while the binding is
                    // reused; it covers the whole screen.
                    val infoWindow = PopupWindow(
                        taskInfoBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true
                    )
                    // When the layout animation of taskInfo ends, this window is dismissed.
                    taskInfoBinding.taskInfo.setLayoutAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            infoWindow.dismiss()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    taskInfoBinding.taskCodeText.setOnClickListener { infoWindow.dismiss() }
                    taskInfoBinding.taskTimeText.setOnClickListener { infoWindow.dismiss() }
                    // Counts from syncStow are shown in a confirmation; its action closes this
                    // window and calls loadTaskInfo again to show fresh data.
                    taskInfoBinding.photosCountText.setOnClickListener {
                        lifecycleScope.launch {
                            val loadingDialog = AlertUtil.showLoadingDialog(hostActivity)
                            val countResult = viewModel.syncStow(value.taskId)
                            loadingDialog.dismiss()
                            AlertUtil.confirmWithAction(hostActivity, countResult) {
                                infoWindow.dismiss()
                                loadTaskInfo(value)
                            }
                        }
                    }
                    // The fade-in is set on taskInfo before the window is shown and started after,
                    // so it plays on the visible content.
                    val animation = ResUtils.loadAnimation(R.anim.menu_fadein)
                    taskInfoBinding.taskInfo.animation = animation
                    infoWindow.showAtLocation(
                        binding.rootLayout,
                        Gravity.END or Gravity.RIGHT, 0, 0
                    )
                    taskInfoBinding.taskInfo.startAnimation(animation)
                }
            }
        })
    }
}
