/*
 * Holds the state for a screen that edits one pack-list detail: the detail record, its task, the
 * grouped vessel spaces and the list of media entries shown to the user. loadDetail has to run
 * first, because every add and refresh method stops when detail has no value. Captured or picked
 * media are turned into goods or loading records, saved through one of two repositories, and then
 * put at the front of mediaListLiveData. The refresh methods instead rebuild that list from stored
 * records, and they can sync and reload once.
 */
package app.lps.view.switchmap.simple

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lps.mode.LpsGoodsModeImp
import app.lps.mode.LpsLoadingModeImp
import app.util.FileUtils
import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LoadingType
import com.mj.app.galrotor.lps.bean.LpsData
import com.mj.app.galrotor.lps.bean.LpsGoods
import com.mj.app.galrotor.lps.view.LpsDetailEditActivity.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LpsDetailEditViewModel : ViewModel() {
    private val cargoRepository = LpsGoodsModeImp()
    private val loadingRepository = LpsLoadingModeImp()
    val detail = MutableLiveData<TaskPackListDetail>()
    val taskLiveData = MutableLiveData<Task>()
    val vesselSpaceMapLiveData = MutableLiveData<Map<String, List<VesselSpace>>>()
    /**
     * Starts as an empty mutable list, so the add methods have a list to append to before any
     * refresh has run.
     */
    val mediaListLiveData = MutableLiveData<List<MingleBannerInfo>>().apply {
        value = arrayListOf()
    }

    fun addCargoMedia(data: List<MediaData>) {
        viewModelScope.launch(Dispatchers.Main) {
            val originList = mediaListLiveData.value ?: arrayListOf()
            // The list is changed in place and then assigned back at the end, so that observers
            // are notified.
            val newList = originList as MutableList<MingleBannerInfo>

            val packList = data.map {
                // Detail is checked for each item. Returning from launch here ends the coroutine
                // before anything is saved or shown. With empty data no check happens, and the
                // current list is simply assigned again.
                val id = detail.value ?: return@launch

                val path = FileUtils.buildTaskPath(TaskType.LPS, id.taskId, "goods", id.plId, id.plDetailId, FileUtils.getFileNameFromPath(it.data))

                // Media types the checker reports as video become overall video; everything else
                // becomes overall image.
                val type = if (MediaData.MediaTypeChecker.isVideo(it.type)) {
                    MediaType.OverallVideo.type
                } else {
                    MediaType.OverallImage.type
                }

                LpsGoods(id, it.data, path, type)
            }


            packList.forEach { mediaGoods ->
                cargoRepository.updateGoods(mediaGoods)
            }
            // New entries go in front and keep their given order, for example [A, B] plus [x, y]
            // gives [x, y, A, B].
            newList.addAll(0, packList.map { it.transform() })


            mediaListLiveData.value = newList
        }
    }

    /**
     * URI variant of addCargoMedia. The stored path takes its file name from the URI's display
     * name, the URI string is kept as the source, and every entry is typed as an image.
     */
    fun addCargoSelectMedia(data: List<Uri>) {
        viewModelScope.launch(Dispatchers.Main) {
            val originList = mediaListLiveData.value ?: arrayListOf()
            val newList = originList as MutableList<MingleBannerInfo>

            val packList = data.map {
                val id = detail.value ?: return@launch

                val path = FileUtils.buildTaskPath(TaskType.LPS, id.taskId, "goods", id.plId, id.plDetailId, FileUtils.getDisplayName(MarsApplication.context, it))

                val type = MediaType.OverallImage.type

                LpsGoods(id, it.toString(), path, type)
            }


            packList.forEach { mediaGoods ->
                cargoRepository.updateGoods(mediaGoods)
            }
            newList.addAll(0, packList.map { it.transform() })


            mediaListLiveData.value = newList
        }
    }

    fun addLoadingMedia(data: List<MediaData>, vesselSpace: VesselSpace, loading: LoadingType) {
        viewModelScope.launch(Dispatchers.Main) {
            // Detail is checked once before mapping, so with no detail nothing is stored or shown,
            // even for empty input.
            val id = detail.value ?: return@launch

            val originList = mediaListLiveData.value ?: arrayListOf()
            val newList = originList as MutableList<MingleBannerInfo>

            val lpsData = data.map {
                val path = FileUtils.buildTaskPath(TaskType.LPS, id.taskId, "loading", id.plId, id.plDetailId, FileUtils.getFileNameFromPath(it.data))

                val type = if (MediaData.MediaTypeChecker.isVideo(it.type)) {
                    MediaType.OverallVideo.type
                } else {
                    MediaType.OverallImage.type
                }

                // Each record carries the chosen vessel space and loading type, and it is saved
                // through the loading repository rather than the goods one.
                LpsData(id, it.data, path, type, vesselSpace, loading)
            }

            lpsData.forEach { data ->
                loadingRepository.saveData(data)
            }

            newList.addAll(0, lpsData.map { it.transform() })

            mediaListLiveData.value = newList

        }
    }

    /**
     * URI variant of addLoadingMedia: the file name comes from the display name and every entry is
     * typed as an image.
     */
    fun addLoadingSelectMedia(data: List<Uri>, vesselSpace: VesselSpace, loading: LoadingType) {
        viewModelScope.launch(Dispatchers.Main) {
            val id = detail.value ?: return@launch

            val originList = mediaListLiveData.value ?: arrayListOf()
            val newList = originList as MutableList<MingleBannerInfo>

            val lpsData = data.map {
                val path = FileUtils.buildTaskPath(TaskType.LPS, id.taskId, "loading", id.plId, id.plDetailId, FileUtils.getDisplayName(MarsApplication.context, it))

                val type = MediaType.OverallImage.type

                LpsData(id, it.toString(), path, type, vesselSpace, loading)
            }

            lpsData.forEach { data ->
                loadingRepository.saveData(data)
            }

            newList.addAll(0, lpsData.map { it.transform() })

            mediaListLiveData.value = newList

        }
    }

    /**
     * Hands the path straight to the goods repository's deleteGoods on the caller's thread, with
     * no coroutine.
     */
    fun saveCargoPath(path:String){
        cargoRepository.deleteGoods(path)
    }

    fun saveLoadingPath(path:String){
        loadingRepository.deleteFile(path)
    }

    /**
     * Three steps run in order on Main, and each IO block reads the value the step before it has
     * just set: first detail, then the task found by the detail's taskId and taskType, then the
     * vessel spaces. If a step yields null, the later steps store null as well.
     */
    fun loadDetail(id: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            detail.value = withContext(Dispatchers.IO) {
                cargoRepository.getPackListDetailById(id)
            }

            taskLiveData.value = withContext(Dispatchers.IO) {
                val packDetail = detail.value ?: return@withContext null

                cargoRepository.getTaskByPosition(packDetail.taskId, packDetail.taskType)
            }

            vesselSpaceMapLiveData.value = withContext(Dispatchers.IO) {
                val task = taskLiveData.value ?: return@withContext null
                val vesselId = task.vesselId ?: return@withContext null
                // The vessel is synced before the grouped spaces are read, so the map reflects
                // that sync.
                cargoRepository.syncVessel(vesselId)
                cargoRepository.getVesselSpacesGrouped(taskLiveData.value?.vesselId ?: return@withContext null)
            }
        }
    }


    /**
     * Runs on IO and switches to Main only to publish the list. The published list replaces the
     * current one rather than extending it.
     */
    fun refreshCargoInfo(sync: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = detail.value ?: return@launch

            val packList = cargoRepository.listGoods(detail.value ?: return@launch)
            val newList = arrayListOf<MingleBannerInfo>()

            packList.forEach { mediaGoods: LpsGoods ->
                newList.add(mediaGoods.transform())
            }

            withContext(Dispatchers.Main) {
                mediaListLiveData.value = newList.toMutableList()
            }
            if (sync) {
                // After the sync the method calls itself with sync false. That starts a second
                // coroutine which reloads the list from stored goods exactly once, so the list is
                // published twice.
                cargoRepository.syncData(id.taskId, id.plId, id.plDetailId, 3)
                refreshCargoInfo()
            }
        }
    }

    fun refreshLoadingInfo(vesselSpace: VesselSpace, sync: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = detail.value ?: return@launch
            val spaceId = vesselSpace.spaceId
            // Only loading records stored under the given space id are listed.
            val loadingData = loadingRepository.listData(detail.value ?: return@launch, spaceId)
            val newList = arrayListOf<MingleBannerInfo>()
            loadingData.forEach { mediaGoods: LpsData ->
                newList.add(mediaGoods.transform())
            }
            withContext(Dispatchers.Main) {
                mediaListLiveData.value = newList.toMutableList()
            }
            if (sync) {
                // As in refreshCargoInfo, the self-call with sync false reloads the space's list
                // once after syncing.
                loadingRepository.syncData(id.taskId, id.plId, id.plDetailId, 3)
                refreshLoadingInfo(vesselSpace)
            }
        }
    }

    /**
     * 更新 图片备注
     */
    fun updateRemark(target: MingleBannerInfo, dataType: DataType) {
        viewModelScope.launch(Dispatchers.IO) {
            // Data types other than the two handled here leave everything unchanged.
            when (dataType) {
                DataType.CARGO_INFO -> {
                    val goods = cargoRepository.getGoods(target.path)
                    goods.imageRemark = target.remark
                    cargoRepository.removeGoods(goods)
                }

                DataType.LOADING_INFO -> {
                    // The loading record is looked up by the banner's path. When none is found,
                    // the remark is not stored anywhere.
                    val data = loadingRepository.loadData(target.path)
                    if (data != null) {
                        data.imageRemark = target.remark
                        loadingRepository.cacheData(data)
                    }
                }

                else -> {}
            }
        }
    }

}
