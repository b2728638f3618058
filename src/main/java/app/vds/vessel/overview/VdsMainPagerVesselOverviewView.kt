/*
 * Drives the vessel overview page from one inflated layout that holds a hatch spinner, a space
 * spinner and an image banner. The spinners get their adapters and listeners from the caller. The
 * spinner positions are read back through the page properties. A presenter built from this object
 * receives banner taps and button clicks. Suspend methods switch to the main dispatcher before
 * touching views. saveVesselData edits a record in a dialog and hands the same record back through
 * a callback.
 */
package app.vds.vessel.overview

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.mj.app.flowlayout.TagFlowLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.vds.bean.VdsVesselDataDo
import com.stx.xhb.androidx.XBanner
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.ui.adapter2.StringTagFlowAdapter as TagFlowAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.util.AlertUtil
import app.util.LpsHelper
import app.util.TaskUtil
import app.vds.presenter.main.HatchView
import app.vds.presenter.main.VdsMainPagerVesselOverviewPresenter
import app.vds.view.contract.VdsMainPagerView
import app.vds.vessel.overview.VesselProgressContract as VesselOverviewContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VdsMainPagerVesselOverviewView(private val mainView: VdsMainPagerView) : VesselOverviewBase(mainView),
    VesselOverviewContract{
    /**
     * Inflated once when the object is built; every lookup below reads from this same view.
     */
    private val view = mainView.getView(R.layout.vds_main_vessel_data)
    private val selectHatch: Spinner = view.findViewById(R.id.select_hatch)
    private val selectSpace: Spinner = view.findViewById(R.id.select_cabin)
    private val xBanner: XBanner = view.findViewById(R.id.imgs)

    /**
     * Built with this object as its view after the view fields above, since Kotlin initializes
     * properties in declaration order.
     */
    private val presenter: HatchView = VdsMainPagerVesselOverviewPresenter(this)

    override fun getPresenter(): HatchView = presenter
    override suspend fun loadItemAt(position: Int){
        withContext(Dispatchers.Main){
            val selectCount = selectSpace.count
            // Out-of-range positions, including -1, are ignored instead of being passed to
            // setSelection; with 3 items, 0 to 2 are applied and 3 is dropped.
            if (selectCount > position && position > -1){
                selectSpace.setSelection(position)
            }
        }
    }

    /**
     * Returns the hatch spinner's selected index.
     */
    override val currentPage get() = selectHatch.selectedItemPosition

    /**
     * Returns the space spinner's selected index; onNothingSelected below reports this value.
     */
    override val pageCount get() = selectSpace.selectedItemPosition

    override fun showBannerList(imgData: List<MingleBannerInfo>) {
        // 刷新数据后保留当前位置，超出范围则回到第一张
        val count = xBanner.realCount
        // Stays 0 when the banner held no items, so a first load starts at the first image.
        var cureent = 0
        if (count > 0)
            cureent = xBanner.bannerCurrentItem
        xBanner.setBannerData(R.layout.xbanner_item_mingle,imgData)
        // The saved position is kept only if it is at or below the last new index. With 5 new images,
        // position 4 is kept and 5 falls back to 0. An empty list gives -1, so it resets to 0.
        if (imgData.size-1>=cureent)
            xBanner.bannerCurrentItem = cureent
        else xBanner.bannerCurrentItem = 0
    }

    override suspend fun saveVesselData(vesselData: VdsVesselDataDo, callback: (VdsVesselDataDo) -> Unit){
        withContext(Dispatchers.Main){
            // A fresh dialog layout is inflated on each call and filled from the record, so
            // nothing carries over from an earlier dialog.
            val remake = mainView.getView(R.layout.lps_dialog_vesssel_edit_remake)
            val remakeEdit: EditText = remake.findViewById(R.id.edit)
            remakeEdit.setText(vesselData.imageRemark)
            val tag: TagFlowLayout = remake.findViewById(R.id.tag)
            val tags = LpsHelper.instance.getTags(1)
            // Turns the stored tag string into indexes in the tag list so those tags appear
            // checked.
            val checks = TaskUtil.parseTagIndexes(vesselData.tag,tags)
            tag.adapter = TagFlowAdapter(tags,checks)
            // Only one tag can be picked, so the rebuilt tag string holds at most one entry.
            tag.maxSelectCount = 1
            val hasAbnormal: SwitchCompat = remake.findViewById(R.id.has_abnormal)
            hasAbnormal.isChecked = (vesselData.abnormal==1)
            val remakeDialog = AlertUtil.createDialog(remake)
            // The OK button and the keyboard Done action run the same steps: close the dialog,
            // copy remark, switch and tags into the record, then pass that same record object to
            // the callback.
            remake.findViewById<TextView>(R.id.button_ok).setOnClickListener{
                remakeDialog.dismiss()
                vesselData.imageRemark = remakeEdit.text.toString()
                vesselData.abnormal = if (hasAbnormal.isChecked) 1 else 0
                // Tags are rebuilt from scratch with each one followed by '#': a selected tag
                // shown as A gives "A#", and no selection gives an empty string.
                vesselData.tag = ""
                tag.selectedList.forEach {
                    vesselData.tag += (tag.adapter.getItem(it).toString()+"#")
                }
                callback(vesselData)
            }
            remakeEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    remakeDialog.dismiss()
                    vesselData.imageRemark = remakeEdit.text.toString()
                    vesselData.abnormal = if (hasAbnormal.isChecked) 1 else 0
                    vesselData.tag = ""
                    tag.selectedList.forEach {
                        vesselData.tag += (tag.adapter.getItem(it).toString()+"#")
                    }
                    callback(vesselData)
                    // Returning true consumes Done; any other action returns false and is left to
                    // the editor.
                    true
                }else false
            }
            remakeDialog.show()
        }
    }

    override fun setDataAdapter(adapter: VesselSpaceSpinnerAdapter) {
        selectSpace.adapter = adapter
    }

    override fun setItemListener(adapter: HatchSpinnerAdapter) {
        selectHatch.adapter = adapter
    }

    override suspend fun restoreState(bundle: Bundle?) {
        // The base restore runs first; the click handlers and banner loader below are attached
        // only when this method runs.
        super.restoreState(bundle)
        view.findViewById<View>(R.id.add_remake).setOnClickListener {
            // Reads the banner index at click time, so it follows whichever image is in view.
            presenter.showDetail(xBanner.bannerCurrentItem)
        }
        view.findViewById<View>(R.id.goods_take_photo).setOnClickListener {
            presenter.takePicture()
        }
        view.findViewById<View>(R.id.select_from_album).setOnClickListener {
            mainView.selectPhoto()
        }
        view.findViewById<View>(R.id.show_more_photo).setOnClickListener {
            mainView.toH5Images(mainView.task,0)
        }
        xBanner.loadImage(MingleBannerLoader())
        xBanner.setOnItemClickListener { _, _, _, position ->
            presenter.showProgress(position)
        }
    }

    override fun getView(): View {
        return view
    }

    override fun getTitle(): Int = R.string.ship_overview

    override fun setStatusType(index: Int) {
        val selectCount = selectHatch.count
        // Applies the same bounds check as loadItemAt to the hatch spinner, but runs on the
        // caller's thread.
        if (selectCount>index && index > -1)
            selectHatch.setSelection(index)
    }

    override fun setOnPageChanged(call: (pos: Int) -> Unit) {
        // Replaces any earlier listener on the space spinner.
        selectSpace.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                // In this state the spinner's selected position is the platform's invalid
                // position, -1, and that value is what gets passed on.
                call(pageCount)
            }

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                call(position)
            }
        }
    }

    override fun takePicture() {
        mainView.takePicture()
    }

    override fun setOnItemSelected(listener: AdapterView.OnItemSelectedListener) {
        // Hatch changes go to the caller's listener, while space changes go through
        // setOnPageChanged.
        selectHatch.onItemSelectedListener = listener
    }

}
