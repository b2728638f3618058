/*
 * Drives a loading-photo screen for one task. Hatch and space spinners are filled from the
 * vessel's spaces grouped by hatch, a pack-list spinner is paired with a detail auto-complete, and
 * a banner shows the media saved for the current space and data type. onCreate wires the view
 * callbacks and closes the page if there is no hatch. It then restores the saved hatch, space and
 * lashing values through reSetViewStatus and loads the banner. Photos taken, picked or deleted
 * come back through handleActivityResult, are stored by addNewPhoto, and the banner is reloaded.
 * The callbacks share bannerList, vesselSpaceMap and spaceSelector, so each reload refills these
 * objects instead of replacing them.
 */
package lps.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mj.app.camera.bean.MediaData
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsData
import com.mj.app.galrotor.lps.bean.LpsEvent
import com.mj.app.camera.view2.ImageUtil
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.data.view.LpsDataView
import app.lps.mode.LpsLoadingModeImp
import app.presenter.BasePresenter2
import app.ui.adapter2.SelectSpinnerAdapter
import app.util.AlertUtil
import app.util.AppUtils
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MainLoadingPresenter(private val view: LpsDataView) : BasePresenter2(view), EvlelinBaseView {


    /**
     * Loads, saves, caches and deletes the task's media records, and reads the vessel spaces and
     * the pack lists.
     */
    private val dataSource = LpsLoadingModeImp()
    /**
     * Holds the spaces of the selected hatch and backs findCurrentSpace, so its list must be
     * swapped whenever the hatch changes or the spaces are reloaded.
     */
    private val spaceSelector = VesselSpaceSpinnerAdapter(view.baseActivity)
    /**
     * Mirrors what the banner shows and is rebuilt by refreshXBanner; the cancel-dialog and
     * index-change callbacks index into it by the view's position.
     */
    private val bannerList = arrayListOf<MingleBannerInfo>()
    /**
     * While true, the next tab change is ignored instead of clearing the detail input; it starts
     * true and is set again after an auto-complete pick.
     */
    private var isFirstLoad = true

    /**
     * 按舱口分组的舱位列表
     */
    private val vesselSpaceMap = mutableMapOf<String, List<VesselSpace>>()

    override suspend fun onCreate(savedInstanceState: Bundle?) {
        super<BasePresenter2>.onCreate(savedInstanceState)
        view.showCancelDialog {
            // With no banner items, the view position has nothing to index.
            if (bannerList.isEmpty()) return@showCancelDialog
            val position = view.getPosition()
            // Reloads the record of the shown item by its path, and a null result skips the
            // update. After the view reports the edit, the record is cached and its remark is
            // copied into the banner item, so redrawing at the same position shows it without a
            // full reload.
            dataSource.loadData(bannerList[position].path)?.apply {
                dataSource.updateData(this)
                view.updateData(this) {
                    dataSource.cacheData(this)
                    bannerList[position].remark = imageRemark
                    view.setBannerData(bannerList, position)
                }
            }
        }
        view.showConfirmDialog {
            view.launch {
                // Taking or picking a photo goes ahead only when checkMode returns true.
                if (checkMode())
                {
                    view.takePicture()
                }
            }
        }
        view.showSaveDialog {
            view.launch {
                if (checkMode())
                {
                    view.selectPhoto()
                }
            }
        }
        view.showRetryDialog {
            view.toH5Images(view.task, 2)
        }
        // Clearing and refilling keeps the one map instance that the listeners below capture.
        vesselSpaceMap.clear()
        vesselSpaceMap.putAll(dataSource.getVesselSpacesGrouped(vesselId = view.task.vesselId))
        val hatchAdapter = HatchSpinnerAdapter(view.baseActivity).apply {
            setData(vesselSpaceMap.keys.toList())
        }
        view.setDataSource(hatchAdapter)
        view.setDateChangeListener { indexChange ->
            view.launch {
                val spaces = vesselSpaceMap[hatchAdapter.getItem(indexChange)] ?: arrayListOf()
                // The space position is zeroed before the spaces are swapped, so the old selection
                // is never applied to a shorter list.
                view.setSpacePosition(0)
                spaceSelector.setSpaces(spaces)
                // The saved spaceSelect is clamped to the new list. With a saved 4 and three
                // spaces, lastIndex is 2, so space 2 is selected; an empty list gives -1, which
                // findCurrentSpace turns into 0.
                val index = buildReportJson().optInt("spaceSelect")
                        .coerceAtMost(spaces.lastIndex)
                view.setSpacePosition(index)
                refreshXBanner()
            }
        }
        view.setListAdapter(spaceSelector)
        view.setPageChangeListener {
            view.launch { refreshXBanner() }
        }
        // With no hatch the page is closed here, so the pack-list, tab, preview, event and banner
        // setup below never runs.
        if (hatchAdapter.isEmpty()) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_no_hatch))
            view.finish()
            return
        } else spaceSelector.setSpaces(vesselSpaceMap[hatchAdapter.getItem(0)] ?: arrayListOf())
        view.setRange(R.string.input_detail, 15)
        val plList = getPlList()
        val detailSelector = SelectSpinnerAdapter(plList)
        view.initAdapter(detailSelector)
        view.setTabChangeListener {
            // The first call only consumes the flag; each later call ends the current page,
            // empties the detail input and registers the auto-complete again.
            if (isFirstLoad) isFirstLoad = false
            else {
                view.finishPage()
                view.setDetailInput("")
                detailAutoCompletion(detailSelector)
            }
        }
        detailAutoCompletion(detailSelector)
        // Each time the view asks for the data type, a banner reload is also started; the returned
        // value comes from the current pack list and input.
        view.setIndexProvider {
            view.launch { refreshXBanner() }
            getDataType()
        }
        view.setIndexChangeListener { position ->
            ImageHelper.previewMedia(
                view.baseActivity,
                bannerList,
                bannerList[position].path,
                false
            )
        }
        MarsEventBus.observe<LpsEvent>(view.baseActivity, {
            if (it.action == LpsEvent.Action.Refresh) {
                view.launch {
                    // On a Refresh event the pack lists and grouped spaces are read again and
                    // pushed into the existing adapters.
                    val plList1 = getPlList()
                    detailSelector.setData(plList1)
                    vesselSpaceMap.clear()
                    vesselSpaceMap.putAll(dataSource.getVesselSpacesGrouped(vesselId = view.task.vesselId))
                    hatchAdapter.setData(vesselSpaceMap.keys.toList())
                    val index = view.getSpacePosition()
                    // This keeps the current space index across the reload: zero while the spaces
                    // change, then restored. The hatch is looked up by view.getHatchPosition(), the
                    // same value saved as hatchSelect.
                    view.setSpacePosition(0)
                    spaceSelector.setSpaces(
                        vesselSpaceMap[hatchAdapter.getItem(view.getHatchPosition())] ?: arrayListOf()
                    )
                    view.setSpacePosition(index)
                }
            }
        })
        // Selections are restored before the first banner load, so findCurrentSpace reads the
        // saved space position.
        reSetViewStatus()
        refreshXBanner()
    }

    override suspend fun handleActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Runs on Main because it touches the view; any result other than RESULT_OK changes
        // nothing, not even the banner.
        withContext(Dispatchers.Main) {
            if (resultCode != Activity.RESULT_OK) return@withContext
            when (requestCode) {
                40002 -> {
                    // Each captured file is stored as an overall video or an overall image
                    // according to its media type, and is also copied to the gallery.
                    val photoList = ImageUtil.getMediaList()
                    photoList.forEach { fileInfo ->
                        val name = FileUtils.getFileNameFromPath(fileInfo.data)
                        val type =
                                if (MediaData.MediaType2.isVideo(fileInfo.type)) MediaType.OverallVideo.type
                                else MediaType.OverallImage.type
                        addNewPhoto(name, fileInfo.data, type)
                        ImageHelper.saveImageFileToGallery(fileInfo.data)
                    }
                }

                30006 -> {
                    // Each picked item is a URI whose display name is resolved; the URI string is
                    // kept as the path and always stored as an overall image.
                    val selectList = com.zhihu.matisse.Matisse.obtainResult(data)
                    selectList.forEach {
                        val name = FileUtils.getDisplayName(MarsApplication.context, it)
                        addNewPhoto(name, it.toString(), MediaType.OverallImage.type)
                    }
                }

                30003 -> {
                    if (data == null) return@withContext
                    // A missing extra becomes an empty string and nothing is deleted.
                    val path = data.getStringExtra("view_photo") ?: ""
                    if (path.isNotEmpty()) dataSource.deleteFile(path)
                }
            }
            // Reached for every OK result, including request codes that no branch handles.
            refreshXBanner()
        }
    }

    /**
     * Writes the same keys that reSetViewStatus and the hatch-change listener read back from
     * buildReportJson.
     */
    override fun getExtraJson(): JSONObject {
            val extra = JSONObject()
            extra.put("hatchSelect", view.getHatchPosition())
            extra.put("spaceSelect", view.getSpacePosition())
            extra.put("dataType", getDataType())
            extra.put("IsLashing", view.getLashingFlag())
            return extra
        }

    override suspend fun reSetViewStatus() {
        super.reSetViewStatus()
        val json = buildReportJson()
        // optInt yields 0 for an absent key, so an empty report selects the first hatch and space
        // and lashing flag 0.
        view.setHatchPosition(json.optInt("hatchSelect"))
        view.setSpacePosition(json.optInt("spaceSelect"))
        view.setLashingFlag(json.optInt("IsLashing"))
    }

    suspend fun refreshXBanner() {
        withContext(Dispatchers.Main) {
            // Media are chosen by task, current space and data type, so changing the hatch, space,
            // pack list or detail input changes what is listed.
            val list = dataSource.listDataBySpace(
                view.task.taskId, findCurrentSpace(), getDataType()
            )

            bannerList.clear()
            list.forEach { data ->
                val bannerInfo = MingleBannerInfo(
                    data.mediaType,
                    data.url ?: "",
                    data.url ?: "",
                    data.imageRemark ?: "",
                    data.path,
                    data.id,
                    data.dataId ?: -1L
                )
                val cacheUrl = data.cacheUrl
                // A non-empty cacheUrl is written to the item's data field; otherwise data stays
                // as the constructor set it.
                if (!cacheUrl.isNullOrEmpty()) {
                    bannerInfo.data = cacheUrl
                }
                bannerList.add(bannerInfo)
            }
            // After every reload the banner starts again at position 0.
            view.setBannerData(bannerList, 0)
        }
    }

    /* ------------------------------- 数据  ------------------------------ */

    suspend fun checkMode(): Boolean {
        return withContext(Dispatchers.Main) {
            // Returns false only when a pack list is selected, a mark is typed and getDetail finds
            // no match; for example, pack 7 with an unknown mark shows the dialog.
            val type = getDataType()
            val hasMark = view.getDetailInput().isNotBlank()
            if (type <= 2 || !hasMark) true
            else if (getDetail() == null) {
                AlertUtil.showDialog(
                    view.baseActivity, ResUtils.getString(R.string.tip_please_select_mark)
                ) {}
                false
            } else true
        }
    }

    /**
     * Builds a record from the current lashing flag, space, method, rigging and group selections,
     * and saves it.
     */
    suspend fun addNewPhoto(name: String, path: String, type: Int) {
        val data = LpsData(
            view.getLashingFlag(),
            view.task.taskId,
            path,
            type,
            findCurrentSpace(),
            view.getMethodPosition(),
            view.getMethodName(),
            view.getRiggingPosition(),
            view.getRiggingName(),
            view.getGroupPosition(),
            view.getGroupName(),
        )
        val detail = getDetail()
        val packId = view.getSelectedPackListId()
        // A resolved detail takes precedence: it gives dataType 3 with both ids. A pack id above 0
        // alone gives 2 with that plId, and with neither the LpsData defaults are kept.
        if (detail != null) {
            data.plDetailId = detail.plDetailId
            data.plId = detail.plId
            data.dataType = 3
        } else if (packId > 0) {
            data.dataType = 2
            data.plId = packId
        }
        // The ids are set first because the stored path is built from them together with the task
        // and the name.
        data.path = FileUtils.buildTaskPath(
            TaskType.LPS,
            view.task.taskId,
            "loading",
            data.plId,
            data.plDetailId,
            name
        )
        dataSource.saveData(data)
    }

    private fun findCurrentSpace(): VesselSpace {
        var spaceIndex = view.getSpacePosition()
        // Any negative position is treated as the first space.
        if (spaceIndex <= -1) spaceIndex = 0
        return spaceSelector.getSpace(spaceIndex)
    }

    // 1 = overall, +1 with a pack list, +1 with a mark
    private fun getDataType(): Int {
        // For example, pack id 7 and the input "A1" give 3, while a pack id of 0 or below with a
        // blank input gives 1.
        var type = 1
        val packId = view.getSelectedPackListId()
        if (packId > 0) type++
        if (view.getDetailInput().isNotBlank()) type++
        return type
    }

    suspend fun getDetail(): TaskPackListDetail? {
        // Runs on IO and looks up the typed mark within the selected pack list; null means that no
        // detail matches.
        return withContext(Dispatchers.IO) {
            dataSource.findPackListDetail(view.getDetailInput(), view.getSelectedPackListId())
        }
    }

    /**
     * 获取货物栏
     */
    suspend fun getPlList(): MutableList<SelectValue> {
        val list = run {
            // The first entry, key -1 with an empty TaskPackList, stands for the overall photo;
            // each of the task's pack lists follows with its plId, shipping order and owner.
            val detailList = arrayListOf<SelectValue>()
            val goods = ResUtils.getString(R.string.overall_photo)
            detailList.add(SelectValue(-1L, goods, "", TaskPackList()))
            val taskId = view.task.taskId
            val taskType = view.task.taskType
            val packLists = dataSource.getPackListByTask(taskId, taskType)
            packLists.forEach {
                detailList.add(SelectValue(it.plId, it.shippingOrder, it.owner, it))
            }
            detailList
        }
        return list
    }

    private fun detailAutoCompletion(detailSelector: SelectSpinnerAdapter) {
        // The first lambda supplies suggestions for the typed text within this task, and the
        // second handles a pick.
        view.setSelectProvider({ text ->
            dataSource.listSpaceSelectValues(view.task.taskId, text)
        }, {
            view.launch(Dispatchers.Main) {
                // Suggestion values must be TaskPackListDetail, or this cast throws.
                val data = it.value as TaskPackListDetail
                view.setPlSize("${data.importLength}*${data.importWidth}*${data.importHeight}")
                val formatVolume =
                    AppUtils.formatNumber(data.importVolume) + "/" + AppUtils.formatNumber(
                        data.importWeight / 1000.0
                    )
                view.setPlWeight(formatVolume)
                // Setting the flag again means that if the pack-list selection below fires a tab
                // change, that call does not reset the page or clear the input.
                isFirstLoad = true
                // indexOfKey finds the spinner row by the detail's plId.
                detailSelector.indexOfKey(data.plId).let { view.setBlSelection(it) }
                view.setCargoName(data.cargoName)
                refreshXBanner()
            }
        })
    }
}
