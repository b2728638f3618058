/*
 * An abstract Android screen that lists the detail rows of a task pack list, with a sort spinner,
 * three dropdown filters, a side filter drawer and a toggleable progress panel. It implements
 * PackListDetailView, passing sort, filter and selection actions to the presenter from the
 * abstract getPresenter(), and the presenter drives the screen back through the overridden view
 * methods. onCreate must run before anything else, since it assigns binding and builds
 * filterPopup, which the other methods read. Filter state lives in the presenter's filter meta
 * object, which the status dropdown and the drawer both read and write.
 */
package com.mj.app.galrotor.common.task.detail.grouplist

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.lib.screen.DensityUtils
import com.mj.app.galrotor.R
import app.ui.adapter2.BaseListAdapter
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SingleSelectMiniAdapter
import app.ui.base.ActivityHost.LaunchDefaults as CoroutineHelper
import app.view.util.ViewInflater
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.search.TaskSearchActivity
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.databinding.FilterMetaBinding
import app.databinding.ListFilterBindingBase
import app.util.AppUtils
import app.util.AlertUtil as DialogUtils
import app.util.PageRouter
import app.util.ViewVisibilityHelper
import app.image.helper.ImageHelper
import app.common.util.ResUtils
import kotlinx.coroutines.Dispatchers
import app.menu.PopupBuilder
import app.galrotor.taskpack.detail.FilterDetailView
import app.galrotor.taskpack.detail.PackListDetailView

abstract class BasicDetailGroupListActivity : TaskBaseActivity(), PackListDetailView {
    /**
     * Assigned in onCreate; every override that touches views relies on it, so calling them
     * earlier throws the lateinit exception.
     */
    lateinit var binding: ListFilterBindingBase
    /**
     * Built once in onCreate and reused every time the side filter drawer is opened.
     */
    private lateinit var filterPopup: PopupBuilder
    abstract override fun getPresenter(): FilterDetailView
    private val presenter: FilterDetailView
        @JvmName("detailPresenter") get() = getPresenter()

    private fun initHead() {
        binding.include5.headBack.setOnClickListener {
            // Back only closes the screen while the presenter is not searching; finish() checks
            // isEnabled again.
            if (!presenter.isSearching() && presenter.isEnabled()) finish()
        }
        binding.selectAll.visibility = View.GONE
        binding.include5.headRight.visibility = View.VISIBLE
        binding.include5.headTitle.text = getViewTitle()
        // The right header button shows a menu icon, but a click on it resets the presenter's
        // filter.
        ImageHelper.loadImageWithPlaceholder(R.drawable.menu, binding.include5.headRight)
        binding.include5.headRight.setOnClickListener {
            presenter.resetFilter()
        }
    }

    /**
     * 显示筛选的设置信息
     *
     * @param data list对象
     * @param callback 回调
     */
    private fun showFilterPopup(data: List<SelectValue>, callback: (SelectValue)-> Unit) {
        // Each call inflates a fresh RecyclerView and popup on the Main dispatcher; nothing is
        // kept between calls.
        CoroutineHelper.launch(this, Dispatchers.Main) {
            // 初始化菜单 ui
            val popupView: RecyclerView = ViewInflater.inflate(this@BasicDetailGroupListActivity, R.layout.common_list, binding.filterLayout, false) as RecyclerView
            popupView.setHasFixedSize(true)
            popupView.layoutManager = LinearLayoutManager(this@BasicDetailGroupListActivity)
            popupView.addItemDecoration(
                DividerItemDecoration(
                    this@BasicDetailGroupListActivity,
                    0,
                    1,
                    ResUtils.getColor(R.color.word)
                )
            )
            // Full-width, content-height popup placed under filterLayout and shown as a dropdown
            // once the adapter is set.
            val popup = PopupBuilder(
                this@BasicDetailGroupListActivity,
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).withAnimationStyle(R.style.MenuFadeReverse)
                .anchorTo(binding.filterLayout)

            // 建立adapter
            val mAdapter = SingleSelectMiniAdapter()
            mAdapter.setData(data)
            mAdapter.setListener(object: SingleSelectMiniAdapter.ItemClickListener {
                override fun onItemClick(view: View, value: SelectValue) {
                    // The popup is dismissed before the callback runs, so the callback can update
                    // the filter label as its last step.
                    popup.dismiss()
                    callback(value)
                }
            })

            popupView.adapter = mAdapter
            popup.showAsDropDown()
        }
    }
    
