/*
 * Runs one page of a photo-taking screen for goods: it shows banner images, a goods spinner and
 * text fields, and works as the view for MainGoodsPresenter. The layout is inflated once at
 * construction and handed to the host through getView. The presenter drives the page by pushing
 * data in (images, adapter, names, sizes), by wiring click handlers through the show*Dialog and
 * listener methods, and by reading values back (goods id, detail text, max photo count, current
 * banner index). Photo picking, the camera and opening H5 images are passed to the TaskPhotoView
 * host.
 */
package app.lps.data.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mj.app.flowlayout.TagFlowLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.lps.bean.LpsGoods
import app.presenter.BaseActivityPresenter
import app.common.page.PresenterLifecycle
import app.databinding.LpsPagerLoadingGoodsBinding
import app.lps.evlelin.view.TaskPhotoView
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter2.SelectSpinnerAdapter
import app.ui.adapter2.StringTagFlowAdapter as TagFlowAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.view.util.ViewInflater as AutoCompleteHelper
import app.util.AlertUtil
import app.util.LpsHelper
import app.util.TaskUtil
import app.image.helper.ImageHelper
import lps.presenter.main.MainGoodsPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainGoodsPager(val mainView: TaskPhotoView) : BaseActivityPresenter(mainView),
    LpsGoodsView {
    /**
     * Inflated with the host activity's inflater and no parent, so the root stays detached until
     * the host adds the view returned by getView.
     */
    private val binding = LpsPagerLoadingGoodsBinding.inflate(LayoutInflater.from(mainView.activity))
    private val root = binding.root
    /**
     * Declared after binding and root, so both are already assigned when the presenter receives
     * this during construction.
     */
    private val presenter = MainGoodsPresenter(this)
    override fun getTitle(): Int {
    return R.string.goods_overview
    }

    override fun getView(): View {
        return root
    }

    override suspend fun restoreState(essentialData: Bundle?) {
        super.restoreState(essentialData)
        AutoCompleteHelper.setRange(binding.selectSite, R.string.input_address, 15)
        AutoCompleteHelper.setRange(binding.selectDetail, R.string.input_detail, 15)
    }

    /**
     * Builds the edit dialog on the main thread. Only OK or the keyboard Done action writes
     * remark, abnormal value and tags back into the same goods object and passes it to callBack.
     * Closing the dialog any other way leaves goods unchanged.
     */
    override suspend fun updateGoods(goods: LpsGoods, callBack: (LpsGoods) -> Unit) {
        withContext(Dispatchers.Main){
            val dialogView = mainView.getView(R.layout.lps_dialog_edit_remake)
            val dialogTxt = dialogView.findViewById<EditText>(R.id.edit)
            dialogTxt.setText(goods.imageRemark)
            val tags = dialogView.findViewById<TagFlowLayout>(R.id.tag)
            val list = LpsHelper.instance.getTags(0)
            // The stored tag string is matched against the tag list for group 0 to preselect
            // chips, which lets a saved selection reappear when the dialog opens again.
            val selectedIndex = TaskUtil.parseTagIndexes(goods.tag,list)
            tags.setAdapter(TagFlowAdapter(list, selectedIndex))
            val showButton = dialogView.findViewById<ImageView>(R.id.show_button)
            // Tapping the title toggles the tag list between shown and gone and swaps the arrow
            // icon to match.
            dialogView.findViewById<LinearLayout>(R.id.tag_title).setOnClickListener {
                if(tags.getVisibility() == View.VISIBLE){
                    tags.setVisibility(View.GONE)
                    ImageHelper.loadImageWithPlaceholder(R.drawable.show_more,showButton)
                }else {
                    tags.setVisibility(View.VISIBLE)
                    ImageHelper.loadImageWithPlaceholder(R.drawable.show_less,showButton)
                }
            }
            val gridView = dialogView.findViewById<GridView>(R.id.abnormal_layout)
            val gridAdapter = AbnormalGridAdapter()
            // Preselects grid cells from the stored abnormal value. On save, sumSelectedTypes
            // produces the new value from whatever is then selected.
            gridAdapter.selectByMask(goods.abnormal)
            gridView.adapter = gridAdapter
            val dialog = AlertUtil.createDialog(dialogView)
            dialogView.findViewById<TextView>(R.id.button_ok).setOnClickListener {
                dialog.dismiss()
                goods.imageRemark = dialogTxt.text.toString()
                goods.abnormal = gridAdapter.sumSelectedTypes()
                // selected tags are stored as one string, each followed by '#'
                goods.tag = ""
                tags.getSelectedList().forEach {
                    // For example, selecting the tags "A" and "C" stores "A#C#". Selecting none
                    // leaves an empty string.
                    goods.tag += "${tags.getAdapter().getItem(it)}#"
                }
                callBack(goods)
            }
            // Repeats the OK button's save steps, so a change to one path must also be made in the
            // other. Returning true consumes Done, and false lets other editor actions keep their
            // default handling.
            dialogTxt.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialog.dismiss()
                    goods.imageRemark = dialogTxt.text.toString()
                    goods.abnormal = gridAdapter.sumSelectedTypes()
                    goods.tag = ""
                    tags.getSelectedList().forEach {
                        goods.tag += "${tags.getAdapter().getItem(it)}#"
                    }
                    callBack(goods)
                    true
                } else {
                    false
                }
            }
            dialog.show()
        }
    }

    override fun setBannerData(imgData: List<MingleBannerInfo>, toIndex: Int) {
        mainView.launch2(Dispatchers.Main) {
            binding.imgs.setBannerData(R.layout.xbanner_item_mingle,imgData)
            // The index is applied only when it is in range. With 3 images, toIndex 3 keeps the
            // banner's default item.
            if(imgData.size > toIndex)
                binding.imgs.setBannerCurrentItem(toIndex)
        }
    }

    override fun initAdapter(plAdapter: SelectSpinnerAdapter) {
        binding.selectBl.setAdapter(plAdapter)
    }

    override fun setCargoName(name: String) {
        binding.cargoName.setText(name)
    }

    override fun selectPhoto() {
        mainView.selectPhoto()
    }

    override fun takePicture() {
        mainView.takePicture()
    }

    /**
     * No dialog is shown here: call is only bound to clicks on the take-photo view. The cancel,
     * save and retry methods below bind to the action button, the album view and the show-more
     * view in the same way.
     */
    override fun showConfirmDialog(call: () -> Unit) {
        root.findViewById<View>(R.id.goods_take_photo).setOnClickListener {
            call()
        }
    }

    override fun showCancelDialog(call: () -> Unit) {
        binding.actionButton.setOnClickListener {
            call()
        }
    }

    override fun showSaveDialog(call: () -> Unit) {
        root.findViewById<View>(R.id.select_from_album).setOnClickListener {
            call()
        }
    }

    override fun getPresenter(): PresenterLifecycle? {
        return presenter
    }

    override fun setIndexChangeListener(call: (Int) -> Unit) {
        // Installs the image loader together with the listener that reports the tapped banner
        // position.
        binding.imgs.loadImage(MingleBannerLoader())
        binding.imgs.setOnItemClickListener { _,_,_,position->
            call(position)
        }
    }

    override fun getMaxCount(): Int {
        // A checked "bl" option allows 2 photos and "detail" allows 3. Any other option, or none
        // checked (-1), allows 1.
        return when(binding.selectType.checkedRadioButtonId){
            R.id.photo_bl -> 2
            R.id.photo_detail -> 3
            else -> 1
        }
    }

    override fun showRetryDialog(call: () -> Unit) {
        root.findViewById<View>(R.id.show_more_photo).setOnClickListener {
            call()
        }
    }

    override fun setDetailInput(text: String) {
        binding.selectDetail.setText(text)
    }

    override fun getGoodsId(): Long {
        // This is the adapter's item id for the selected row, not its position. It is
        // AdapterView.INVALID_ROW_ID when nothing is selected.
        return binding.selectBl.selectedItemId
    }

    override fun finishPage() {
        // Only releases focus from the detail input and does not close the page.
        AutoCompleteHelper.releaseFocus(binding.selectDetail)
    }

    override fun toH5Images(task: Task, goodsId: Int) {
        mainView.toH5Images(task,goodsId)
    }

    override fun getGoodsName(): String {
        return binding.selectDetail.text.toString()
    }

    override fun setPageChangeListener(call: (Int) -> Unit) {
        binding.selectBl.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This also fires when the selection changes in code, such as through
                // setBlSelection, and not only on user taps.
                call(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    override suspend fun setPlSize(text: String) {
        binding.plSize.setText(text)
    }

    override suspend fun setPlWeight(text: String) {
        binding.plWeight.setText(text)
    }

    override fun setSelectProvider(getData: suspend (String)->List<SelectValue>,call: suspend (SelectValue) -> Unit){
        // Binding runs in a coroutine on the host's scope, because getData and call are suspend
        // functions invoked as the user types and picks.
        mainView.launch2 {
            AutoCompleteHelper.bindAutoCompletion(binding.selectDetail, getData, call)
        }
    }

    override fun getSelectedIndex(): Int {
        return binding.imgs.getBannerCurrentItem()
    }

    override suspend fun setBlSelection(index: Int) {
        // Changing the selection here fires the listener set in setPageChangeListener, so the
        // presenter's page-change callback runs as if the user had picked the item.
        binding.selectBl.setSelection(index)
    }
}
