/*
 * Builds and fills a three-column grid of images and videos for an ImageListView, using only
 * restoreState to do so. On the main dispatcher, restoreState first turns saved parcelables into
 * MingleBannerInfo entries. It then sets up the adapter, grid layout, spacing and header, and
 * wires item clicks. After that it observes MediaEvent posts that append more entries. The banners
 * list is shared by the adapter, the click handler and the event observer. buildDescription turns
 * each notification DTO into a multi-line caption, and the other lifecycle hooks hold no code.
 */
package app.image.banner

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.galrotor.helper.webtask.TaskNavigator
import app.util.PageRouter as ActivityNavigator
import app.util.AppUtils
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.AbnormalType
import com.mj.app.galrotor.common.bean.im.ImMediaNtfDto
import com.mj.app.galrotor.common.bean.image.ImageBannerInfo
import com.mj.app.galrotor.common.bean.image.MediaEvent
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.presenter.BasePresenter
import com.mj.app.galrotor.common.utils.image.ZoomMediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewImagePresenter(iView: ImageListView) : BasePresenter(iView),
    ImageListBaseView {
    private val view = iView
    private val adapter: ViewImageAdapter = ViewImageAdapter()
    /**
     * The only backing list: restoreState and the event callback append to it, and the same object
     * is handed to adapter.setData and to each ZoomMedia event.
     */
    private val banners = mutableListOf<MingleBannerInfo>()

    /**
     * onStart, handleActivityResult and onResume2 do nothing, so the grid is set up only if
     * restoreState is called.
     */
    override suspend fun onStart() {

    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override suspend fun onResume2() {

    }

    override suspend fun restoreState(outState: Bundle?) {
        // Views, the adapter and the item decoration are touched below, so the whole setup runs on
        // the Android main thread.
        withContext(Dispatchers.Main) {
            // A null bundle or a missing "data" key skips the conversion, and array elements of
            // any other type are ignored.
            outState?.getParcelableArray("data")?.forEach {
                when (it) {
                    is MingleBannerInfo -> {
                        banners.add(it)
                    }
                    is ImageBannerInfo -> {
                        // Saved ImageBannerInfo entries are rebuilt as DetailImage items, with
                        // it.data given as both the second and third arguments.
                        val banner = MingleBannerInfo(
                            MediaType.DetailImage.type,
                            it.data,
                            it.data,
                            it.remark,
                            it.path,
                            it.id,
                            it.imageId
                        )
                        banners.add(banner)
                    }
                }
            }
            view.setListAdapter(adapter)
            // Offsets are pixels: each cell gets 5 on the left and right, 0 on top and 10 below.
            val itemSpace = 5
            view.setHasFixedSize(false)
            view.setLayoutManager(GridLayoutManager(view.activity, 3))
            view.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(itemSpace, 0, itemSpace, itemSpace * 2)
                }
            })
            view.initHeadView()
            // Videos open through ImageHelper using item.data as a string. Images start
            // ZoomMediaActivity with an empty bundle and post the full banners list plus the
            // clicked path. Any other type does nothing.
            adapter.setOnItemClick { item, position ->
                when {
                    MediaType.isVideo(item.type) -> {
                        ImageHelper.openFile(view.activity, item.data.toString())
                    }
                    MediaType.isImage(item.type) -> {
                        ActivityNavigator.instance.startActivity2(
                            view.activity,
                            bundleOf(),
                            ZoomMediaActivity::class.java
                        )
                        MarsEventBus.post(
                            MediaEvent(MediaEvent.Action.ZoomMedia, banners, item.path, true)
                        )
                    }
                }
            }
            adapter.setData(banners)
            // Observation is bound to the view's activity. Only ViewMedia events whose payload is
            // a MutableList are handled.
            MarsEventBus.observeSticky<MediaEvent>(this@ViewImagePresenter.view.activity) {
                val data = it.data
                if (it.action == MediaEvent.Action.ViewMedia && data is MutableList<*>) {
                    val imDto = data.firstOrNull()
                    // The task photo button is set only when the first element is an ImMediaNtfDto
                    // with taskId and taskType both above 0.
                    if (imDto is ImMediaNtfDto && imDto.taskId > 0 && imDto.taskType > 0) {
                        //返回的任务拍照按钮
                        view.setRightViewClick {
                            TaskNavigator.openTaskPhoto(
                                view.activity,
                                imDto.taskId,
                                imDto.taskType,
                                -1
                            )
                        }
                    }
                    // Every handled event appends its ImMediaNtfDto items without removing earlier
                    // ones, so delivering the same event twice lists its media twice. dataId fills
                    // both id arguments.
                    data.forEach {
                        if (it is ImMediaNtfDto) {
                            banners.add(
                                MingleBannerInfo(
                                    it.mediaType,
                                    it.url,
                                    it.frontCover,
                                    buildDescription(it),
                                    it.path,
                                    it.dataId,
                                    it.dataId
                                )
                            )
                        }
                    }
                    // The whole list is passed again after appending so the grid shows the new
                    // entries.
                    view.launch {
                        adapter.setData(banners)
                    }
                }
            }
        }
    }

    /**
     * Each non-blank text field adds its label, value and a newline, in fixed order. abnormal and
     * dataTimeStamp count only when above 0. For example, hatchNo "3" plus tag "A" gives the hatch
     * label + "3\n", then the photo tag label + "：A\n". If every field is blank or 0, the result
     * is "".
     */
    private fun buildDescription(it: ImMediaNtfDto): String {
        var content = ""
        if (it.hatchNo.isNotBlank()) {
            content += "${ResUtils.getString(R.string.hatch)}${it.hatchNo}\n"
        }
        if (it.vesselSpaceName.isNotBlank()) {
            content += "${ResUtils.getString(R.string.lps_space)}${it.vesselSpaceName}\n"
        }
        if (it.plNumber.isNotBlank()) {
            content += "${ResUtils.getString(R.string.bl)}${it.plNumber}\n"
        }
        if (it.shippingMark.isNotBlank()) {
            content += "${ResUtils.getString(R.string.detail)}${it.shippingMark}\n"
        }
        if (it.areaName.isNotBlank()) {
            content += "${ResUtils.getString(R.string.site)}${it.areaName}\n"
        }
        // The abnormal code is shown as the text from AbnormalType, not as the number.
        if (it.abnormal > 0) {
            content += "${ResUtils.getString(R.string.abnormal)}：${
                AbnormalType.getAbnormalString(it.abnormal)
            }\n"
        }
        if (it.imageRemark.isNotBlank()) {
            content += "${ResUtils.getString(R.string.remark)}：${
                it.imageRemark
            }\n"
        }
        if (it.tag.isNotBlank()) {
            content += "${
                ResUtils.getString(R.string.photo_tag)
            }：${it.tag}\n"
        }
        if (it.importSize.isNotBlank()) {
            content += "${
                ResUtils.getString(R.string.pl_size)
            }：${it.importSize}\n"
        }
        if (it.realSize.isNotBlank()) {
            content += "${
                ResUtils.getString(R.string.real_s)
            }：${it.realSize}\n"
        }
        if (it.licensePlateNumber.isNotBlank()) {
            content += "${
                ResUtils.getString(R.string.word_plate_number)
            }${it.licensePlateNumber}\n"
        }
        // The date line comes last and has no trailing newline, unlike the others.
        if (it.dataTimeStamp > 0) {
            content += "${
                ResUtils.getString(R.string.word_date)
            }：${
                AppUtils.formatTime(it.dataTimeStamp)
            }"
        }

        return content
    }

    /**
     * finish, onStop, onPause and onDestroy run no code, so banners and the adapter keep their
     * contents until the presenter is dropped.
     */
    override fun finish() {

    }

    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }
}
