/*
 * Shows one MMS pack-list detail read-only: sizes, volume, weight, location, measurer, images and
 * remarks. onCreate must run first because it assigns binding, which every view callback from the
 * presenter writes into. The presenter, created with this activity as its view, calls initView,
 * initXBanner and setXBanner to fill the screen, and the other view callbacks have empty bodies
 * here. Both ways out, the header back button and save, just finish the activity.
 */
package com.mj.app.galrotor.mms.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.member.presenter.view.ModelView
import com.mj.app.galrotor.common.bean.AbnormalType
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import app.view.util.ViewInflater
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.databinding.DetailBaseBinding
import app.galrotor.pack.view.PackDetailView
import app.galrotor.pack.view.PackSaveView
import app.mms.detail.presenter.MmsDetailEditPresenter
import app.util.AlertUtil
import app.util.AppUtils
import app.util.TaskUtil
import app.image.helper.ImageHelper
import app.common.util.ResUtils

class MmsDetailShowActivity : TaskBaseActivity(), PackDetailView {
    /**
     * Created at construction, before onCreate, so it must not call back into the view until
     * binding is set, or the lateinit access throws.
     */
    private val controller: PackSaveView = MmsDetailEditPresenter(this)
    private lateinit var binding: DetailBaseBinding

    override fun getTaskType(): Int {
        return TaskType.MMS.type
    }

    override fun getViewTitle(): String {
        return "打尺-明细详情"
    }

    @SuppressLint("SetTextI18n")
    override fun initView(plDetail: TaskPackListDetail, adapter: AbnormalGridAdapter, isGroup: Boolean) {
        val shipText = getString(R.string.detail) + plDetail.shippingMark
        ViewInflater.setTextWithStyle(shipText, binding.detail)
        binding.detail.setText(shipText)
        // The clipboard gets only the shipping mark, without the detail label prefix; returning
        // true consumes the long press.
        binding.detail.setOnLongClickListener {
            AppUtils.copyToClipboard(plDetail.shippingMark)
            AlertUtil.showToast(ResUtils.getString(R.string.copy_success))
            true
        }

        binding.itemSize.setText("${plDetail.importLength}*${plDetail.importWidth}*${plDetail.importHeight}")
        binding.itemVolume.setText(plDetail.importVolume.toString())
        // importWeight is divided by 1000 and rounded to three places, so 12345 shows as 12.345.
        binding.itemWeight.setText(AppUtils.roundDouble(plDetail.importWeight / 1000.0, 3).toString())
        binding.address.setText(plDetail.areaName)
        binding.itemRuler.setText(plDetail.measurerName)
        binding.rulerTime.setText(AppUtils.formatRelativeTime(plDetail.measureTimeStamp))
        binding.goodsName.setText(plDetail.cargoName)
        binding.photo.setText(plDetail.photoQty.toString())
        binding.itemAbnormal.setText(AbnormalType.getAbnormalString(plDetail.abnormal))
        binding.goodDes.setText(plDetail.description)
        binding.goodRemark.setText(plDetail.remark)

        // Status 0 shows the import sizes and import volume; any other status shows the real
        // sizes, with realVolume passed through TaskUtil.roundValue.
        if (plDetail.status == 0) {
            binding.realSize.setText("${plDetail.importLength}*${plDetail.importWidth}*${plDetail.importHeight}/${plDetail.importVolume}")
        } else {
            binding.realSize.setText(
                "${plDetail.realLength}*${plDetail.realWidth}*${plDetail.realHeight}/${TaskUtil.roundValue(plDetail.realVolume)}",
            )
        }
    }

    override fun initAddressView(
        getData: suspend (String) -> List<SelectValue>,
        call: suspend (Any) -> Unit,
    ) {
    }

    override fun initXBanner(
        adapter: MingleBannerLoader,
        call: (Int) -> Unit,
    ) {
        binding.imgs.loadImage(adapter)
        // Clicks report only the position to the presenter's callback; setXBanner also installs an
        // item click listener on the same banner.
        binding.imgs.setOnItemClickListener { _, _, _, position ->
            call(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ruler_show)
        binding.include4.headTitle.setText(getString(R.string.task_rule_pl_detail_info_show))
        binding.include4.headBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Closes the screen like the header back button; nothing is saved from here.
     */
    fun save(view: View) {
        finish()
    }

    override fun setXBanner(imgData: MutableList<MingleBannerInfo>) {
        binding.imgs.setBannerData(R.layout.xbanner_item_mingle, imgData)
        // Selecting item 0 is skipped for an empty list, where there is no page to show.
        if (imgData.size > 0) {
            binding.imgs.setBannerCurrentItem(0)
        }
        // The clicked position indexes imgData, and that item's path decides which image the
        // preview opens on.
        binding.imgs.setOnItemClickListener { _, _, _, position ->
            ImageHelper.previewImage(this, imgData, imgData[position].path)
        }
    }

    override fun setSameSizeDetail(size: Int) {
    }

    override fun showEditRemake(info: MingleBannerInfo) {}

    override fun setTakePhotoClickListener(call: Activity.() -> Unit) {
    }

    fun showTip(
        msg: String,
        key: String,
        call: () -> Unit,
    ) {
    }

    override fun getPresenter(): ModelView {
        return controller
    }
}
