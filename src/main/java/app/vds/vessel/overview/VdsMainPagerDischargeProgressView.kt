/*
 * Drives the discharge-progress page: it gets its layout from the main pager view, binds the
 * widgets, and exposes their current selections through DischargeProgressContract properties. It
 * creates a DischargeProgressPresenter with itself, and the presenter-facing setters fill
 * spinners, the image banner and the size and weight labels. Suspend setters switch to the main
 * dispatcher before they touch views. Button and banner clicks only reach the presenter after
 * restoreState has installed the listeners. saveDischargeData opens a dialog that edits a record's
 * remark, tags and abnormal types in place and then hands the same object to a callback.
 */
package app.vds.vessel.overview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter2.SelectSpinnerAdapter
import app.ui.adapter2.StringTagFlowAdapter as TagFlowAdapter
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.AppUtils
import app.util.LpsHelper
import app.util.TaskUtil
import app.vds.presenter.main.DischargeProgressPresenter
import app.vds.presenter.main.VdsView
import app.vds.view.contract.VdsMainPagerView
import com.mj.app.flowlayout.TagFlowLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo
import com.stx.xhb.androidx.XBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Property names here do not follow the widgets they read: pageCount returns the space spinner's
 * position and currentPage the hatch spinner's, so check the getter before relying on a name.
 */
