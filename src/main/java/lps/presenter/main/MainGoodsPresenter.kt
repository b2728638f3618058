/*
 * Presenter for a goods photo screen: it registers callbacks on the LpsGoodsView, loads pack-list
 * choices from LpsGoodsModeImp into a spinner adapter, and keeps the banner list in step with
 * goods records stored by the model. Choosing a pack detail through auto-completion fills the size
 * and weight labels, reselects the spinner and reloads the banners. Activity results add or delete
 * goods records, then reload the banners. The banners list and the firstLoad flag are shared by
 * the callbacks, so banner indices and page-change handling depend on when each callback runs.
 */
package lps.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mj.app.camera.bean.MediaData
import com.mj.app.camera.view2.ImageUtil
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import app.util.AlertUtil
import app.util.AppUtils
import app.util.FileUtils
import app.image.helper.ImageHelper
import app.common.util.ResUtils
import com.mj.app.galrotor.lps.bean.LpsEvent
import com.mj.app.galrotor.lps.bean.LpsGoods
import app.lps.data.view.LpsGoodsView
import app.lps.mode.LpsGoodsModeImp
import app.lps.mode.api.LpsGoodsMode
import app.presenter.BasePresenter2
import app.ui.adapter2.SelectSpinnerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MainGoodsPresenter(iView: LpsGoodsView) : BasePresenter2(iView), HatchView {

    /**
     * 默认的模式
     */
    private val goodsModel: LpsGoodsMode = LpsGoodsModeImp()

    private val view: LpsGoodsView = iView

    /**
     * The list is cleared and refilled in place rather than replaced, so the same instance is
     * passed to setBannerData and previewMedia, and indices from the view point into it.
     */
    private var banners: MutableList<MingleBannerInfo> = mutableListOf()

    /**
     * While true, the next page-change callback is swallowed and the flag is reset. It starts true
     * so the first page change after setup is ignored, and it is set true again after a detail is
     * picked.
     */
    private var firstLoad = true

    override fun getExtraJson(): JSONObject {
        // Sends view.getMaxCount() under the key "dataType".
        return JSONObject().put("dataType", view.getMaxCount())
    }

    /**
     * 检查提单明细是否已选择
     */
    suspend fun checkMode(): Boolean {
        // Runs on Main because it may show an alert. It returns false only when the goods id is
        // above 0, the name is non-blank and no pack detail matches. An id of 0 or a blank name
        // passes without a lookup.
        return withContext(Dispatchers.Main) {
            if (view.getGoodsId() > 0 && view.getGoodsName().isNotBlank()) {
                val packDetail = getPackDetail()
                if (packDetail == null) {
                    AlertUtil.showAlert(view.baseActivity, ResUtils.getString(R.string.tip_please_select_mark)) {}
                    return@withContext false
                }
            }
            return@withContext true
        }
    }

    /**
     * 获取检查的图片模式
     */
    private fun getCheckMode(): Int {
        // The name outranks the id. Id 5 with a blank name gives 2, id 0 with name "A" gives 3,
        // both set gives 3, and neither gives 1.
        val id = view.getGoodsId()
        val name = view.getGoodsName()
        var type = 1
        if (id > 0) {
            type = 2
        }
        if (name.isNotBlank()) {
            type = 3
        }
        return type
    }

    override suspend fun onCreate(s: Bundle?) {
        super<BasePresenter2>.onCreate(s)
        // The first two callbacks open the camera or the gallery only after checkMode passes, so a
        // half-filled detail selection stops capture.
        view.showConfirmDialog {
            view.launch {
                if (checkMode()) {
                    view.takePicture()
                }
            }
        }
        view.showSaveDialog {
            view.launch {
                if (checkMode()) {
                    view.selectPhoto()
                }
            }
        }
        view.showRetryDialog {
            view.toH5Images(view.getTask(), 0)
        }
        view.showCancelDialog {
            // Without this guard, banners[index] would throw when nothing is loaded yet.
            if (banners.isEmpty()) {
                return@showCancelDialog
            }
            val index = view.getSelectedIndex()
            // The goods record found by the selected banner's path is added to the model and
            // handed to updateGoods. The result callback removes that record and copies its remark
            // into the same banner entry before the list is re-sent with that index.
            val goodsInfo = goodsModel.getGoods(banners[index].path)
            goodsModel.addGoods(goodsInfo)
            view.launch {
                view.updateGoods(goodsInfo) {
                    goodsModel.removeGoods(it)
                    //覆盖banner信息
                    val banner = banners[index]
                    banner.remark = it.imageRemark
                    view.setBannerData(banners, index)
                }
            }
        }
        // The adapter keeps this list. Refresh events later swap its data through setData.
        val list = getPlList()
        val selectSpinnerAdapter = SelectSpinnerAdapter(list)
        view.initAdapter(selectSpinnerAdapter)
        view.setPageChangeListener {
            if (firstLoad) {
                firstLoad = false
                return@setPageChangeListener
            }
            // Any later page change clears the detail input and rebuilds the completion provider.
            view.finishPage()
            view.setDetailInput("")
            detailAutoCompletion(selectSpinnerAdapter)
        }
        detailAutoCompletion(selectSpinnerAdapter)

        view.setIndexChangeListener {
            // Previews the tapped banner's path and passes the whole list along with it.
            ImageHelper.previewMedia(view.baseActivity, banners, banners[it].path, false)
        }
        MarsEventBus.observe<LpsEvent>(view.baseActivity) {
            when (it.action) {
                LpsEvent.Action.Refresh -> {
                    // The list is rebuilt on Main because getPlList suspends.
                    view.launch(Dispatchers.Main) {
                        val newList = getPlList()
                        selectSpinnerAdapter.setData(newList)
                    }
                }
                else -> {
                }
            }
        }
        // loadData is empty here, so the first banners arrive from onStart.
        loadData()
    }

    override suspend fun loadData() {

    }

    /**
     * 明细自动补全
     */
    private fun detailAutoCompletion(adapter: SelectSpinnerAdapter) {
        // Suggestions come from the model, keyed by the current task id and the typed text. The
        // second lambda handles the chosen value.
        view.setSelectProvider({
            return@setSelectProvider goodsModel.listSpaceSelectValues(view.getTask().taskId, it)
        }) { it1 ->
            view.launch(Dispatchers.Main) {
                // The detail's packing size and volume/weight go to the PL size and weight labels.
                val pack = it1.value as TaskPackListDetail
                // Packing size goes to the PL size label as length*width*height, e.g. "120*80*60".
                val des = "${pack.importLength}*${pack.importWidth}*${pack.importHeight}"
                view.setPlSize(des)
                // The PL weight label shows volume/weight with the weight divided by 1000 before
                // formatting, e.g. importWeight 2500 becomes 2.5.
                val name = with(AppUtils) {
                    "${pack.importVolume.formatDecimal()}/${(pack.importWeight / 1000.0).formatDecimal()}"
                }
                view.setPlWeight(name)

                // Re-arms the skip in the tab-change listener, so the next tab change (which
                // setBlSelection may cause) does not clear the page and rebuild the completion
                // again.
                firstLoad = true
                // Finds the spinner position whose key equals the detail's plId.
                var index = adapter.indexOfKey(pack.plId)
                // Selects the picked detail's pack list in the BL spinner.
                view.setBlSelection(index)
                //提示选择成功 拍摄
                view.setCargoName(pack.cargoName)
                refreshXBanner()
            }
        }

    }


    /**
     * 刷新Banner
     */
    private fun refreshXBanner() {

        view.launch(Dispatchers.Main) {
            // Builds a full new list first, so the shared banners list is swapped in one step at
            // the end.
            val newBannerList = ArrayList<MingleBannerInfo>()

            val mode = getCheckMode()
            val taskId = view.getTask().taskId
            val goodsId: Long
            val sval = view.getGoodsId()
            goodsId = sval
            //代码箱号、货号
            val detail = getPackDetail()
            // The detail may be null. The mode chosen by getCheckMode decides which fields the
            // model matches on.
            val images = goodsModel.listGoods(mode, taskId, goodsId, detail)
            for (image in images) {
                val mingleBannerInfo = MingleBannerInfo(
                    image.mediaType,
                    image.url,
                    image.url,
                    image.imageRemark,
                    image.path,
                    image.id,
                    image.dataId ?: -1
                )
                // The data field is set only when a non-empty cacheUrl exists.
                image.cacheUrl?.takeIf { it.isNotEmpty() }?.let {
                    mingleBannerInfo.data = image.cacheUrl
                }
                newBannerList.add(mingleBannerInfo)
            }
            banners.clear()
            banners.addAll(newBannerList)
            view.setBannerData(banners)
        }
    }

    /**
     * Builds a goods record for one captured or picked file and stores it. The area is always the
     * placeholder from createEmptyArea.
     */
    fun addGoods(name: String, path: String, type: Int) {
        val emptyArea = createEmptyArea()
        val goods = LpsGoods(
            view.getTask().taskId,
            emptyArea.name,
            emptyArea.areaId,
            path,
            type
        )
        val packDetail: TaskPackListDetail? = getPackDetail()
        //货物拍摄
        val sval = view.getGoodsId()
        // A found pack detail gives dataType 3 with its plId and plDetailId. Otherwise a goods id
        // above 0 gives dataType 2 with that id as plId. With neither, the dataType set by the
        // constructor is kept.
        if (packDetail != null) {
            goods.plDetailId = packDetail.plDetailId
            goods.plId = packDetail.plId
            goods.dataType = 3
        } else {
            if (sval > 0) {
                goods.dataType = 2
                goods.plId = sval
            }
        }
        // The path passed to the constructor is replaced by a task path built from the plId, the
        // plDetailId and the given file name.
        goods.path = FileUtils.buildTaskPath(
            TaskType.LPS,
            view.getTask().taskId,
            "goods",
            goods.getPlId(),
            goods.getPlDetailId(),
            name
        )

        goodsModel.updateGoods(goods)

    }

    private fun getPackDetail(): TaskPackListDetail? {
        // Matches on both the current goods name and the goods id.
        return goodsModel.findPackListDetail(view.getGoodsName(), view.getGoodsId())
    }

    suspend fun getPlList(): MutableList<SelectValue> {
        val list = mutableListOf<SelectValue>()
        // The first entry has key -1 and an empty TaskPackList, standing for the overall photo.
        // The task's pack lists follow it in the order the model returns them.
        list.add(SelectValue(-1, ResUtils.getString(R.string.overall_photo), "", TaskPackList()))
        val overall = goodsModel.getPackListByTask(view.getTask().taskId, view.getTask().taskType)
        overall.forEach {
            list.add(
                SelectValue(
                    it.plId,
                    it.shippingOrder,
                    it.owner,
                    it
                )
            )
        }
        return list

    }

    fun createEmptyArea() :Area{
        // Area id -1 together with the not_input string marks the goods as having no area.
        return Area().apply {
            areaId = -1
            name = ResUtils.getString(R.string.not_input)
        }
    }

    override suspend fun onStart() {
        super<BasePresenter2>.onStart()
        // Runs on every start, so records added while the screen was away appear in the banners.
        refreshXBanner()
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. The banner refresh at the end of this branch is skipped when
        // request 30003 returns without data.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    30006 -> {
                        // Each Matisse URI is stored as an overall image, named by
                        // FileUtils.getDisplayName.
                        val selectList = com.zhihu.matisse.Matisse.obtainResult(data)
                        selectList.forEach {
                            addGoods(
                                FileUtils.getDisplayName(MarsApplication.getInstance(), it),
                                it.toString(),
                                MediaType.OverallImage.type
                            )
                        }
                    }
                    30003 -> {
                        if (data == null) {
                            return
                        }
                        // A non-empty view_photo extra is treated as the key of a goods record and
                        // deleted.
                        val remove = data.getStringExtra("view_photo").orEmpty()
                        if (remove.isNotEmpty()) {
                            goodsModel.deleteGoods(remove)
                        }
                    }
                    40002 -> {
                        // Each captured media item is stored as an overall video or an overall
                        // image, based on its type, and is also saved to the gallery.
                        val mediaList = ImageUtil.getMediaList()
                        for (media in mediaList) {
                            addGoods(
                                FileUtils.getFileNameFromPath(media.data),
                                media.data,
                                if (MediaData.MediaTypeChecker.isVideo(media.type)) {
                                    MediaType.OverallVideo.type
                                } else {
                                    MediaType.OverallImage.type
                                }
                            )
                            //保存到相册
                            ImageHelper.saveImageFileToGallery(media.data)
                        }
                    }
                }
                // Reloads the banners after any handled request, so added or deleted records show
                // up.
                refreshXBanner()
            }
        }
    }
}
