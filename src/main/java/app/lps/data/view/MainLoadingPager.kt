/*
 * Drives one page of a multi-page task screen. It inflates its own layout, finds every control
 * once at construction, and implements LpsDataView so that MainLoadingPresenter can read and set
 * the page. The presenter is created here with this page as its view. Data flows in two
 * directions: the presenter pushes adapters, labels, banner images and selections through the
 * setters, and reads user choices back through the position, name and input getters. User actions
 * return to the presenter through the set…Listener and show…Dialog methods, each of which stores a
 * callback on one control.
 */
package app.lps.data.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import com.mj.app.flowlayout.TagFlowLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.lps.bean.LpsData
import com.stx.xhb.androidx.XBanner

import app.common.page.PresenterLifecycle
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.evlelin.view.TaskPhotoView
import app.presenter.BaseActivityPresenter
import app.ui.adapter.banner.MingleBannerLoader
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter2.SelectSpinnerAdapter
import app.ui.adapter2.StringTagFlowAdapter as TagFlowAdapter
import app.ui.base.ActivityHost.LaunchDefaults as CoroutineLauncher
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.LpsHelper
import app.util.TaskUtil
import app.image.helper.ImageHelper
import kotlinx.coroutines.Dispatchers
import lps.presenter.main.MainLoadingPresenter