    override fun finish() {
        // Blocks any call to finish() while the presenter is disabled, including the header back
        // button.
        if (presenter.isEnabled()) super.finish()
    }

    override fun getSortType(): Int {
        // The sort type is just the spinner's selected index, so the spinner's item order defines
        // the sort codes.
        return binding.sort.selectedItemPosition
    }

    override fun getViewTitle(): String {
        return ResUtils.getString(R.string.task_pl_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initHead, which reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.basic_detail_list_activity)
        initHead()

        // 详情信息的排序选择事件
        binding.sort.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.setSortType2(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // 点击全选
        binding.selectAll.setOnClickListener {
            presenter.selectAll()
        }
        // 点击进度条
        binding.secret.setOnClickListener { it.visibility = View.GONE }
        // 新增详情信息的按钮
        ViewInflater.tracker(binding.cgiCreateDetail)

        // 筛选的详情信息状态
        binding.filterStatus.setOnClickListener {
            val filterMeta = presenter.getFilterMeta()
            val items = DetailStatus.getValueList()
            // Only the status whose value equals the current filter meta status is marked
            // selected, so the popup highlights the active choice.
            for (item in items) {
                item.isSelect = item.value == filterMeta.status
            }

            showFilterPopup(items) {
                presenter.setDetailStatus(it.value as DetailStatus)
                // Key -1 is taken as the no-status entry, and the label goes back to the generic
                // status text.
                binding.filterStatus.text = if (it.key == -1L) ResUtils.getString(R.string.status) else it.title
            }
        }

        // 过滤供应商
        binding.filterSupplier.setOnClickListener {
            // The "All" entry has key 0 and is selected unless a supplier matches the button text.
            // With suppliers [A, B] and button text "B", the list is All (0, unselected), A (1), B
            // (2, selected).
            val valueAll = SelectValue(0, ResUtils.getString(R.string.all), "", "", true)
            val data = mutableListOf(
                valueAll
            )
            var key: Long = 1
            val suppliers = presenter.getSelectedKeys()
            for (item: String in suppliers) {
                // The match is against the text shown on the button, not stored filter state.
                val select = (item == binding.filterSupplier.text.toString())
                if (select) valueAll.isSelect = false
                data.add(
                    SelectValue(
                        key ++,
                        item,
                        "",
                        item,
                        select
                    )
                )
            }

            showFilterPopup(data) {
                // Key 0 restores the generic supplier label; the presenter gets the entry's value,
                // an empty string for All or the supplier name otherwise.
                binding.filterSupplier.text = if (it.key == 0L) ResUtils.getString(R.string.word_supplier) else it.title
                presenter.setSupplierFilter(it.value as String)
            }
        }

        // 过滤异常的设置信息
        binding.filterAbnormal.setOnClickListener {
            // Keys are 0 for all, 2 for abnormal and 1 for not abnormal; the key itself is sent to
            // the presenter, so the screen order differs from the key values.
            showFilterPopup(mutableListOf(
                SelectValue(0, ResUtils.getString(R.string.all), "", "", true),
                SelectValue(2, ResUtils.getString(R.string.word_is_abnormal), "", "", false),
                SelectValue(1, ResUtils.getString(R.string.word_no_abnormal), "", "", false)
            )) {
                binding.filterAbnormal.text = if (it.key == 0L) ResUtils.getString(R.string.word_has_abnormal) else it.title
                presenter.setAbnormalFilter(it.key)
            }
        }

        val mInflater = LayoutInflater.from(this)
        // Inflated with contentLayout only for layout params and not attached; the popup below
        // hosts it.
        val filterBinding = DataBindingUtil.inflate<FilterMetaBinding>(mInflater, R.layout.filter_detail, binding.contentLayout, false)
        // 菜单筛选设置
        filterBinding.filterMeta = presenter.getFilterMeta()

        // 初始化菜单 ui
        val filterPopupView = filterBinding.root
        // 菜单宽度为 280dp
        filterPopup = PopupBuilder(
            this,
            filterPopupView,
            DensityUtils.dp2px(280),
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).withAnimationStyle(R.style.MenuFadeReverse)
            .anchorTo(window.decorView)

        // 保存筛选的信息
        filterBinding.labelText.setOnClickListener{
            CoroutineHelper.launch(this) {
                val filterMeta = presenter.getFilterMeta()
                // Each range field is copied as raw text into the meta's holders; no parsing or
                // range check happens here.
                filterMeta.lessLength.set(filterBinding.lessLength.text.toString())
                filterMeta.greaterLength.set(filterBinding.greaterLength.text.toString())
                filterMeta.lessWidth.set(filterBinding.lessWidth.text.toString())
                filterMeta.greaterWidth.set(filterBinding.greaterWidth.text.toString())
                filterMeta.lessVolume.set(filterBinding.lessVolume.text.toString())
                filterMeta.greaterVolume.set(filterBinding.greaterVolume.text.toString())
                filterMeta.lessWeight.set(filterBinding.lessWeight.text.toString())
                filterMeta.greaterWeight.set(filterBinding.greaterWeight.text.toString())
                filterMeta.lessHeight.set(filterBinding.lessHeight.text.toString())
                filterMeta.greaterHeight.set(filterBinding.greaterHeight.text.toString())

                // After saving, the presenter is marked not expanded and the drawer closes.
                presenter.setExpanded(false)
                filterPopup.dismiss()
            }
        }
        // 重置过滤的信息
        filterBinding.labelText3.setOnClickListener {
            CoroutineHelper.launch(this) {
                // reset() changes the meta in place, and assigning the same object again makes the
                // binding re-read the cleared values into the fields.
                presenter.getFilterMeta().reset()
                filterBinding.filterMeta = presenter.getFilterMeta()
                presenter.setExpanded(false)
                filterPopup.dismiss()
            }
        }
        binding.filterButton.setOnClickListener {
            filterPopup.showAtLocation(Gravity.END, 0, 0)
        }
    }

    /**
     * Restores the normal title after setSelectSizeText has replaced it with a count.
     */
    override fun resetTitle() { binding.include5.headTitle.text = getViewTitle() }

    /**
     * 设置新增详情信息按钮的监听
     *
     * @param call 回调
     */
    override fun setCreateDetailListener(call: () -> Unit) {
        // Each call replaces the previous listener.
        binding.cgiCreateDetail.setOnClickListener {
            call()
        }
    }

    override fun setListAdapter(adapter: BaseListAdapter<TaskPackListDetail>) {
        binding.list.adapter = adapter

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Sets left, top and right to 0 and bottom to 20 px, leaving a gap under each row.
                outRect[0, 0, 0] = 20
            }
        })
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    override fun setOnRefreshListener(callback: suspend (isBottom: Boolean) -> Unit) {
        // The swipe spinner stays on only for a top pull (isBottom false); loading at the bottom
        // turns it off before the callback runs.
        ViewInflater.bindRefresh(binding.swipe) { isBottom ->
            binding.swipe.isRefreshing = !isBottom
            callback(isBottom)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setProgress(packList: TaskPackList) {
        // Acts as a toggle: a visible panel is hidden; otherwise it is filled and shown. With
        // imported 12.5 m³ / 100 pieces and finished 10.0 m³ / 60, the undone line shows
        // roundVolume(2.5) m³ and 40 pieces.
        if (binding.secret.visibility == View.VISIBLE) binding.secret.visibility = View.GONE
        else {
            println("开始计算实时进度")
            binding.secretProgress.text = ResUtils.getString(R.string.undone) + AppUtils.roundVolume(packList.importTotalVolume - packList.finishTotalVolume) + " m³/" + (packList.importTotalQty - packList.finishTotalQty) + ResUtils.getString(R.string.pieces)
            // The increment line is filled only for MMS tasks and hidden otherwise.
            if (packList.taskType == TaskType.MMS.type) {
                binding.secretIncrement.text = ResUtils.getString(R.string.increment_increase) + packList.increment + "m³" + "/" + packList.increase + " %"
            } else binding.secretIncrement.visibility = View.GONE
            binding.secretMax.text = ResUtils.getString(R.string.volume_size) + packList.importTotalVolume + "m³/" + packList.importTotalQty + ResUtils.getString(R.string.pieces)
            binding.secret.visibility = View.VISIBLE
        }
    }

    override fun setSearchClick(packList: TaskPackList) {
        // The listener captures this packList, and search opens in detail mode with its task type
        // and ids.
        binding.searchButton.setOnClickListener {
            // 前往搜索页面
            AppUtils.startTaskSearch(
                this,
                TaskSearchActivity.SEARCH_DETAIL,
                packList.taskType,
                packList.taskId,
                packList.plId
            )
        }
    }

    override fun setSelectAllVisibility(visibility: Boolean) {
        // 显示全选
        ViewVisibilityHelper.setVisible(binding.selectAll, visibility)
        // 显示右上角按钮
        ViewVisibilityHelper.setVisible(binding.include5.headRight, !visibility)
    }

    @SuppressLint("SetTextI18n")
    override fun setSelectSizeText(count: Int) {
        // Posted to the UI thread so that callers on other threads can update the title.
        runOnUiThread {
            binding.include5.headTitle.text = getString(R.string.select_num) + "(${count})"
        }
    }

    override fun showPackListInfo(task: Task, packList: TaskPackList) {
        DialogUtils.showInfoDialog(this, packList, task, null)
    }

    override fun showRefresh(refreshing: Boolean) {
        // Launched on Main so the presenter can change the refresh state from any dispatcher.
        CoroutineHelper.launch(this, Dispatchers.Main) {
            binding.swipe.isRefreshing = refreshing
        }
    }

    override fun toEditDetailInfo(detail: TaskPackListDetail) {
        PageRouter.openBasicDetail(this, detail)
    }

    override suspend fun dismissCreateDetailButton() {
        // Hides the create button that was registered through ViewInflater.tracker in onCreate.
        binding.cgiCreateDetail.visibility = View.GONE
    }
    override suspend fun setItem1Text(id: Int, call: () -> Unit) {
        // The three item slots stay hidden until the presenter fills them, each with a string
        // resource and its own click callback.
        binding.item1.visibility = View.VISIBLE
        binding.item1.setText(id)
        binding.item1.setOnClickListener { call() }
    }

    override suspend fun setItem2Text(id: Int, call: () -> Unit) {
        binding.item2.visibility = View.VISIBLE
        // Item 2 also shows divider line1, so the divider appears only when the second item
        // exists.
        binding.line1.visibility = View.VISIBLE
        binding.item2.setText(id)
        binding.item2.setOnClickListener { call() }
    }

    override suspend fun setItem3Text(id: Int, call: () -> Unit) {
        // Item 3 shows divider line2 before itself, in the same way.
        binding.line2.visibility = View.VISIBLE
        binding.item3.visibility = View.VISIBLE
        binding.item3.setText(id)
        binding.item3.setOnClickListener { call() }
    }

    override suspend fun setProgressClick(call: () -> Unit) {
        // The click on the progress area is handled entirely by the presenter's callback.
        binding.progressContainer.setOnClickListener { call() }
    }
}
