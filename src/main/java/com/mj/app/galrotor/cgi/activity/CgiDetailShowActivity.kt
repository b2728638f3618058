/*
 * Read-only detail screen for one CGI pack-list item: it fills in the detail's text fields,
 * dimensions and abnormal label, and shows its photos in a banner. The presenter is created with
 * this activity and exposed through getPresenter. onCreate must run first so that the lateinit
 * binding exists before initView, initXBanner or setXBannerData touch it. The editing, menu and
 * camera callbacks do nothing here, and the text getters return empty strings.
 */
package com.mj.app.galrotor.cgi.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cgi.presenter.CgiDetailEditPresenter
import app.cgi.presenter.TaskMediaRefreshView
import app.task.view.TaskDetailView
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.view.util.ViewInflater
import app.databinding.TaskPackDetailBase
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.util.TaskUtil
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.AbnormalType
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

class CgiDetailShowActivity:CgiBaseActivity(), TaskDetailView {

    private val controller: TaskMediaRefreshView = CgiDetailEditPresenter(this)
    private lateinit var binding: TaskPackDetailBase

    private fun initHead(){
        binding.include4.headBack.setOnClickListener { finish() }
        binding.include4.headTitle.text = getViewTitle()
    }

    override fun getViewTitle(): String {
        return getString(R.string.task_cgi_pl_detail_info_show)
    }

    override fun initXBanner(callback: (Int) -> Unit) {
        binding.imgs.loadImage(MingleBannerLoader())

        // Item clicks pass only the clicked position index to the caller's callback.
        binding.imgs.setOnItemClickListener { _, _, _, position -> callback(position) }
    }

    override fun getPresenter(): TaskMediaRefreshView{
        return controller
    }

    override fun getAreaName(): String {
        return ""
    }

    override fun setProgressText(text: String) {

    }

    override fun setNeedFinishQty(text: String) {

    }

    override fun setCameraModeClick(call: (Boolean) -> Unit) {

    }

    override fun setCameraMode(isChecked: Boolean) {

    }

    override fun setXBannerData(imgData: List<MingleBannerInfo>) {

        binding.imgs.setBannerData(R.layout.xbanner_item_mingle, imgData)

        // Selecting item 0 is skipped for an empty list, since there is no first page to show.
        if (imgData.isNotEmpty()) {
            binding.imgs.setBannerCurrentItem(0)
        }
    }

    override fun getLicensePlateNumber(): String {
        return ""
    }

    override suspend fun initArea(terminalId: Long, call: suspend (Area) -> Unit) {

    }

    override fun getNeedFinishQty(): String {
        return ""
    }

    override fun showRevertDetail(call: (Int) -> Unit) {

    }

    @SuppressLint("SetTextI18n")
    override fun initView(plDetail: TaskPackListDetail, adapter: AbnormalGridAdapter) {
        binding.detail = plDetail

        ViewInflater.bindText(plDetail.shippingMark, binding.detailTv)

        // A long press copies the full shipping mark and returns true to consume the event.
        binding.detailTv.setOnLongClickListener {
            AppUtils.instance.copyToClipboard(plDetail.shippingMark)
            AlertUtil.showToast(ResUtils.getString(R.string.copy_success))
            true
        }

        binding.itemAbnormal.text = AbnormalType.getAbnormalString(plDetail.abnormal)
        binding.goodRemark.text = plDetail.description

        // Status 0 shows the imported size, e.g. 10*20*30/6000; any other status shows the
        // measured size, with the volume passed through TaskUtil.roundValue.
        if (plDetail.status == 0) {
            binding.realSize.text = "${plDetail.importLength}*${plDetail.importWidth}*${plDetail.importHeight}/${plDetail.importVolume}"
        } else {
            binding.realSize.text =
                "${plDetail.realLength}*${plDetail.realWidth}*${plDetail.realHeight}/${TaskUtil.roundValue(plDetail.realVolume)}"
        }
    }

    override fun toEditDetailInfo(plDetail: TaskPackListDetail) {

    }

    /**
     * Opens the photo viewer for the given banner items, passing path through to
     * ImageHelper.viewPhotos unchanged.
     */
    fun goViewPhotoWithXBanner(imgData: List<MingleBannerInfo>, path: String) {
        ImageHelper.viewPhotos(this, imgData, path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before initHead, which reads the header views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.cgi_activity_detail_show)
        initHead()
    }

    /**
     * Takes a View so a layout can bind it as a click handler; saving here only closes the screen.
     */
    fun save(view: View){
        finish()
    }

    override fun getRemark(): String {
        return ""
    }

    override fun showEditRemake(photo: TaskImages, callback: (TaskImages) -> Unit) {

    }

    override fun setMenu(menu: ArrayList<String>, call: (Int) -> Unit) {

    }

    override suspend fun setOnMenuClickListener(menu: Int, call: () -> Unit) {

    }
}
