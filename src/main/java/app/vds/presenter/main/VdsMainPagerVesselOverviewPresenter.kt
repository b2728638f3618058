/*
 * Presents a vessel's photos grouped by hatch and space, driving a hatch spinner, a space spinner
 * and a banner of media records read from VesselDataApi. refresh rebuilds the hatch-to-spaces map
 * and both adapters, and refreshBanners reloads the banner for whichever space is selected. Hatch
 * selection, page changes and REFRESH events all lead back into these two methods. Gallery and
 * camera results are stored against the selected space, then the banner is reloaded. getExtraJson
 * saves both spinner indexes, which loadData restores.
 */
package app.vds.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import app.common.util.ResUtils
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.presenter.BasePresenter2
import com.mj.app.camera.view2.ImageUtil
import app.util.AlertUtil
import app.util.FileUtils
import app.vds.api.VesselDataApi
import app.vds.impl.VesselDataImp
import app.vds.vessel.overview.VdsMainPagerVesselOverviewView as VesselOverviewView
import app.image.helper.ImageHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.vds.bean.VdsEvent
import com.mj.app.galrotor.vds.bean.VdsVesselDataDo
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VdsMainPagerVesselOverviewPresenter(private val iView: VesselOverviewView) : BasePresenter2(iView), HatchView {

    private val repository: VesselDataApi =
        VesselDataImp()

    /**
     * Hatch name to its spaces, rebuilt by refresh; its key order is the order of items in the
     * hatch spinner.
     */
    private val spacesByHatch: MutableMap<String, List<VesselSpace>> = mutableMapOf()

    private val mediaHelper = HatchSpinnerAdapter(iView.baseActivity)

    private val spaceAdapter: VesselSpaceSpinnerAdapter = VesselSpaceSpinnerAdapter(iView.baseActivity)

    private val bannerList: MutableList<MingleBannerInfo> = ArrayList()

    /**
     * The space spinner index comes from iView.pageCount. With a negative index or an empty
     * adapter this falls back to a blank VesselSpace, so saves and lookups still get a value.
     */
    private val selectedSpace: VesselSpace
        get() = when {
            iView.pageCount < 0 || spaceAdapter.count < 1 ->
                VesselSpace()
            else ->
                spaceAdapter.getSpace(iView.pageCount)
        }

    private fun addMedia(fileName: String, uri: String, mediaType: Int) {
        // Video is rejected here, so only image types are ever stored.
        if (MediaType.isVideo(mediaType)) {
            AlertUtil.showToast("暂不支持视频\uD83D\uDE0A")
            return
        }

        // The record is tied to the space selected at call time and gets a path under this task's
        // VDS folder.
        repository.saveVesselData(
            VdsVesselDataDo(
                iView.terminal,
                selectedSpace,
                FileUtils.buildTaskPath(TaskType.VDS, iView.task.taskId,
                    "vessel", -1L, -1L, fileName),
                uri, mediaType
            )
        )
    }

    /**
     * Loads the selected space's records as banner items, using url for two fields and
     * substituting "" or -1L for nulls.
     */
    private fun buildBannerInfos(): List<MingleBannerInfo> {
        return repository
            .listVesselData(
                iView.task,
                selectedSpace
            )
            .map { vessel ->
                MingleBannerInfo(
                    vessel.mediaType,
                    vessel.url ?: "",
                    vessel.url ?: "",
                    vessel.imageRemark ?: "",
                    vessel.path, vessel.id, vessel.dataId ?: -1L
                ).apply {
                    // A non-empty cached url replaces the display data, while the remote url is
                    // kept in the other fields.
                    vessel.cacheUrl?.let {
                        if (it.isNotEmpty()) {
                            data = it
                        }
                    }
                }
            }
    }

    override fun showDetail(position: Int) {
        if (bannerList.isEmpty())
            return
        iView.launch {
            // bannerList must already hold this position, because it is only filled by
            // refreshBanners.
            val vesselData = repository.findVesselData(bannerList[position].path)
            repository.replaceVesselData(vesselData)
            iView.saveVesselData(vesselData) { vessel ->
                repository.updateVesselData(vessel)
                // Only the remark is patched in the list, so the banner updates without reloading
                // from the repository.
                bannerList[position].remark = vessel.imageRemark
                iView.showBannerList(bannerList)
            }
        }
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = withContext(Dispatchers.Main) {
        super.handleActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result returns before refreshBanners, so the banner is not
        // reloaded.
        if (resultCode != Activity.RESULT_OK)
            return@withContext

        when (requestCode) {
            // 查看照片
            30003 -> {
                // A photo viewer result with no intent also skips the banner reload.
                if (data == null)
                    return@withContext
                val path = data.getStringExtra("view_photo")
                if (!path.isNullOrEmpty()) {
                    repository.removeVesselDataByPath(path)
                }
            }

            // 相册选择
            30006 ->
                for (uri in Matisse.obtainResult(data)) {
                    // Every gallery pick is stored as an overall image, using the display name
                    // resolved from its uri.
                    addMedia(
                        FileUtils.getDisplayName(MarsApplication.context, uri),
                        uri.toString(), MediaType.OverallImage.type) }

            // 拍照
            40002 ->
                for (media in ImageUtil.getMediaList()) {
                    // Each camera capture is classified as video or image before addMedia, which
                    // drops videos. Every capture is still copied to the gallery.
                    val fileName = FileUtils.getFileNameFromPath(media.data)
                    val mediaType =
                        if (MediaData.Type.isVideo(media.type))
                            MediaType.OverallVideo.type
                        else MediaType.OverallImage.type
                    addMedia(
                        fileName, media.data, mediaType)
                    ImageHelper.saveImageFileToGallery(media.data)
                }
        }
        refreshBanners()
    }

    override fun showProgress(position: Int) {
        // 查看照片
        iView.viewPhotoWithXBanner(bannerList, bannerList[position].path)
    }

    override suspend fun onStart() {
        super<BasePresenter2>.onStart()
        // Spinners are rebuilt before the banner is loaded, so selectedSpace reads the restored
        // space index.
        refresh()
        refreshBanners()
    }

    override fun takePicture() {
        iView.takePicture()
    }

    override fun selectPhoto() {
        iView.selectPhoto()
    }

    override suspend fun restoreState(bundle: Bundle?) {

        super.restoreState(bundle)

        // 节次数据
        iView.setItemListener(mediaHelper)

        // 处所数据
        iView.setDataAdapter(spaceAdapter)

        iView.setOnItemSelected(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // 加载图片列表
                iView.launch {
                    // A hatch with no map entry gets an empty space list.
                    val spaces = spacesByHatch[mediaHelper.getItem(position)] ?: ArrayList()
                    // 先清除，才能选中item
                    iView.loadItemAt(0);
                    spaceAdapter.setSpaces(spaces)
                    // 选中对应item
                    iView.loadItemAt(buildReportJson().optInt("spaceSelect").coerceAtMost(spaces.size - 1))
                    // 刷新图片列表
                    refreshBanners()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        iView.setOnPageChanged {
            refreshBanners()
        }

        // The event is keyed by the class's qualified name, with "def" used if there is none.
        LiveEventBus.get(VdsEvent::class.qualifiedName ?: "def", VdsEvent::class.java).observe(iView.baseActivity, Observer {
            when(it.action) {
                VdsEvent.Action.REFRESH -> iView.launch {
                    // Only hatches and spaces are rebuilt here. The banner is reloaded when the
                    // resulting selection callbacks fire.
                    refresh() // 刷新节次和处所
                }
                else -> {}
            }
        })

        // Adapters and listeners are attached first, so the selections restored by loadData
        // trigger the listeners above.
        refresh()
        loadData()
    }

    override suspend fun loadData() {
        super.loadData()
        buildReportJson().let {
            iView.setStatusType(it.optInt("hatchSelect"))
            iView.loadItemAt(it.optInt("spaceSelect"))
        }
    }

    override suspend fun refresh() = withContext(Dispatchers.Main) {
        spacesByHatch.clear()
        // A synthetic "overall photo" hatch with one matching space is inserted first.
        // mutableMapOf keeps insertion order, so it is always hatch 0 unless the repository
        // returns the same key and replaces its spaces.
        spacesByHatch[ResUtils.getString(R.string.overall_photo)] =
            listOf(
                VesselSpace()
                    .apply {
                        spaceName = ResUtils.getString(R.string.overall_photo)
                        hatchName = ResUtils.getString(R.string.overall_photo)
                    }
            )
        spacesByHatch.putAll(
            repository
                .getVesselSpacesGrouped(iView.task.vesselId)
        )

        // Both indexes are captured before the adapters change. Selecting 0 before setData and
        // then restoring the saved hatch keeps the selection within range of the new list.
        val selectHatch = iView.currentPage
        iView.setStatusType(0)
        mediaHelper.setData(spacesByHatch.keys.toList())
        iView.setStatusType(selectHatch)
        val selectSpace = iView.pageCount
        // 先清除，才能选中item
        iView.loadItemAt(0)
        spaceAdapter.setSpaces(spacesByHatch[mediaHelper.getItem(iView.currentPage)] ?: ArrayList())
        // 选中对应item
        iView.loadItemAt(selectSpace)
    }

    private fun refreshBanners() {
        // The same list instance is cleared and refilled, so the view and the position-based
        // handlers share it.
        bannerList.clear()
        bannerList.addAll(buildBannerInfos())
        iView.showBannerList(bannerList)
    }

    /**
     * loadData reads these keys back through buildReportJson.
     */
    override fun getExtraJson(): JSONObject {
        // Both spinner indexes are stored as plain ints. Index meaning depends on the map order
        // built in refresh, so a changed hatch list can restore a different hatch.
        return JSONObject().apply {
            put("hatchSelect", iView.currentPage)
            put("spaceSelect", iView.pageCount)
        }
    }
}
