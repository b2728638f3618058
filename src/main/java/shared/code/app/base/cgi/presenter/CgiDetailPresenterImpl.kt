package shared.code.app.base.cgi.presenter

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import app.cgi.mode.CgiModeApi
import app.cgi.presenter.CgiBasePresenter
import app.common.util.ResUtils
import app.databinding.FilterMetaBinding
import app.galrotor.taskpack.detail.TaskPackDetailAdapter
import app.queue.ReportServiceManager
import app.request.store.RequestRepository
import app.ui.adapter2.BaseListAdapter
import app.util.AlertUtil
import app.util.TaskUtil
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.code.app.base.cgi.ui.contract.CgiDetailView

/**
 * The details of one CGI pack list ("Task_Id", "PackList_Id"): loaded from the store, brought up to
 * date from the server when no upload of the task is pending, sorted and filtered, and checked in a
 * batch (site and plate) once some are selected.
 */
class CgiDetailPresenterImpl(private val view: CgiDetailView) : CgiBasePresenter(view), CgiDetailPresenter {

    private val adapter = TaskPackDetailAdapter()
    private val filterMeta = FilterTaskDetailMeta()
    private lateinit var packList: TaskPackList

    override val cgiSite: CgiModeApi get() = model

    override suspend fun restoreState(bundle: Bundle?) {
        super<CgiBasePresenter>.restoreState(bundle)
        if (bundle == null || view.activity.isFinishing) {
            return
        }
        packList = model.getPackList(bundle.getLong("PackList_Id", -1)) ?: run {
            view.finish()
            return
        }
        filterMeta.taskId = packList.taskId
        filterMeta.taskType = packList.taskType
        filterMeta.plId = packList.plId
        // Select mode starts from the menu or a long press on a row.
        adapter.setSelectFlagListener(object : BaseListAdapter.BaseListSelectFlagListener {
            override fun onSelectFlagChanged(selectMode: Boolean) {
                if (selectMode) {
                    view.updateTextTip()
                    view.setSelectSizeText(0)
                }
            }
        })
        adapter.setItemClickListener(object : BaseListAdapter.BaseListItemClickListener<TaskPackListDetail> {
            override fun onItemClick(type: Int, position: Int, itemData: TaskPackListDetail) {
                // The adapter hands the action code second: 10216 a selection change, 10217 the
                // quantity (the detail's group), anything else the detail itself.
                when (position) {
                    10216 -> view.setSelectSizeText(adapter.selectedList.size)
                    10217 -> TaskUtil.openDetailGroup(
                        view.activity, itemData.taskId, itemData.plId, itemData.taskType, itemData.signature
                    )
                    else -> TaskUtil.openDetail(view.activity, getTask(), itemData, true)
                }
            }
        })
        view.setListAdapter(adapter)
        view.setOnRefreshListener { sync() }
        view.setSearchClick(packList)
        sync()
    }

    override suspend fun onResume() {
        super<CgiBasePresenter>.onResume()
        // Back from a detail: show what was saved there.
        if (this::packList.isInitialized) {
            load()
        }
    }

    /** Details are fetched only when nothing of the task waits for upload, so local edits are kept. */
    private suspend fun sync() {
        if (RequestRepository.hasNoPending(packList.taskId, packList.taskType)) {
            model.syncPackList(packList)
        }
        load()
    }

    private suspend fun load() {
        adapter.setData(withContext(Dispatchers.IO) { model.queryPackListDetails(filterMeta) })
    }

    override fun reload() {
        if (this::packList.isInitialized) {
            view.launch2 { load() }
        }
    }

    override fun sortBy(sortType: Int) {
        filterMeta.sortType = sortType
        reload()
    }

    override fun selectAll() {
        view.launch2 {
            adapter.selectAll()
            view.setSelectSizeText(adapter.selectedList.size)
        }
    }

    override fun enterSelectMode() {
        adapter.enterSelectMode()
    }

    override fun exitSelectMode() {
        adapter.exitSelectMode()
    }

    override fun isSelectMode(): Boolean {
        if (adapter.isInSelectMode()) {
            adapter.exitSelectMode()
            return true
        }
        return false
    }

