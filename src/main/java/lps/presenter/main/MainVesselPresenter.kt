/*
 * Manages a vessel photo screen in which a hatch list and a space list under it pick which stored
 * photos and videos the view shows as banners. `spaceMap` maps each hatch label to its spaces,
 * with a fixed overall-photo entry first. The selected hatch's spaces feed `spaceAdapter`.
 * `loadBanners` then asks the repository for the records of the selected space and pushes them to
 * the view. Picker, camera and delete results add or remove records for the current selection and
 * then reload the banners. The hatch and space indexes go into the report JSON so that
 * `reSetViewStatus` can restore them.
 */
package lps.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.data.view.LpsVesselDataView
import app.lps.mode.LpsVesselDataModeImp
import app.lps.mode.api.LpsVesselDataMode
import app.presenter.BasePresenter2
import com.mj.app.camera.view2.ImageUtil
import app.util.AlertUtil
import app.util.FileUtils
import com.mj.app.camera.bean.MediaData
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsEvent
import com.mj.app.galrotor.lps.bean.LpsVesselData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MainVesselPresenter(private val iView: LpsVesselDataView) : BasePresenter2(iView), ViewBase {
    /**
     * A linked map, so key order is insertion order: the overall-photo key stays at position 0 of
     * the hatch adapter. A grouped key equal to it would replace its value but keep that position.
     */
    private val spaceMap: MutableMap<String, List<VesselSpace>> = linkedMapOf()
    private val spaceAdapter = VesselSpaceSpinnerAdapter(iView.baseActivity)
    /**
     * Holds the same records the view currently displays, so an index coming back from the view
     * can be used directly on this list.
     */
    private val banners: MutableList<MingleBannerInfo> = mutableListOf()
    private val repository: LpsVesselDataMode = LpsVesselDataModeImp()
    /**
     * `getVesselCount()` is the hatch index here (it is saved as `hatchSelect`), so mode 1 means
     * the overall-photo entry is selected and 3 means any other hatch.
     */
    fun getViewMode(): Int = if (iView.getVesselCount() == 0) {1} else {3}
    private fun getCurrentSpace(): VesselSpace {
        val index = iView.getVesselType()
        // A negative index or an empty adapter gives an empty `VesselSpace` instead of throwing.
        // The upper bound is left to `spaceAdapter`.
        return if (index >= 0 && !spaceAdapter.isEmpty()){
            spaceAdapter.getSpace(index)
        }else{
            VesselSpace()
        }
    }
    suspend fun loadBanners(){
        // A missing url becomes "" and a missing `dataId` becomes -1. A non-empty `cacheUrl`
        // overrides the item's `data`.
        val list = repository.listVesselDataBySpace(iView.task, getCurrentSpace()).map {
            MingleBannerInfo(
                it.mediaType, it.url ?: "", it.url ?: "", it.imageRemark ?: "", it.path, it.id, it.dataId ?: -1
            ).also { item ->
                if(it.cacheUrl?.isNotEmpty() == true) {
                    item.data = it.cacheUrl
                }
            }
        }

        // The list is cleared and refilled in place rather than replaced, so `banners` stays the
        // same object that is handed to the view and the previewer.
        banners.clear()
        banners.addAll(list)
        iView.setBannerData(banners, 0)
    }
    override suspend fun onCreate(bundle: Bundle?) {
        super<BasePresenter2>.onCreate(bundle)
        iView.showCancelDialog {
            // Re-reads the record at the current banner position, then, in the view's callback,
            // saves it and copies its new remark into the matching banner without reloading the
            // whole list.
            if (banners.isEmpty()) return@showCancelDialog
            val index = iView.getVesselIndex()
            val data = repository.loadVesselData(banners[index].path)
            repository.updateVesselData(data)
            iView.updateVesselData(data) {
                repository.saveVesselData(data)
                banners[index].remark = data.imageRemark
                iView.setBannerData(banners,index)
            }
        }
        iView.showConfirmDialog {
            iView.takePicture()
        }
        iView.showSaveDialog {
            iView.selectPhoto()
        }
        iView.showRetryDialog {
            iView.toH5Images(iView.task,0)
        }
        // Starts from a cleared map so the overall-photo entry is first, ahead of the repository's
        // hatch groups.
        spaceMap.clear()
        //整体照片
        spaceMap[ResUtils.getString(R.string.overall_photo)] = listOf(VesselSpace().apply {
            spaceName = ResUtils.getString(R.string.overall_photo)
            hatchName = ResUtils.getString(R.string.overall_photo)
        })
        spaceMap.putAll(repository.getVesselSpacesGrouped(iView.task.vesselId))

        val hatchAd = HatchSpinnerAdapter(iView.baseActivity)
        hatchAd.setData(spaceMap.keys.toList())
        iView.setDataSource(hatchAd)
        iView.setDateChangeListener { index->
            iView.launch {
                val spaces = spaceMap[hatchAd.getItem(index)] ?: mutableListOf()
                // The space index is reset to 0 before the list is swapped, so the view never
                // holds an index into the old list.
                iView.setVesselOrder(0)
                spaceAdapter.setSpaces(spaces)
                // The saved `spaceSelect` is capped to the new list: saved 5 with 3 spaces gives
                // 2. With no spaces the cap is -1, which `getCurrentSpace` turns into an empty
                // space.
                iView.setVesselOrder(buildReportJson().optInt("spaceSelect").coerceAtMost(spaces.size-1))
                loadBanners()
            }
        }

        iView.setListAdapter(spaceAdapter)
        iView.setPageChangeListener {
            iView.launch {
                loadBanners()
            }
        }

        // Listeners are already attached at this point, but returning here skips setting the
        // initial spaces, the refresh observer and the restore of the saved selection.
        if (hatchAd.isEmpty()) {
            //缺舱防止进入空报告
            AlertUtil.showAlert(ResUtils.getString(R.string.tip_no_hatch))
            iView.finish()
            return
        }
        // The initial space list belongs to hatch position 0, which is the overall-photo entry.
        spaceAdapter.setSpaces(spaceMap[hatchAd.getItem(0)] ?: mutableListOf())

        // Observed with the activity as lifecycle owner, so refresh events are only handled while
        // that activity's lifecycle allows.
        MarsEventBus.getEventBus<LpsEvent>().observe(iView.baseActivity, Observer<LpsEvent> { event ->
            if(event.action == LpsEvent.Action.Refresh){
                iView.launch {
                    spaceMap.clear()
                    //整体照片
                    spaceMap[ResUtils.getString(R.string.overall_photo)] = listOf(VesselSpace().apply {
                        spaceName = ResUtils.getString(R.string.overall_photo)
                        hatchName = ResUtils.getString(R.string.overall_photo)
                    })
                    spaceMap.putAll(repository.getVesselSpacesGrouped(iView.task.vesselId))
                    hatchAd.setData(spaceMap.keys.toList())
                    // The current space index is kept before the reset to 0 and restored after the
                    // new spaces are set. Unlike the hatch listener, it is not capped here.
                    val spaceIndex = iView.getVesselType()
                    iView.setVesselOrder(0)
                    spaceAdapter.setSpaces(spaceMap[hatchAd.getItem(iView.getVesselCount())] ?: mutableListOf())
                    iView.setVesselOrder(spaceIndex)
                }
            }
        })

        iView.setIndexChangeListener {
            // `it` is a banner position. The full list is passed along with the tapped item's
            // path.
            ImageHelper.previewMedia(iView.baseActivity,banners,banners[it].path,false)
        }
        reSetViewStatus()
    }
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = withContext(Dispatchers.Main){
        // Cancelled or failed results return before `loadBanners`, so the banners are left
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return@withContext

        when(requestCode) {
            30006 -> {
                val list = com.zhihu.matisse.Matisse.obtainResult(data)
                list.forEach { uri ->
                    val display = FileUtils.getDisplayName(MarsApplication.context, uri)
                    saveImage(display, uri.toString(), MediaType.OverallImage.type)
                }
            }
            40002 ->{
                ImageUtil.getMediaList().forEach { media ->
                    val fileName = FileUtils.getFileNameFromPath(media.data)
                    // Camera media are stored as overall video or overall image depending on their
                    // type. Gallery picks from request 30006 are always stored as images.
                    val mediaType = if(MediaData.MediaTypeChecker.isVideo(media.type)){
                        MediaType.OverallVideo.type
                    }else{
                        MediaType.OverallImage.type
                    }
                    saveImage(fileName,media.data, mediaType)
                    //保存到相册
                    ImageHelper.saveImageFileToGallery(media.data)
                }
            }
            30003->{
                if (data == null) return@withContext
                val photo = data.getStringExtra("view_photo") ?: ""
                // A missing or empty `view_photo` extra deletes nothing, but the banners are still
                // reloaded below.
                if(photo.isNotEmpty()) repository.deleteVesselData(photo)
            }
        }
        // Runs for every OK result, including request codes not listed above.
        loadBanners()
    }
    override fun getExtraJson(): JSONObject {
        return JSONObject().apply {
            // These are the keys `reSetViewStatus` and the hatch listener read back through
            // `buildReportJson`. `optInt` gives 0 when a key is absent.
            put("hatchSelect", iView.getVesselCount())
            put("spaceSelect", iView.getVesselType())
        }
    }
    override suspend fun reSetViewStatus() {
        super.reSetViewStatus()
        val report = buildReportJson()
        //修改选择
        iView.setVesselIndex(report.optInt("hatchSelect"))
        iView.setVesselOrder(report.optInt("spaceSelect"))
    }

    private fun saveImage(fileName:String, path: String,mediaType: Int) {
        val filePath = FileUtils.buildTaskPath(
            TaskType.LPS,
            iView.task.taskId,
            "vessel",
            -1L,
            -1L,
            fileName
        )
        //保存数据
        val cc = LpsVesselData(iView.task.taskId, getCurrentSpace(), getViewMode(), filePath, path,mediaType)
        // The record is tied to the space and view mode selected when the result arrives, not when
        // the picker or camera was opened.
        repository.addVesselData(cc)
    }

}
