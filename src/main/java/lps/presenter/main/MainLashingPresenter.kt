/*
 * Manages the lashing-material screen for one task. It loads the materials of the selected type
 * into the adapter, treats the view's current index as the selected material, and saves captured
 * or picked media against that material. onCreate refreshes the data, wires the view's listeners,
 * loads the Timber materials and then restores the saved type and index. Each activity result,
 * start and type or page change ends in refreshBanner, which reloads the current material's images
 * off the main thread. The listeners and helpers all read the shared materials and banners lists.
 */
package lps.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.cache.sync.DataStatus
import app.image.helper.ImageHelper
import app.lps.adapter.LashingMaterialAdapter
import app.lps.data.view.LashingMaterialView
import app.lps.mode.LpsLashingModeImp
import app.lps.mode.api.LashingMaterialMode
import app.presenter.BasePresenter2
import app.common.page.PresenterLifecycle
import com.mj.app.camera.view2.ImageUtil
import app.util.FileUtils
import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.LashingMaterial
import com.mj.app.galrotor.common.bean.LashingMaterialImageDo
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.report.util.logMessage

/**
 * 系固
 */
class MainLashingPresenter(private val iView: LashingMaterialView) : BasePresenter2(iView),
    PresenterLifecycle {

    /**
     * Starts empty and is filled only through setData with the materials list.
     */
    private val materialAdapter = LashingMaterialAdapter(ArrayList())

    /**
     * Holds the materials of the selected type. Every lookup by iView.getCurrentIndex() reads this
     * list, so it is replaced in place rather than reassigned.
     */
    private val materials: MutableList<LashingMaterial> = arrayListOf()
    private val interactor: LashingMaterialMode = LpsLashingModeImp()
    /**
     * Holds the images shown for the current material. The index listener reads banners[index], so
     * it must match what showBanners last received.
     */
    private val banners = mutableListOf<MingleBannerInfo>()

    override suspend fun onCreate(bundle: Bundle?) {
        super<BasePresenter2>.onCreate(bundle)

        // Runs before the first listLashingMaterials call below.
        interactor.refreshLashingMaterials()

        // A new type replaces the list and resets the tab to 0 only when the list is non-empty.
        // The banner reload runs through iView.launch because refreshBanner is suspending.
        iView.setTypeSelectListener { type ->
            materials.clear()
            materials.addAll(interactor.listLashingMaterials(type))
            materialAdapter.setData(materials)
            if (materials.isNotEmpty()) {
                iView.setTabIndex(0)
            }

            iView.launch {
                refreshBanner()
            }
        }

        // Acts only while this view is current. It re-registers the select providers and reloads
        // the banners for the newly indexed material.
        iView.setPageChangeListener { index ->
            if (iView.isCurrentView()) {
                iView.refreshList()
                normsAutoComplete()

                iView.launch {
                    refreshBanner()
                }
            }
        }

        // Opens a preview over the whole banner list, starting at the tapped item's path.
        iView.setIndexChangeListener { index ->
            ImageHelper.previewMedia(
                iView.baseActivity,
                banners,
                banners[index].path,
                false
            )
        }

        // The camera and gallery results come back through handleActivityResult under codes 40002
        // and 30006.
        iView.setSaveListener {
            iView.takePicture()
        }
        iView.setDeleteListener {
            iView.selectPhoto()
        }
        iView.setCancelListener {
            iView.toH5Images(iView.task, 3)
        }

        iView.setAdapter(materialAdapter)

        // The Timber list is loaded first, so an index always has a list to refer to before
        // reSetViewStatus applies the saved type and index.
        materials.clear()
        materials.addAll(interactor.listLashingMaterials(LashingMaterial.Type.Timber))
        materialAdapter.setData(materials)

        reSetViewStatus()

        normsAutoComplete()
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)

        // Non-OK results return here, so they also skip the banner refresh at the end.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // photo viewer returned the path of a removed image
            30003 -> {
                data ?: return
                // A missing extra becomes an empty string, and nothing is deleted.
                val path = data.getStringExtra("view_photo") ?: ""
                if (path.isNotEmpty()) {
                    interactor.deleteLashingMaterial(path)
                }
            }
            // images picked from the gallery
            30006 -> {
                // Each picked URI is stored as an overall image, with the URI string as cacheUrl
                // and its display name as the file name.
                val list = com.zhihu.matisse.Matisse.obtainResult(data)
                list.forEach { uri ->
                    val filename = FileUtils.getDisplayName(MarsApplication.context, uri)
                    addMaterialImage(
                        filename,
                        uri.toString(),
                        MediaType.OverallImage.type
                    )
                }
            }
            // media taken with the camera
            40002 -> {
                ImageUtil.getMediaList().forEach { media ->
                    val path = media.data
                    val filename: String = FileUtils.getFileNameFromPath(path)
                    // Video media maps to OverallVideo and everything else to OverallImage. Each
                    // item is also copied to the gallery.
                    val mediaType = if (MediaData.Type.isVideo(media.type)) MediaType.OverallVideo.type
                    else MediaType.OverallImage.type
                    addMaterialImage(
                        filename, path, mediaType
                    )
                    ImageHelper.saveImageFileToGallery(path)
                }
            }
        }
        // Reached for every OK result, including request codes not matched above.
        refreshBanner()
    }

    override suspend fun onStart() {
        super<BasePresenter2>.onStart()
        refreshBanner()
    }

    /**
     * Writes the same two keys that reSetViewStatus reads back with optInt. A missing key there
     * yields 0, which selects type 0 at index 0.
     */
    override fun getExtraJson(): JSONObject {
        val extra = JSONObject()
        extra.put("MaterialIndex", iView.getCurrentIndex())
        extra.put("setMaterialType", iView.getLashingCount())
        return extra
    }

    override suspend fun reSetViewStatus() {
        super.reSetViewStatus()
        val extra = buildReportJson()
        iView.selectLashing(extra.optInt("setMaterialType"))
        iView.setCurrentIndex(extra.optInt("MaterialIndex"))
    }

    /**
     * typeProvider lists select values for the current material from the given input, or an empty
     * list when the index is outside materials. nameProvider does nothing.
     */
    private fun normsAutoComplete() {
        iView.setSelectProvider(
            typeProvider = { it ->
                materials.getOrNull(iView.getCurrentIndex())?.let { material -> interactor.listLashingSelectValues(material, it) } ?: emptyList()
            },
            nameProvider = { value ->

            }
        )
    }

    private fun addMaterialImage(
        fileName: String,
        cacheUrl: String,
        mediaType: Int
    ) {
        val taskType = TaskType.LPS
        val taskId: Long = iView.task.taskId
        // The stored path is built from the task id and the file name under the "lashing" folder.
        // cacheUrl keeps the source location.
        val path: String = FileUtils.buildTaskPath(
            taskType,
            taskId,
            "lashing",
            -1L,
            -1L,
            fileName
        )

        // New media always attaches to the material at the current index; nothing is saved when
        // that index is outside the list.
        val currentMaterial = materials.getOrNull(iView.getCurrentIndex()) ?: return
        // The record is marked DATA_STATUS_CREATE. A null unite is stored as an empty string.
        val materialImageDo = LashingMaterialImageDo().also {
            it.taskId = taskId
            it.materialId = currentMaterial.id
            it.norms = iView.getLashingName()
            it.materialType = currentMaterial.materialType
            it.materialName = currentMaterial.materialName
            it.unite = currentMaterial.unite ?: ""
            it.path = path
            it.cacheUrl = cacheUrl
            it.mediaType = mediaType
            it.status = DataStatus.DATA_STATUS_CREATE.code
        }
        interactor.saveLashingImage(materialImageDo)
    }

    private suspend fun refreshBanner() {
        // The whole refresh runs on Main, and only the image query switches to IO. As a result,
        // materials, banners and the view are touched on one thread.
        withContext(Dispatchers.Main) {
            // With no material selected (none listed) the banner is cleared.
            val currentMaterial = materials.getOrNull(iView.getCurrentIndex())
            val loaded = if (currentMaterial == null) emptyList<MingleBannerInfo>() else {
                val taskId = iView.task.taskId
                withContext(Dispatchers.IO) {
                    interactor.listLashingImages(currentMaterial, taskId)
                        .map(LashingMaterialImageDo::toMingleBannerInfo)
                }
            }
            banners.clear()
            banners.addAll(loaded)
            logMessage("加载图片${banners.size}")
            // A copy is passed, so the view never holds the list that the next refresh clears.
            iView.showBanners(ArrayList(banners))
        }
    }

}
