/*
 * Shows a read-only detail screen for one packing-list item of the MMS task type, filling a
 * data-bound layout from a TaskPackListDetail. onCreate inflates the layout and sets up the header
 * and the image banner. The other overrides are callbacks for the PackListView and
 * TaskBaseActivity contracts, and they receive data to put into those views. Menu dialogs and
 * header-icon clicks run inside coroutines started on this activity. The edit action passes the
 * detail on to another page through PageRouter.
 */
package com.mj.app.galrotor.common.task.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.BaseTaskDetailBinding
import app.image.helper.ImageHelper
import app.member.presenter.view.ModelView
import app.task.detail.basic.BasicDetailShowPresenter as BasicDetailPresenter
import app.task.detail.basic.BasicDetailShowPresenter as DetailPresenter
import app.task.detail.basic.PackListView
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.BannerImageLoader
import app.ui.base.ActivityHost.LaunchDefaults as CoroutineLauncher
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.AppUtils
import app.util.PageRouter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.AbnormalType
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity

class BasicDetailShowActivity : TaskBaseActivity(), PackListView {
    /**
     * Assigned in onCreate, so any override that touches binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseTaskDetailBinding
    /**
     * Built at construction time with this activity as its view, before onCreate has run.
     */
    private val presenter: DetailPresenter = BasicDetailPresenter(this)

    override fun getTaskType(): Int {
        return TaskType.MMS.type
    }

    @SuppressLint("SetTextI18n")
    override fun initView(plDetail: TaskPackListDetail, adapter: AbnormalGridAdapter) {
        "${getString(R.string.detail)}${plDetail.shippingMark}".apply {
            ViewInflater.bindText(this@apply, binding.detail)
            binding.detail.text = this@apply
            binding.detail.setOnLongClickListener(ShippingMarkLongClickListener(plDetail))
        }
        // Dimensions print as length*width*height, so 40, 30 and 20 give "40*30*20".
        binding.itemSize.text = "${plDetail.importLength}*${plDetail.importWidth}*${plDetail.importHeight}"
        binding.itemVolume.text = plDetail.importVolume.toString()
        // Weight is divided by 1000 and rounded to three decimals, so 12345 shows as 12.345.
        binding.itemWeight.text = AppUtils.roundDouble(plDetail.importWeight / 1000.0, 3).toString()

        binding.address.text = plDetail.areaName
        binding.itemRuler.text = plDetail.measurerName
        binding.rulerTime.text = AppUtils.formatTime(plDetail.measureTimeStamp)
        binding.goodsName.text = plDetail.cargoName
        binding.photo.text = plDetail.photoQty.toString()
        binding.itemAbnormal.text = AbnormalType.getAbnormalString(plDetail.abnormal)
        binding.goodDes.text = plDetail.description
        binding.goodRemark.text = plDetail.remark
    }

    override fun setSameSizeDetail(size: Int) {

    }

    override fun initAddressView(
        getData: suspend (String) -> List<SelectValue>?,
        call: suspend (Any) -> Unit,
    ) {
    }

    fun showEditRemake(photoSimpleBannerInfo: MingleBannerInfo) {
    }

    override fun toEditDetailInfo(plDetail: TaskPackListDetail) {
        // Editing opens a separate page with the same detail object instead of changing this
        // screen.
        PageRouter.openBasicDetail(this, plDetail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.basic_detail_show_activity)
        binding.apply {
            this.include4.headTitle.text = getString(R.string.task_rule_pl_detail_info_show)
            this.include4.headLeft.setOnClickListener { finish() }
            this.imgs.r(BannerImageLoader())
        }
    }

    /**
     * The View parameter fits Android's signature for a layout onClick handler, and the method
     * only finishes the activity.
     */
    fun save(view: View) {
        finish()
    }

    override fun setMenu(
        menu: ArrayList<String>,
        call: (Int) -> Unit,
    ) {
        // The position picked in the menu dialog is passed straight to call.
        CoroutineLauncher.launch(this) {
            AlertUtil.showMenu(this@BasicDetailShowActivity, menu, true) { position ->
                call(position)
            }
        }
    }

    override fun setXBanner(imgData: List<MingleBannerInfo>) {
        binding.imgs.setBannerData(imgData)
        // Skipped for an empty list, so index 0 is never requested from a banner with no pages.
        if (imgData.size > 0) {
            binding.imgs.setBannerCurrentItem(0)
        }
    }

    override fun setMenuView(
        menu: Int,
        call: suspend () -> Unit,
    ) {
        binding.include4.headRight.visibility = View.VISIBLE
        ImageHelper.load(menu, binding.include4.headRight)
        binding.include4.headRight.setOnClickListener {
            // The click listener is not a suspend context, so the suspend call runs in a coroutine
            // started on this activity.
            CoroutineLauncher.launch(this@BasicDetailShowActivity) { call() }
        }
    }

    override fun getPresenter(): ModelView {
        return presenter
    }

    override fun getViewTitle(): String {
        return "\u660e\u7ec6\u8be6\u60c5"
    }
}