class VdsMainPagerDischargeProgressView(mainView: VdsMainPagerView) : VesselOverviewBase(mainView),
    DischargeProgressContract {
    private val mainPagerView: VdsMainPagerView = mainView
    /**
     * Kotlin initialises properties in declaration order, so rootView must stay above every
     * findViewById field that reads from it.
     */
    private val rootView: View = mainView.getView(R.layout.vds_main_discharge_progress)
    private val blSpinner: Spinner = rootView.findViewById(R.id.select_bl)
    private val detailEdit: EditText = rootView.findViewById(R.id.select_detail)
    private val typeGroup: RadioGroup = rootView.findViewById(R.id.select_type)
    private val blText: TextView = rootView.findViewById(R.id.text_bl)
    private val detailText: TextView = rootView.findViewById(R.id.text_detail)
    private val sizeText: TextView = rootView.findViewById(R.id.text_size)
    private val plSizeText: TextView = rootView.findViewById(R.id.pl_size)
    private val weightText: TextView = rootView.findViewById(R.id.text_weight)
    private val plWeightText: TextView = rootView.findViewById(R.id.pl_weight)
    private val methodSpinner: Spinner = rootView.findViewById(R.id.select_method)
    private val riggingSpinner: Spinner = rootView.findViewById(R.id.select_rigging)
    private val groupSpinner: Spinner = rootView.findViewById(R.id.select_group)
    private val eventLayout: View = rootView.findViewById(R.id.layout_event)
    private val frontFlagCheck: CheckBox = rootView.findViewById(R.id.frontFlag)
    private val hatchSpinner: Spinner = rootView.findViewById(R.id.select_hatch)
    private val spaceSpinner: Spinner = rootView.findViewById(R.id.select_cabin)
    private val xBanner: XBanner = rootView.findViewById(R.id.imgs)
    /**
     * Declared last, so every widget field is already bound when the presenter receives this.
     */
    private val presenter = DischargeProgressPresenter(this)

    /**
     * The range guard ignores out-of-range indexes: with 3 entries, index 3 or -1 leaves the
     * current selection unchanged.
     */
    override suspend fun loadItemAt(index: Int) = withContext(Dispatchers.Main) {
        if (spaceSpinner.count > index && index > -1) {
            spaceSpinner.setSelection(index)
        }
    }

    override val portName: String get() {
        return methodSpinner.selectedItem.toString()
    }

    @SuppressLint("SetTextI18n")
    override suspend fun saveDetail(detail: TaskPackListDetail, index: Int) = withContext(Dispatchers.Main) {
        // Shown as length*width*height, for example 12*3*2.
        plSizeText.text = "${detail.importLength}*${detail.importWidth}*${detail.importHeight}"
        // Weight is divided by 1000 before rounding, so an importWeight of 25500 shows as 25.5
        // after the volume and a slash.
        plWeightText.text = "${AppUtils.roundDouble(detail.importVolume)}/${AppUtils.roundDouble(detail.importWeight / 1000.0)}"
        // Unlike loadItemAt there is no range check here; a changed selection fires the listener
        // installed by onConfirm.
        blSpinner.setSelection(index)
    }

    override val currentPage: Int get() {
        return hatchSpinner.selectedItemPosition
    }

    override val pageCount: Int get() {
        return spaceSpinner.selectedItemPosition
    }

    override fun showBannerList(imgData: List<MingleBannerInfo>) {
        // The current page is read only when the banner already holds images; an empty banner
        // starts from 0.
        val currentItem = if (xBanner.realCount > 0) {
            xBanner.bannerCurrentItem
        } else 0
        xBanner.setBannerData(R.layout.xbanner_item_mingle, imgData)
        // Keeps the previous page only when it is at or below the new last index, otherwise
        // restarts at 0. With 5 new images, page 4 stays but page 5 resets to 0.
        xBanner.bannerCurrentItem = if (imgData.size - 1 >= currentItem) currentItem else 0
    }

    override val statusType: Int get() {
        return groupSpinner.selectedItemPosition
    }

    /**
     * Returns the adapter's item id for the selected row, which AdapterView reports as
     * INVALID_ROW_ID when nothing is selected.
     */
    override val lastUpdateTime: Long get() {
        return blSpinner.selectedItemId
    }

    /**
     * Only index 1 checks the box, and totalCount reads it back as 1 or 0, so the two round-trip.
     */
    override fun setTabPosition(index: Int) {
        frontFlagCheck.isChecked = index == 1
    }

    override fun onConfirm(call: () -> Unit) {
        // Replaces any earlier listener; the callback ignores which row was chosen and runs on
        // every selection change.
        blSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                call.invoke()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    override val totalCount: Int get() {
        return if (frontFlagCheck.isChecked) 1 else 0
    }

    override val voyageNo: String get() {
        return riggingSpinner.selectedItem.toString()
    }

    override suspend fun saveDischargeData(vdsDischargeData: VdsDischargeDataDo, callback: (VdsDischargeDataDo) -> Unit) =
        withContext(Dispatchers.Main) {
            val view = ViewInflater.inflate(rootView.context, R.layout.vds_dialog_edit_remake)
            val editText = view.findViewById<EditText>(R.id.edit)
            editText.setText(vdsDischargeData.imageRemark)
            val flowLayout = view.findViewById<TagFlowLayout>(R.id.tag)
            // Tag group 2 supplies the selectable tags; the record's stored tag string is parsed
            // against this list to preselect entries.
            val tags = LpsHelper.instance.getTags(2)
            flowLayout.adapter =
                    TagFlowAdapter(
                        tags,
                        TaskUtil.parseTagIndexes(vdsDischargeData.tag ?: "", tags)
                    )
            // The tag list becomes visible only after the title is tapped and is never hidden
            // again here.
            view.findViewById<View>(R.id.tag_title).setOnClickListener { flowLayout.visibility = View.VISIBLE }
            val gridView = view.findViewById<GridView>(R.id.abnormal_layout)
            // This adapter holds the abnormal-type selection, which is read back with
            // sumSelectedTypes on confirm.
            var adapter = AbnormalGridAdapter(vdsDischargeData.abnormal)
            gridView.adapter = adapter
            val dialog = AlertUtil.DialogUtils.createDialog(view)
            // The dialog is dismissed first, then the record is mutated in place, and the callback
            // receives that same instance.
            view.findViewById<TextView>(R.id.button_ok).setOnClickListener {
                dialog.dismiss()
                vdsDischargeData.imageRemark = editText.text.toString()
                vdsDischargeData.abnormal = adapter.sumSelectedTypes()
                // Selected tags are stored as one string, each tag followed by '#'
                vdsDischargeData.tag = ""
                // With "A" and "B" selected the result is "A#B#"; with none it stays empty.
                flowLayout.selectedList.forEach { s ->
                    vdsDischargeData.tag += "${flowLayout.adapter.getItem(s)}#"
                }
                callback.invoke(vdsDischargeData)
            }
            // The keyboard's Done action repeats the OK-button write-back; returning true consumes
            // it, and any other action is left to the default handling.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialog.dismiss()
                    vdsDischargeData.imageRemark = editText.text.toString()
                    vdsDischargeData.abnormal = adapter.sumSelectedTypes()
                    vdsDischargeData.tag = ""
                    flowLayout.selectedList.forEach { s ->
                        vdsDischargeData.tag += "${flowLayout.adapter.getItem(s)}#"
                    }
                    callback.invoke(vdsDischargeData)
                    true
                } else false
            }
            dialog.show()
        }

    override fun setDataAdapter(adapter: VesselSpaceSpinnerAdapter) {
        spaceSpinner.adapter = adapter
    }

    override val selectedIndex: Int get() {
        return riggingSpinner.selectedItemPosition
    }

    override fun setItemListener(adapter: HatchSpinnerAdapter) {
        hatchSpinner.adapter = adapter
    }

    override val cargoName: String get() {
        return groupSpinner.selectedItem.toString()
    }

    override suspend fun restoreState(bundle: Bundle?) {
        // The base restore runs first; every click listener on this page is installed only from
        // here.
        super.restoreState(bundle)
        rootView.findViewById<View>(R.id.add_remake).setOnClickListener {
            // Passes the index of the image currently shown in the banner.
            presenter.showHatch(xBanner.bannerCurrentItem)
        }
        rootView.findViewById<View>(R.id.goods_take_photo).setOnClickListener { presenter.takePicture() }
        rootView.findViewById<View>(R.id.select_from_album).setOnClickListener { presenter.selectPhoto() }

        rootView.findViewById<View>(R.id.show_more_photo).setOnClickListener {
            mainPagerView.toH5Images(mainPagerView.task, 1)
        }
        // This button and show_more toggle the same event layout, so either one undoes the other.
        rootView.findViewById<View>(R.id.show_more_image).setOnClickListener {
            if (eventLayout.visibility == View.VISIBLE) {
                eventLayout.visibility = View.GONE
            } else {
                eventLayout.visibility = View.VISIBLE
            }
        }
        rootView.findViewById<View>(R.id.show_more).setOnClickListener {
            if (eventLayout.visibility == View.VISIBLE) {
                eventLayout.visibility = View.GONE
            } else {
                eventLayout.visibility = View.VISIBLE
            }
        }
        xBanner.loadImage(MingleBannerLoader())
        // The tapped image's position is forwarded; the other lambda arguments are unused.
        xBanner.setOnItemClickListener { banner, model, view, position ->
            presenter.showProgress(position)
        }
        ViewInflater.setupInput(detailEdit, R.string.input_detail, 15)
        // Any change of the checked radio button triggers showSpaces, whichever button is now
        // checked.
        typeGroup.setOnCheckedChangeListener { _, _ ->
            presenter.showSpaces()
        }
    }

    override val unit: String get() {
        return detailEdit.text.toString()
    }

    override fun getView(): View {
        return rootView
    }

    override val itemCount: Int get() {
        return methodSpinner.selectedItemPosition
    }

    override fun getPresenter(): VdsView {
        return presenter
    }

    override fun setSelectListener(adapter: SelectSpinnerAdapter) {
        blSpinner.adapter = adapter
    }

    /**
     * Same range guard as loadItemAt but applied to the hatch spinner, and it is not suspended, so
     * callers must already be on the main thread.
     */
    override fun setStatusType(index: Int) {
        if (hatchSpinner.count > index && index > -1) {
            hatchSpinner.setSelection(index)
        }
    }

    override fun setSpinnerPosition(position: Int) {
        // Only 2 and 3 have their own buttons; every other value, including 0 and 1, checks
        // photo_site.
        typeGroup.check(when (position) {
            2 -> R.id.photo_bl
            3 -> R.id.photo_detail
            else -> R.id.photo_site
        })
    }

    override fun getTitle(): Int {
        return R.string.discharging_process
    }

    override fun setOnPageChanged(call: (position: Int) -> Unit) {
        spaceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                call.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // pageCount is this spinner's own position, which AdapterView reports as
                // INVALID_POSITION (-1) when nothing is selected.
                call.invoke(pageCount)
            }
        }
    }

    override fun takePicture() {
        // Goes straight to the main pager view, whereas the on-page photo button calls
        // presenter.takePicture.
        mainPagerView.takePicture()
    }

    override fun loadOptions(getData: (param: String) -> List<MarsValue>, call: suspend (Any) -> Unit) {
        // Autocomplete attaches to the same field that unit reads, so a picked suggestion changes
        // unit.
        ViewInflater.setAutoComplete(detailEdit, getData, call)
    }

    override fun setOnItemSelected(listener: AdapterView.OnItemSelectedListener) {
        // Overwrites any listener set earlier on the hatch spinner.
        hatchSpinner.onItemSelectedListener = listener
    }

}
