/*
 * Shows one pack-list detail and handles its edit, delete and photo actions. onCreate reads an id
 * from the bundle and loads the detail, then its task, then its pack list from the repository. The
 * view is finished as soon as any of these lookups returns null. Once all three load, it wires the
 * view: the banner list, the photo grid selection, the address selector, the count of sibling
 * details and an overflow menu. The banners list is shared state. refuseImages refills it and
 * passes it to the view again, and onActivityResult calls refuseImages after a photo is deleted.
 * onCreate must complete before the other methods run, because they read the lateinit fields
 * plDetail and task.
 */
package app.task.detail.basic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.common.util.ResUtils
import app.mars.search.TaskBaseModeImp
import app.mars.search.TaskRepository
import app.member.presenter.ModelPresenter
import app.network.Net
import app.ui.adapter2.AbnormalGridAdapter
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicDetailShowPresenter(private val iView: PackListView): ModelPresenter(iView), DetailView {

    /**
     * Assigned only in onCreate after a non-null lookup. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var task: Task
    var packList: TaskPackList? = null
    private lateinit var plDetail: TaskPackListDetail
    /**
     * The same list instance is passed to setXBanner every time, and refuseImages changes it in
     * place.
     */
    private val banners = mutableListOf<MingleBannerInfo>()
    val photoManager = AbnormalGridAdapter()
    private val repository: TaskRepository = TaskBaseModeImp()

    override suspend fun onCreate(bundle: Bundle?) {
        // With no bundle the id is -1. With a bundle that lacks the key, Bundle.getLong returns 0.
        val localId = bundle?.getLong("PackList_Detail_Id") ?: -1
        val localPD = repository.getPackListDetailById(localId)
        // The lookups run in order because each later one uses the ids stored on the loaded
        // detail. An early return leaves the later fields unset.
        if (localPD == null) {
            iView.finish()
            return
        }
        plDetail = localPD
        val localTask = repository.getTaskByPosition(localPD.taskId, localPD.taskType)
        if (localTask == null) {
            iView.finish()
            return
        }
        task = localTask
        val localPL = repository.getPackListByPosition(localPD.plId, localPD.taskType)
        if (localPL == null) {
            iView.finish()
            return
        }
        packList = localPL

        // The list is still empty here. It is filled by refuseImages at the end of onCreate.
        iView.setXBanner(banners)

        // A null terminalId is passed as -1.
        repository.loadTerminalAreas(localTask.terminalId ?: -1)

        iView.initView(localPD, photoManager)

        photoManager.selectByMask(localPD.abnormal)
        // The first callback looks up options for key k using the task's terminalId. The second
        // callback does nothing.
        iView.initAddressView({ k -> repository.getSelectValues(task.terminalId, k) },
            {})
        val details = repository.getSameSizeDetail(localPD)
        // Passes the list size minus one. Three matching details give 2, and an empty list gives
        // -1.
        iView.setSameSizeDetail(details.size - 1)

        iView.setMenuView(R.drawable.menu_wirte) {
            val updateOrder: String = ResUtils.getString(R.string.title_update_detail)
            val delete: String = ResUtils.getString(R.string.menu_del_detail)
            // The callback index follows the list order: 0 is edit and 1 is delete.
            iView.setMenu(arrayListOf(updateOrder, delete)) { i ->
                when (i) {
                    0 -> {
                        // Opens the editor for this detail, then closes this screen.
                        iView.toEditDetailInfo(plDetail)
                        iView.finish()
                    }

                    1 -> {
                        AlertUtil.showConfirm(
                            iView.getActivity(),
                            ResUtils.getString(R.string.menu_del_detail),
                            ResUtils.getString(R.string.tip_del_detail_check) + plDetail.shippingMark) { yes: Boolean ->
                            if (yes) {
                                // A detail with status 0 needs one confirmation. Any other status
                                // needs a second confirmation before the same repository call.
                                if (plDetail.status == 0) {
                                    iView.launch2 {
                                        // The result is checked with Net.isSuccess. On failure
                                        // nothing is shown and the screen stays open.
                                        val responseCode = repository.buildDetailPayload(plDetail)
                                        if (Net.isSuccess(responseCode)) {
                                            AlertUtil.showMessage(
                                                iView.getActivity(),
                                                ResUtils.getString(R.string.success)
                                            ) {
                                                iView.finish()
                                            }
                                        }
                                    }
                                } else {
                                    AlertUtil.showConfirm(
                                        iView.getActivity(),
                                        ResUtils.getString(R.string.menu_del_detail),
                                        ResUtils.getString(R.string.tip_del_detail_check_again)
                                    ) { checkedAgain: Boolean ->
                                        if (checkedAgain) {
                                            iView.launch2 {
                                                val responseCode = repository.buildDetailPayload(plDetail)
                                                if (Net.isSuccess(responseCode)) {
                                                    AlertUtil.showMessage(
                                                        iView.getActivity(),
                                                        ResUtils.getString(R.string.success)
                                                    ) {
                                                        iView.finish()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        refuseImages()
    }

    suspend fun refresh() {
    }

    /**
     * Holds the camera target URI. Request 30002 uploads whatever URI it holds at that moment.
     */
    private var temporaryPhoto = Uri.parse("")
    override suspend fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        withContext(Dispatchers.Main) {
            // Cancelled results are ignored for every request code.
            if (resultCode != Activity.RESULT_OK) {
                return@withContext
            }
            when (requestCode) {
                // returned from the photo viewer
                30003 -> {
                    val p = data ?: return@withContext
                    // A missing extra becomes an empty string, which is still passed to
                    // deleteImageByPath.
                    val viewPhoto = p.getStringExtra("view_photo") ?: ""
                    repository.deleteImageByPath(viewPhoto)
                    refuseImages()
                }

                // images picked from the gallery
                30006 -> run {
                    val list = f.r.a.a.f(data)
                    // Each URI in the returned list is handed to uploadPhoto in order.
                    list.forEach {
                        uploadPhoto(it)
                    }
                }

                // camera capture stored in temporaryPhoto
                30002 -> {
                    uploadPhoto(temporaryPhoto)
                }

                // When request 10004 returns RESULT_OK, this screen closes.
                10004 -> iView.finish()
            }
        }
    }

    suspend fun refuseImages(){
        // Both the repository load and the view update run on the Main dispatcher.
        withContext(Dispatchers.Main) {
            val packListDetailBanners = repository.loadDetailBanners(plDetail)
            println("上传队列：刷新数据" + packListDetailBanners.size)
            // Clearing and refilling keeps the same list instance the view already holds.
            banners.clear()
            banners.addAll(packListDetailBanners)
            iView.setXBanner(banners)
        }
    }

    suspend fun uploadPhoto(uri: Uri) {

    }

    /**
     * Gives the ModelPresenter base class access to this presenter's repository.
     */
    override fun getModel(): TaskRepository = repository

    override fun onStop() {
        super.onStop()
    }

    override fun finish() {
    }
}
