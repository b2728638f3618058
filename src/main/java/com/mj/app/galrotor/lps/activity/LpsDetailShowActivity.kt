/*
 * Shows a read-only detail screen for one pack-list item. onCreate hands LpsDetailPresenter the id
 * from getId("PackList_Detail_Id") and the banner view, then initView reads getDetail() and fills
 * the labels. The id must be set before initView runs, because initView reads the detail
 * immediately.
 */
package com.mj.app.galrotor.lps.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackListDetail
import app.view.util.ViewInflater as DialogHelper
import core.shared.app.base.detail.presenter.LpsDetailPresenter
import app.util.AppUtils as DownloadUtils
import app.util.TaskUtil as MemberNavigator
import com.mj.app.galrotor.common.bean.AbnormalType

class LpsDetailShowActivity : LpsBaseActivity() {
    /**
     * Built with this activity at field initialisation, before onCreate.
     */
    val controller: LpsDetailPresenter = LpsDetailPresenter(this)
    private fun initHead() {
        findViewById<ImageView?>(R.id.head_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<TextView?>(R.id.head_title).setText(getString(R.string.good_des))
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val detail: TaskPackListDetail = controller.getDetail()
        val s: String = getString(R.string.shippingMark) + detail.shippingMark
        // The text is the shipping-mark label followed by the detail's shipping mark.
        DialogHelper.setHighlightText(s, findViewById<TextView>(R.id.detail))
        findViewById<TextView?>(R.id.detail).setText(s)
        val item_size: TextView = findViewById<TextView>(R.id.item_size)
        val item_volume: TextView = findViewById<TextView>(R.id.item_volume)
        val item_weight: TextView = findViewById<TextView>(R.id.item_weight)
        val item_location: TextView = findViewById<TextView>(R.id.address)
        val good_name: TextView = findViewById<TextView>(R.id.goods_name)
        val item_pl_images: TextView = findViewById<TextView>(R.id.photo)
        val item_abnormal: TextView = findViewById<TextView>(R.id.item_abnormal)
        val item_ruler: TextView = findViewById<TextView>(R.id.item_ruler)
        val ruler_time: TextView = findViewById<TextView>(R.id.ruler_time)
        // Import size is shown as length*width*height, e.g. 100*50*40.
        item_size.setText(detail.importLength.toString() + "*" + detail.importWidth + "*" + detail.importHeight)
        item_volume.setText(detail.importVolume.toString())
        // Import weight is divided by 1000 and kept to 3 decimals, so 12345 shows as 12.345.
        item_weight.setText(DownloadUtils.keepDecimal(detail.importWeight / 1000.0, 3)
            .toString())
        item_location.setText(detail.areaName)
        item_ruler.setText(detail.measurerName)
        ruler_time.setText(DownloadUtils.formatDate(detail.measureTimeStamp))
        good_name.setText(detail.cargoName)
        item_pl_images.setText(detail.photoQty.toString())
        item_abnormal.setText(AbnormalType.getAbnormalString(detail.abnormal))
        findViewById<TextView?>(R.id.good_des).setText(detail.description)
        findViewById<TextView?>(R.id.good_remark).setText(detail.remark)
        // A status of 0 shows the import dimensions and import volume; any other status shows the
        // real dimensions with the volume passed through roundValue, e.g. 100*50*40/0.2.
        if (detail.status == 0) findViewById<TextView?>(R.id.real_size).setText(detail.importLength.toString() + "*" + detail.importWidth + "*" + detail.importHeight + "/" + detail.importVolume
        ) else findViewById<TextView?>(R.id.real_size).setText(detail.realLength.toString() + "*" + detail.realWidth + "*" + detail.realHeight + "/" + MemberNavigator.roundValue(
            detail.realVolume)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lpsdetail_show)
        // The order matters: the id first, then the banner view, then initView, which reads the
        // detail, then the header.
        controller.setPackListId(getId("PackList_Detail_Id"))
        controller.setBanner(findViewById(R.id.imgs))
        initView()
        initHead()
    }

    /**
     * Save only closes the screen and writes no data.
     */
    fun save(view: View) {
        finish()
    }
}