class MainLoadingPager(private val mainView: TaskPhotoView) : BaseActivityPresenter(mainView),
    LpsDataView {

    /**
     * Inflated once from the host. Every field below is resolved from it during construction, so
     * each id must exist in that layout or the lookup yields null.
     */
    private val v: View = mainView.getView(R.layout.lps_pager_loading_loading)

    /**
     * Created before the view fields below are initialised.
     */
    private val presenter = MainLoadingPresenter(this)

    private val blSpinner = v.findViewById<Spinner>(R.id.select_bl)
    private val detailInput = v.findViewById<EditText>(R.id.select_detail)
    private val selectType = v.findViewById<RadioGroup>(R.id.select_type)

    private val tvBl = v.findViewById<TextView>(R.id.text_bl)
    private val detailText = v.findViewById<TextView>(R.id.text_detail)
    private val sizeText = v.findViewById<TextView>(R.id.text_size)
    private val plSizeText = v.findViewById<TextView>(R.id.pl_size)
    private val cargoNameView = v.findViewById<TextView>(R.id.cargo_name)
    private val weightText = v.findViewById<TextView>(R.id.text_weight)
    private val plWeightText = v.findViewById<TextView>(R.id.pl_weight)

    private val sLoadingType = v.findViewById<Spinner>(R.id.select_method)
    private val riggingSpinner = v.findViewById<Spinner>(R.id.select_rigging)
    private val groupSpinner = v.findViewById<Spinner>(R.id.select_group)
    private val eventLayout = v.findViewById<View>(R.id.layout_event)

    private val isLashing = v.findViewById<CheckBox>(R.id.isLashing)

    private val sHatch = v.findViewById<Spinner>(R.id.select_hatch)

    private val sCabin = v.findViewById<Spinner>(R.id.select_cabin)
    private val banner = v.findViewById<XBanner>(R.id.imgs)

    /**
     * Flips the extra section between VISIBLE and GONE. Any non-VISIBLE state, INVISIBLE included,
     * counts as hidden and becomes VISIBLE.
     */
    private fun toSee() {
        val visibility = eventLayout.visibility
        if (visibility == View.VISIBLE) {
            eventLayout.visibility = View.GONE
        } else {
            eventLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Calls super first, then binds both "show more" controls to the same toggle, so either one
     * opens or closes the section.
     */
    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        //查看更多
        v.findViewById<View>(R.id.show_more_image).setOnClickListener {
            toSee()
        }
        v.findViewById<View>(R.id.show_more).setOnClickListener {
            toSee()
        }
    }

    override fun getPresenter(): PresenterLifecycle {
        return presenter
    }

    override fun getTitle(): Int {
        return R.string.loading_process
    }

    override fun getView(): View {
        return v
    }

    /**
     * The position is applied only when it falls inside the list. For example, with 3 images a
     * position of 3 is skipped and the banner keeps its current item.
     */
    override fun setBannerData(imgData: List<MingleBannerInfo>, position: Int) {
        banner.setBannerData(R.layout.xbanner_item_mingle, imgData)
        if (imgData.size > position) {
            banner.setBannerCurrentItem(position)
        }
    }


    override suspend fun setBlSelection(position: Int) {
        blSpinner.setSelection(position)
    }

    override fun getLashingFlag(): Int {
        // Maps the checkbox to 0 or 1. setLashingFlag checks it for any positive value, so 5 reads
        // back as 1.
        return if (isLashing.isChecked) 1 else 0
    }

    override fun getSpacePosition(): Int {
        return sCabin.selectedItemPosition
    }

    override fun getHatchPosition(): Int {
        return sHatch.selectedItemPosition
    }

    override fun getRiggingPosition(): Int {
        return riggingSpinner.selectedItemPosition
    }


    override fun getMethodPosition(): Int {
        return sLoadingType.selectedItemPosition
    }


    override fun getGroupPosition(): Int {
        return groupSpinner.selectedItemPosition
    }


    override fun setLashingFlag(selected: Int) {
        isLashing.isChecked = selected > 0
    }


    override fun setHatchPosition(selection: Int) {
        if (sHatch.count > selection) {
            sHatch.setSelection(selection)
        }
    }

    /**
     * Position 0 yields "" instead of the item's text, so the first rigging entry is never
     * reported by name. getMethodName and getGroupName follow the same rule.
     */
    override fun getRiggingName(): String {
        if (getRiggingPosition() != 0)
            return riggingSpinner.selectedItem.toString()
        else
            return ""
    }

    /**
     * This is the adapter's id for the selected row, not its position. Per AdapterView, it is
     * INVALID_ROW_ID when nothing is selected.
     */
    override fun getSelectedPackListId(): Long {
        return blSpinner.selectedItemId
    }

    override fun getMethodName(): String {
        if (getMethodPosition() != 0)
            return sLoadingType.selectedItem.toString()
        else
            return ""
    }

    override fun getGroupName(): String {
        if (getGroupPosition() != 0)
            return groupSpinner.selectedItem.toString()
        else
            return ""
    }

    override fun getDetailInput(): String {
        return detailInput.text.toString()
    }


    /**
     * Reports cabin spinner selections by position. A Spinner also fires onItemSelected for
     * programmatic changes, such as setSpacePosition or a new adapter, so the callback can run
     * without user input.
     */
    override fun setPageChangeListener(call: (Int) -> Unit) {
        sCabin.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                call.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * An out-of-range position is silently ignored, as in setHatchPosition. For example, with 4
     * cabins, position 4 leaves the selection unchanged.
     */
    override fun setSpacePosition(position: Int) {
        if (sCabin.count > position) {
            sCabin.setSelection(position)
        }
    }


    /**
     * Despite its name, this method listens to the hatch spinner.
     */
    override fun setDateChangeListener(call: (Int) -> Unit) {
        sHatch.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                call.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }


    /**
     * Listens to the first spinner, the one read back by getSelectedPackListId.
     */
    override fun setTabChangeListener(call: (Int) -> Unit) {
        blSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                call.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }


    /**
     * Installs the image loader before the click listener, so the banner can render items handed
     * to it later by setBannerData. Clicks report the tapped item's position.
     */
    override fun setIndexChangeListener(call: (Int) -> Unit) {
        banner.loadImage(MingleBannerLoader())
        banner.setOnItemClickListener { _: XBanner?, _: Any?, _: View?, position: Int ->
            call.invoke(position)
        }
    }

    override fun setRange(minSize: Int, maxSize: Int) {
        ViewInflater.setRange(
            detailInput,
            minSize,
            maxSize
        )
    }

    /**
     * Nothing is shown here. This method, and the three show…Dialog methods after it, only attach
     * the callback as the click handler of a fixed control. Each call replaces the previous
     * handler.
     */
    override fun showCancelDialog(call: () -> Unit) {
        v.findViewById<View>(R.id.add_remake).setOnClickListener {
            call.invoke()
        }
    }

    override fun showConfirmDialog(call: () -> Unit) {
        v.findViewById<View>(R.id.goods_take_photo).setOnClickListener {
            call.invoke()
        }
    }

    override fun showRetryDialog(call: () -> Unit) {
        v.findViewById<View>(R.id.show_more_photo).setOnClickListener {
            call.invoke()
        }
    }

    override fun showSaveDialog(call: () -> Unit) {
        v.findViewById<View>(R.id.select_from_album).setOnClickListener {
            call.invoke()
        }
    }

    override fun selectPhoto() {
        mainView.selectPhoto()
    }

    override fun takePicture() {
        mainView.takePicture()
    }

    override fun setDetailInput(text: String) {
        detailInput.setText(text)
    }

    override fun finishPage() {
        // Only hides the keyboard for detailInput.
        ViewInflater.hideKeyboard(detailInput)
    }

    override fun getPosition(): Int {
        return banner.bannerCurrentItem
    }

    /**
     * Any checked change in the radio group triggers the callback. The Int it returns is
     * discarded.
     */
    override fun setIndexProvider(call: () -> Int) {
        selectType.setOnCheckedChangeListener { _, _ ->
            call.invoke()
        }
    }

    override fun toH5Images(task: Task, index: Int) {
        mainView.toH5Images(task, index)
    }

    /**
     * Opens an edit dialog for one LpsData. When the user saves, the remark, abnormal mask and
     * tags are written back into the same object, which is then passed to call.
     */
    override fun updateData(data: LpsData, call: (LpsData) -> Unit) {
        val builder = mainView.getView(R.layout.lps_dialog_edit_remake)
        //备注
        val edit = builder.findViewById<EditText>(R.id.edit)
        edit.setText(data.imageRemark)
        //标签
        val tagFlowLayout = builder.findViewById<TagFlowLayout>(R.id.tag)
        val list = LpsHelper.instance.getTags(2)
        //每张图片，预览的时候，都有个mark
        val mark = TaskUtil.parseTagIndexes(data.tag ?: "", list)
        val hold =
            TagFlowAdapter(list, mark)
        tagFlowLayout.adapter = hold
        //标签显示
        val showButton = builder.findViewById<ImageView>(R.id.show_button)
        builder.findViewById<LinearLayout>(R.id.tag_title).setOnClickListener {
            val tagFlowVisibility = tagFlowLayout.visibility
            if (tagFlowVisibility == View.VISIBLE) {
                tagFlowLayout.visibility = View.GONE
                ImageHelper.loadImageWithPlaceholder(R.drawable.show_more, showButton)
            } else {
                tagFlowLayout.visibility = View.VISIBLE
                ImageHelper.loadImageWithPlaceholder(R.drawable.show_less, showButton)
            }
        }

        //标签固定不需要显示
        builder.findViewById<LinearLayout>(R.id.tag_title).visibility = View.GONE
        //特殊状态
        val abnormalGridView = builder.findViewById<GridView>(R.id.abnormal_layout)
        val mAdapter = AbnormalGridAdapter()
        mAdapter.selectByMask(data.abnormal)
        abnormalGridView.adapter = mAdapter

        val dialog = AlertUtil.createDialog(builder)

        // Dismisses the dialog first, then overwrites the fields. The tag string is rebuilt from
        // scratch with a '#' after each selected item. For example, selecting items "A" and "C"
        // gives "A#C#", and selecting none leaves "".
        fun saveData() {
            dialog.dismiss()
            data.imageRemark = edit.text.toString()
            data.abnormal = mAdapter.sumSelectedTypes()
            data.tag = ""
            for (i in tagFlowLayout.selectedList) {
                data.tag += hold.getItem(i).toString() + "#"
            }
            call.invoke(data)
        }

        // Both the OK button and the keyboard's Done action call the same save routine.
        builder.findViewById<TextView>(R.id.button_ok).setOnClickListener {
            saveData()
        }
        // Returning true consumes the Done action. Returning false lets any other action keep its
        // default handling.
        edit.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveData()
                true
            } else {
                false
            }
        }

        dialog.show()

    }

    override fun setSelectProvider(
        getData: suspend (keyWords: String) -> List<SelectValue>,
        call: suspend (SelectValue) -> Unit
    ) {
        // Launched with the host as scope on Dispatchers.IO. From there, the detail field's
        // auto-completion is wired to getData for suggestions and to call for the picked value.
        CoroutineLauncher.launch(
            mainView,
            Dispatchers.IO
        ) {
            ViewInflater.bindAutoCompletion(
                detailInput,
                getData = getData,
                call = call
            )
        }
    }


    override suspend fun setPlSize(text: String?) {
        // A null text shows empty text.
        plSizeText.text = text
    }


    override suspend fun setPlWeight(text: String?) {
        plWeightText.text = text
    }

    override fun setCargoName(name: String) {
        cargoNameView.text = name
    }


    /**
     * Assigning an adapter can trigger the cabin selection listener, if one is set, for the
     * initial item.
     */
    override fun setListAdapter(spaceAdapter: VesselSpaceSpinnerAdapter) {
        sCabin.adapter = spaceAdapter
    }

    override fun setDataSource(adapter: HatchSpinnerAdapter) {
        sHatch.adapter = adapter
    }


    /**
     * The first spinner's ids come from this adapter, which determines what getSelectedPackListId
     * returns.
     */
    override fun initAdapter(adapter: SelectSpinnerAdapter) {
        blSpinner.adapter = adapter
    }


}