    /**
     * With details selected: the batch check of the selection. Otherwise the pack list menu
     * (cgi_detail_list_menu): 0 its information, 1 its Excel export opened in a reader.
     */
    override fun showAdjustment() {
        if (!this::packList.isInitialized) {
            return
        }
        val selected = adapter.getSelectedList()
        if (adapter.isInSelectMode() && selected.isNotEmpty()) {
            view.showBatchMeasure(selected.first(), packList.plId.toInt(), getTask())
            return
        }
        AlertUtil.showListDialog(view.activity, ViewInflater.getArray(view.activity, R.array.cgi_detail_list_menu)) {
            when (it) {
                0 -> view.showPackListInfo(getTask(), packList)
                1 -> {
                    val file = model.exportPackList(packList)
                    if (file == null) {
                        AlertUtil.showMessage(ResUtils.getString(R.string.fail))
                    } else {
                        view.openFile(file)
                    }
                }
            }
        }
    }

    override fun showAbnormal() {
        if (this::packList.isInitialized) view.goAbnormal(packList)
    }

    override fun showSchedule() {
        if (this::packList.isInitialized) view.setProgress(model.updatePackList(packList))
    }

    override fun showOverallPhoto() {
        if (this::packList.isInitialized) view.goOverallPhoto(packList)
    }

    /** The drawer holds the size filter (filter_detail); its bounds are taken as typed. */
    override fun bindDrawer(drawer: DrawerLayout) {
        val root = drawer.findViewById<View>(R.id.filter_detail) ?: return
        val filter = DataBindingUtil.getBinding<FilterMetaBinding>(root)
            ?: DataBindingUtil.bind<FilterMetaBinding>(root) ?: return
        filterMeta.lessLength.set(filter.lessLength.text.toString())
        filterMeta.greaterLength.set(filter.greaterLength.text.toString())
        filterMeta.lessWidth.set(filter.lessWidth.text.toString())
        filterMeta.greaterWidth.set(filter.greaterWidth.text.toString())
        filterMeta.lessVolume.set(filter.lessVolume.text.toString())
        filterMeta.greaterVolume.set(filter.greaterVolume.text.toString())
        filterMeta.lessWeight.set(filter.lessWeight.text.toString())
        filterMeta.greaterWeight.set(filter.greaterWeight.text.toString())
        filterMeta.lessHeight.set(filter.lessHeight.text.toString())
        filterMeta.greaterHeight.set(filter.greaterHeight.text.toString())
        reload()
    }

    override fun batchMeasure(site: String, plateNumber: String) {
        val selected = adapter.getSelectedList()
        if (selected.isEmpty()) {
            return
        }
        view.launch2 {
            finishAll(model, getTask().terminalId, selected, filterMeta, site, plateNumber)
            adapter.clearSelection()
            view.setSelectSizeText(0)
            load()
        }
    }

    override fun finish() {}

    companion object {
        /**
         * The CGI batch check as the detail group list does it: the first selected detail takes its
         * import sizes as real ones, the site (area id -1 for a site the server does not know), the
         * plate, status 1 and the time, and every detail of each selected row's group is uploaded
         * with that status.
         */
        suspend fun finishAll(
            model: CgiModeApi, terminalId: Long, selected: List<TaskPackListDetail>,
            filterMeta: FilterTaskDetailMeta, site: String, plateNumber: String
        ) = withContext(Dispatchers.IO) {
            val area = model.getArea(terminalId, site) ?: Area().apply {
                areaId = -1
                name = site
            }
            val target = selected.first().apply {
                realLength = importLength
                realWidth = importWidth
                realHeight = importHeight
                realVolume = importVolume
                licensePlateNumber = plateNumber
                areaName = area.name
                areaId = area.areaId
                status = 1
                realCgiFinishTimeStamp = System.currentTimeMillis()
            }
            selected.forEach { row ->
                model.filterPackListDetails(filterMeta.copy(signature = row.signature)).forEach {
                    model.uploadDetail(it.copyStatus(target))
                }
            }
            ReportServiceManager.reconnect()
        }
    }
}
