/*
 * Drives a discharge-progress screen. It groups a vessel's spaces by hatch, fills the hatch, space
 * and pack-list spinners, and lists the saved discharge photos for the hatch, space and pack-list
 * detail the view has selected. restoreState attaches the listeners and ends by calling loadData,
 * which puts the view back to the selections stored under the keys written by getExtraJson. New
 * media come back through handleActivityResult and are stored by addNewPhoto, tagged with the
 * current space and pack-list link. spacesByHatch is rebuilt by restoreState, refresh and the
 * refresh event, and is read whenever a hatch is chosen; banners holds the photo list from the
 * last showSpaces, which showHatch and showProgress index into.
 */
package app.vds.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.presenter.BasePresenter2
import com.mj.app.camera.view2.ImageUtil
import app.ui.adapter2.SelectSpinnerAdapter
import app.util.AlertUtil
import app.util.FileUtils
import app.vds.impl.VdsModeImp
import app.vds.vessel.overview.DischargeProgressContract
import com.mj.app.camera.bean.MediaData
import com.zhihu.matisse.Matisse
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
import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo
import com.mj.app.galrotor.vds.bean.VdsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DischargeProgressPresenter(iView: DischargeProgressContract) :
    BasePresenter2(iView), DetailView {
    private val view = iView
    private val repository = VdsModeImp()
    /**
     * Maps each hatch key to its spaces as returned by getVesselSpacesGrouped. The keys, in
     * iteration order, are the hatch spinner's items, so a hatch position maps back to a key
     * through hatchAdapter.getItem.
     */
    private val spacesByHatch = mutableMapOf<String, List<VesselSpace>>()
    private val hatchAdapter = HatchSpinnerAdapter(view.baseActivity)

    private val spaceAdapter =
        VesselSpaceSpinnerAdapter(iView.baseActivity)

    /**
     * Holds the photos last loaded by showSpaces. showHatch and showProgress index into it by
     * banner position, so it must match the list the view shows.
     */
    private val banners = mutableListOf<MingleBannerInfo>()
    /**
     * Holds the pack-list choices. Entry 0 is a placeholder with id -1 and an empty TaskPackList,
     * followed by the task's pack lists.
     */
    private val bannerAdapter = SelectSpinnerAdapter(ArrayList())


    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        spacesByHatch.clear()
        spacesByHatch.putAll(repository.getVesselSpacesGrouped(view.task.vesselId))
        // With no spaces the method stops here, so none of the listeners below are attached and
        // loadData does not run.
        if (spacesByHatch.isEmpty()) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_no_hatch))
            return
        }
        hatchAdapter.setData(spacesByHatch.keys.toList())
        view.setItemListener(hatchAdapter)
        view.setDataAdapter(spaceAdapter)

        view.setOnItemSelected(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                view.launch {
                    val spaces = spacesByHatch[hatchAdapter.getItem(position)] ?: arrayListOf()
                    // Resets the space position to 0, swaps in the chosen hatch's spaces, then
                    // moves to the saved spaceSelect capped at the last index. A saved 5 with 3
                    // spaces gives 2; an empty hatch gives -1, and findCurrentSpace then returns
                    // an empty VesselSpace.
                    view.loadItemAt(0)
                    spaceAdapter.setSpaces(spaces)
                    val i = buildReportJson().optInt("spaceSelect").coerceAtMost(spaces.size - 1)
                    view.loadItemAt(i)
                    showSpaces()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        })
        // Fills the space spinner for the first hatch before any selection event arrives.
        spaceAdapter.setSpaces(spacesByHatch[hatchAdapter.getItem(0)] ?: arrayListOf())

        view.setOnPageChanged {
            showSpaces()
        }
        val list = arrayListOf<SelectValue>()
        //获取舱单信息
        val packListRepository =
            repository.getPackListByTask(view.task.taskId, view.task.taskType)
        packListRepository.forEach {
            list.add(
                SelectValue(
                    it.plId,
                    it.shippingOrder,
                    it.owner, value = it
                )
            )
        }
        // 添加一个空的对象
        list.add(0, SelectValue(-1, ResUtils.getString(R.string.overall_cabin), "", TaskPackList()))
        // The placeholder inserted at index 0 puts each pack list one position after its
        // repository order.
        bannerAdapter.setData(list)
        view.setSelectListener(bannerAdapter)
        view.onConfirm {
            showSpaces()
        }
        // The callback expects a TaskPackListDetail. indexOfKey finds the spinner position of its
        // pack list by plId, and the photo list is reloaded on the main thread.
        view.loadOptions({ repository.queryMarsValues(view.terminal, it) }) {
            val detail = it as TaskPackListDetail
            withContext(Dispatchers.Main) {
                view.saveDetail(detail, bannerAdapter.indexOfKey(detail.plId))
                showSpaces()
            }
        }
        MarsEventBus.observe<VdsEvent>(view.baseActivity) {
            if (it.action == VdsEvent.Action.REFRESH) {
                //重新加载数据
                view.launch {
                    spacesByHatch.clear()
                    spacesByHatch.putAll(repository.getVesselSpacesGrouped(view.task.vesselId))
                    // currentPage is saved before setStatusType(0) and set back after the hatch
                    // keys are replaced, so the hatch selection survives the swap. The space
                    // position (pageCount) is likewise saved, reset to 0 while the spaces change,
                    // and restored.
                    val page = view.currentPage
                    view.setStatusType(0)
                    hatchAdapter.setData(spacesByHatch.keys.toList())
                    view.setStatusType(page)
                    val space = view.pageCount
                    view.loadItemAt(0)
                    spaceAdapter.setSpaces(spacesByHatch[hatchAdapter.getItem(view.currentPage)] ?: arrayListOf())
                    view.loadItemAt(space)

                    // Rebuilt with the same placeholder-first layout as in restoreState.
                    val list = arrayListOf<SelectValue>()
                    //获取舱单信息
                    list.add(
                        SelectValue(-1, ResUtils.getString(R.string.overall_cabin), "", TaskPackList())
                    )
                    repository.getPackListByTask(view.task.taskId, view.task.taskType)
                        .forEach {
                            list.add(
                                SelectValue(
                                    it.plId,
                                    it.shippingOrder,
                                    it.owner, value = it
                                )
                            )
                        }
                    bannerAdapter.setData(list)
                }
            }
        }
        // Loads photos for the initial selections; loadData then reapplies the saved ones.
        showSpaces()
        // 然后同步上次本地的数据
        loadData()
    }


    /**
     * Looks up the pack-list detail matching the view's unit and lastUpdateTime on the IO
     * dispatcher. A null result means no detail is linked, and callers then use -1 for plDetailId.
     */
    suspend fun getDetail(): TaskPackListDetail? {
        return withContext(Dispatchers.IO) {
            repository.findPackListDetail(view.unit, view.lastUpdateTime)
        }
    }

    suspend fun addNewPhoto(fileName: String, fileUrl: String, mediaType: Int) {
        // Videos are refused with a toast before anything is built or saved.
        if (MediaType.isVideo(mediaType)) {
            AlertUtil.showToast("暂不支持视频😊")
            return
        }
        val data = VdsDischargeDataDo(view.terminal, findCurrentSpace(), fileUrl, mediaType).apply {
            val detail = this@DischargeProgressPresenter.getDetail()
            val lastTime = view.lastUpdateTime
            // The link depends on what is selected. With a detail, dataType 3 carries both
            // plDetailId and plId. With no detail but lastUpdateTime above 0, dataType 2 stores
            // that value as plId. Otherwise dataType and plId keep the defaults of
            // VdsDischargeDataDo.
            if (detail != null) {
                // 关联舱单明细
                plDetailId = detail.plDetailId
                plId = detail.plId
                dataType = 3
            } else if (lastTime > 0) {
                // 仅关联舱单
                dataType = 2
                plId = lastTime
            }
            // The path is built from the task id, the literal "discharge", lastTime, the detail id
            // (or -1) and fileName.
            path =
                FileUtils.buildTaskPath(
                    TaskType.VDS,
                    view.task.taskId,
                    "discharge",
                    lastTime,
                    detail?.plDetailId ?: -1,
                    fileName
                )
            dischargingMethodId = view.itemCount
            dischargingMethodName = view.portName
            dischargingRiggingId = view.selectedIndex
            dischargingRiggingName = view.voyageNo
            dischargingGroupId = view.statusType
            dischargingGroupName = view.cargoName
            frontFlag = view.totalCount
        }
        repository.saveVdsData(data)
    }

    /**
     * optInt returns 0 for a missing key, so an empty record selects the first hatch, space,
     * spinner entry and tab.
     */
    override suspend fun loadData() {
        super.loadData()
        val json = buildReportJson()
        view.setStatusType(json.optInt("hatchSelect"))
        val space = json.optInt("spaceSelect")
        view.loadItemAt(space)
        view.setSpinnerPosition(json.optInt("dataType"))
        view.setTabPosition(json.optInt("frontFlag"))
    }

    override suspend fun onStart() {
        // Qualified with BasePresenter2 to call that supertype's onStart; refresh then rebuilds
        // the hatch data before the photos reload.
        super<BasePresenter2>.onStart()
        refresh()
        showSpaces()
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled past this point; the super call still runs for every
        // result.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 30003) { //查看
            if (data == null) return
            // A non-empty view_photo extra names a data file to delete through the repository.
            data.getStringExtra("view_photo")?.takeIf { it.isNotEmpty() }?.let {
                repository.deleteDataFile(it)
            }
        } else if (requestCode == 30006) {
            // Each picked URI is saved as an overall image, using its display name as fileName and
            // its string form as the URL.
            Matisse.obtainResult(data).forEach {
                val fileName = FileUtils.getDisplayName(MarsApplication.context, it)
                this.addNewPhoto(fileName, it.toString(), MediaType.OverallImage.type)
            }
        } else if (requestCode == 40002) {
            // Video entries map to OverallVideo, which addNewPhoto refuses with a toast. The
            // gallery copy below still runs for every entry.
            ImageUtil.getMediaList().forEach {
                addNewPhoto(
                    FileUtils.getFileNameFromPath(it.path),
                    it.path,
                    if (MediaData.MediaType2.isVideo(it.type)) {
                        MediaType.OverallVideo.type
                    } else {
                        MediaType.OverallImage.type
                    });
                // 将图片存放至相册
                ImageHelper.saveImageFileToGallery(it.path)
            }
        }

        // Reloads the photos after any OK result so that deletions and additions show.
        showSpaces()
    }

    override suspend fun refresh() {
        // Unlike the refresh event handler, this replaces only the hatch keys; spaceAdapter keeps
        // its previous spaces.
        withContext(Dispatchers.Main) {
            spacesByHatch.clear()
            @Suppress("BlockingMethodInNonBlockingContext")
            spacesByHatch.putAll(repository.getVesselSpacesGrouped(view.task.vesselId))
            hatchAdapter.setData(spacesByHatch.keys.toList())

        }
    }

    override fun showHatch(index: Int) {
        // index must be a valid position in banners. This check only covers the case where no
        // photos are loaded.
        if (banners.isEmpty()) {
            return
        }
        view.launch {
            @Suppress("BlockingMethodInNonBlockingContext")
            repository.loadDischargeData(banners[index].path)?.let {
                @Suppress("BlockingMethodInNonBlockingContext")
                repository.updateLpsData(it)
                view.saveDischargeData(it) { d ->
                    repository.saveLpsData(d)
                    banners[index].remark = d.imageRemark
                    view.showBannerList(banners)
                }
            }
        }
    }

    override fun showProgress(position: Int) {
        // Opens the viewer on the whole banner list, positioned at the tapped banner's path.
        view.viewPhotoWithXBanner(banners, banners[position].path)
    }

    override fun takePicture() {
        view.takePicture()
    }

    override fun selectPhoto() {
        view.selectPhoto()
    }

    override fun showSpaces() {
        // Queries by terminal, current space, totalCount, lastUpdateTime and the detail id (-1
        // when there is none). It then rebuilds banners from scratch, so no earlier entries
        // remain.
        view.launch(context = Dispatchers.Main) {
            @Suppress("BlockingMethodInNonBlockingContext")
            val values = repository.queryDischargeData(
                view.terminal,
                findCurrentSpace(),
                view.totalCount,
                view.lastUpdateTime,
                getDetail()?.plDetailId ?: -1
            )
            banners.clear()
            values.forEach {
                // url fills both URL slots. A missing url or remark becomes an empty string, and a
                // missing dataId becomes -1.
                val info = MingleBannerInfo(
                    it.mediaType, it.url ?: "",
                    it.url ?: "",
                    it.imageRemark ?: "",
                    it.path,
                    id = it.id,
                    imageId = it.dataId ?: -1
                )
                // 添加缓存的本地地址
                it.cacheUrl?.let { cache ->
                    if (cache.isNotEmpty()) {
                        // A non-empty cached local path replaces data; a null or empty cacheUrl
                        // leaves it as the constructor set it.
                        info.data = cache
                    }
                }
                banners.add(info)
            }
            view.showBannerList(banners)
        }
    }

    private fun findCurrentSpace(): VesselSpace {
        // pageCount serves as the space index. With no spaces an empty VesselSpace is returned,
        // and a negative index falls back to 0, so -1 with three spaces yields the first space.
        val space = view.pageCount

        if (0 == spaceAdapter.count) {
            return VesselSpace()
        }
        return spaceAdapter.getSpace(if (space <= -1) 0 else space)
    }

    /**
     * These keys are read back in loadData and when a hatch is selected, so the names must
     * stay in step.
     */
    override fun getExtraJson(): JSONObject {
        return JSONObject().apply {
            // loadData feeds hatchSelect to setStatusType, spaceSelect to loadItemAt and frontFlag
            // to setTabPosition.
            put("hatchSelect", view.currentPage)
            put("spaceSelect", view.pageCount)
            put("frontFlag", view.totalCount)
        }
    }
}
