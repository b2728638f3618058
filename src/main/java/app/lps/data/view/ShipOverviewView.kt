/*
 * Binds the ship overview layout to the LpsVesselDataView contract and creates a
 * MainVesselPresenter that drives it. The presenter fills the hatch spinner, the cargo space
 * spinner and the image banner through setter methods, and reads the current choices back through
 * getters. User input reaches the presenter through callbacks registered here: spinner selections,
 * banner clicks and taps on four layout buttons. updateVesselData opens an edit dialog that writes
 * remark, abnormal flag and tag back into the same LpsVesselData before calling back. Photo
 * picking, camera capture and H5 image viewing are passed on to mainView.
 */
package app.lps.data.view

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.common.page.PresenterLifecycle
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.evlelin.view.TaskPhotoView
import app.presenter.BaseActivityPresenter
import app.ui.adapter.banner.MingleBannerLoader
import app.ui.adapter2.StringTagFlowAdapter as TagFlowAdapter
import app.util.AlertUtil
import app.util.LpsHelper
import app.util.TaskUtil
import com.mj.app.flowlayout.TagFlowLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.lps.bean.LpsVesselData
import com.stx.xhb.androidx.XBanner
import lps.presenter.main.MainVesselPresenter

/**
 * 船舶总览
 */
class ShipOverviewView(private val mainView: TaskPhotoView) : BaseActivityPresenter(mainView), LpsVesselDataView {
    /**
     * 视图，包含下拉框和轮播图
     */
    private val rootView = mainView.getView(R.layout.lps_pager_loading_ship)
    /**
     * 绑定对应Presenter
     */
    private val photoPresenter = MainVesselPresenter(this)
    /**
     * 舱盖选择
     */
    private val hatchSpinner = rootView.findViewById<Spinner>(R.id.select_hatch)
    /**
     * 载货逻辑空间选择
     */
    private val spaceSpinner = rootView.findViewById<Spinner>(R.id.select_cabin)
    /**
     * 显示对应图片的轮播图
     */
    private val banner = rootView.findViewById<XBanner>(R.id.imgs)
    /**
     * Despite the name, this returns the selected hatch position (-1, INVALID_POSITION, when
     * nothing is selected), not a count.
     */
    override fun getVesselCount(): Int = hatchSpinner.selectedItemPosition
    override fun setDateChangeListener(callback: (Int) -> Unit){
        // Each call replaces the earlier listener, so only the latest callback receives the
        // zero-based hatch position.
        hatchSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                callback(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
    override fun getPresenter(): PresenterLifecycle = photoPresenter
    override fun getVesselType(): Int = spaceSpinner.selectedItemPosition
    override fun setVesselIndex(index: Int) {
        // Only the upper bound is checked; with 4 hatches, an index of 4 leaves the current
        // selection unchanged.
        if(hatchSpinner.count > index) hatchSpinner.setSelection(index)
    }

    override fun setVesselOrder(index: Int) {
        if(spaceSpinner.count > index)
            spaceSpinner.setSelection(index)
    }

    /**
     * The dialog is prefilled from data. OK or the keyboard Done action mutates data in place and
     * passes that same object to the callback. Closing the dialog any other way leaves data
     * untouched and skips the callback.
     */
    override fun updateVesselData(data: LpsVesselData, callback: (LpsVesselData) -> Unit) {
        val view = mainView.getView(R.layout.lps_dialog_vesssel_edit_remake)
        val text = view.findViewById<EditText>(R.id.edit)
        text.setText(data.imageRemark)
        val tagFlowLayout = view.findViewById<TagFlowLayout>(R.id.tag)
        val tags = LpsHelper.instance.getTags(1)
        // Indexes of the tags already stored in data.tag, used to preselect those chips.
        val tagIndex: Set<Int> =
            TaskUtil.parseTagIndexes(data.tag, tags)
        tagFlowLayout.setAdapter(TagFlowAdapter(tags, tagIndex))
        // Single selection means the rebuilt tag string holds at most one entry.
        tagFlowLayout.setMaxSelectCount(1)//只能单选
        val abnormal = view.findViewById<SwitchCompat>(R.id.has_abnormal)
        // abnormal is stored as 1 or 0, so any value other than 1 shows unchecked.
        abnormal.isChecked = data.abnormal == 1
        val dialog = AlertUtil.createDialog(view)
        view.findViewById<TextView>(R.id.button_ok)
            .setOnClickListener {
                dialog.dismiss()
                data.imageRemark = text.text.toString()
                data.abnormal = if(abnormal.isChecked) 1 else 0
                // The tag is rebuilt from scratch, with each selected tag's text followed by '#',
                // for example "Rust#". No selection yields an empty string.
                data.tag = ""
                for (index in tagFlowLayout.selectedList) {
                    data.tag += tagFlowLayout.adapter.getItem(index).toString() + "#"
                }
                callback(data)
            }
        // This repeats the OK button's save steps. Returning true consumes the Done action, and
        // other actions return false so the default handling runs.
        text.setOnEditorActionListener { _, actionId, _ -> //点击键盘的完成按钮
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.dismiss()
                data.imageRemark = text.text.toString()
                data.abnormal = if(abnormal.isChecked) 1 else 0
                data.tag = ""
                for (index in tagFlowLayout.selectedList){
                    data.tag += tagFlowLayout.adapter.getItem(index).toString() + "#"
                }
                callback(data)
                return@setOnEditorActionListener true
            }
            false
        }
        dialog.show()
    }
    override fun setListAdapter(spaceAdapter: VesselSpaceSpinnerAdapter) {
        spaceSpinner.adapter = spaceAdapter
    }
    override fun selectPhoto() {
        mainView.selectPhoto()
    }
    override fun takePicture() {
        mainView.takePicture()
    }
    override fun setDataSource(adapter: HatchSpinnerAdapter): Unit = hatchSpinner.setAdapter(adapter)
    override fun setBannerData(imgData: List<MingleBannerInfo>, index: Int) {
        banner.setBannerData(R.layout.xbanner_item_mingle, imgData)
        // Out-of-range indexes are ignored, so the banner stays where setBannerData left it.
        if(imgData.size > index)
            banner.bannerCurrentItem = index
    }
    override fun getView(): View = rootView
    /**
     * Despite the name, this only makes the callback the click handler of goods_take_photo and
     * shows nothing itself. The same holds for the three methods below, with add_remake,
     * select_from_album and show_more_photo.
     */
    override fun showConfirmDialog(callback: () -> Unit) = rootView.findViewById<View>(R.id.goods_take_photo).setOnClickListener {
        callback.invoke()
    }
    override fun showCancelDialog(callback: () -> Unit) =  rootView.findViewById<View>(R.id.add_remake).setOnClickListener {
        callback.invoke()
    }
    override fun showSaveDialog(callback: () -> Unit) =  rootView.findViewById<View>(R.id.select_from_album).setOnClickListener {
        callback.invoke()
    }
    override fun setIndexChangeListener(callback: (Int) -> Unit) {
        // The image loader is installed together with the click listener. The callback receives
        // the position of the clicked banner item.
        banner.loadImage(MingleBannerLoader())
        banner.setOnItemClickListener { _, _, _, index ->
            callback(index)
        }

    }
    override fun showRetryDialog(callback: () -> Unit) {
        rootView.findViewById<View>(R.id.show_more_photo).setOnClickListener { callback() }
    }
    override fun setPageChangeListener(callback: (Int) -> Unit) {
        // This reports cargo space selections from spaceSpinner, while setDateChangeListener
        // covers the hatch spinner.
        spaceSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                callback(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
    override fun toH5Images(task: Task, index: Int) {
        mainView.toH5Images(task,index)
    }
    /**
     * This is the banner's current page, not the hatch spinner position that setVesselIndex sets.
     */
    override fun getVesselIndex(): Int = banner.bannerCurrentItem
    /**
     * Returns a string resource id, not text.
     */
    override fun getTitle(): Int  = R.string.ship_overview
}
