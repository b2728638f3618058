/*
 * An activity that loads one packing detail by the id in its intent extras, shows that detail's
 * photos in a banner, and lets the user add photos, edit their remarks and set an abnormal mask. A
 * radio group switches between cargo and loading modes, and getDataType is read each time a photo
 * or refresh call has to pick a branch. Loading mode also needs a vessel space, chosen through two
 * linked spinners: hatch first, then space. LiveData from the ViewModel drives the screen: the
 * detail fills the binding and starts the first refreshes, the space map builds the spinners, and
 * the media list feeds the banner.
 */
package com.mj.app.galrotor.lps.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.mj.app.camera.view2.ImageUtil
import app.util.AlertUtil as DialogUtils
import app.image.helper.ImageHelper
import app.common.util.ResUtils
import app.databinding.TaskPackDetailBinding2
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.view.switchmap.simple.LpsDetailEditViewModel
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.view.util.ViewInflater as IconFontUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.lps.bean.LoadingType
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.launch

class LpsDetailEditActivity : BaseActivity() {

    private lateinit var binding: TaskPackDetailBinding2

    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel by viewModels<LpsDetailEditViewModel>()
    private val adapter = AbnormalGridAdapter()
    /**
     * Built lazily because it needs the activity as its context; the same instance backs the space
     * spinner and is read by getSpace.
     */
    private val spaceAdapter by lazy { VesselSpaceSpinnerAdapter(this) }

    override fun getViewTitle(): String = ResUtils.getString(R.string.lps_activity_detail)

    /**
     * getDataType returns CARGO_INFO only when the cargo button is checked and LOADING_INFO in
     * every other case, including when no button is checked.
     */
    enum class DataType(val code: Int) {
        CARGO_INFO(0),
        LOADING_INFO(1);

        companion object
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped for every request code before any branch runs.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Photos picked through Matisse; in loading mode they are silently dropped when
            // getSpace finds no space.
            30001 -> {
                when (getDataType()) {
                    DataType.CARGO_INFO -> {
                        val media = Matisse.obtainResult(data)
                        viewModel.addCargoSelectMedia(media)
                    }
                    DataType.LOADING_INFO -> {
                        val media = Matisse.obtainResult(data)
                        val space = getSpace() ?: return
                        viewModel.addLoadingSelectMedia(media, space, getLoadingType())
                    }
                }
            }
            // A photo path arrives in the "view_photo" extra; a missing or empty path is ignored.
            30003 -> {
                data ?: return
                val path = data.getStringExtra("view_photo") ?: ""
                if (path.isNotEmpty()) {
                    when (getDataType()) {
                        DataType.CARGO_INFO -> viewModel.saveCargoPath(path)
                        DataType.LOADING_INFO -> viewModel.saveLoadingPath(path)
                    }
                }
            }
            // These photos come from the ImageUtil shared list rather than from the result intent,
            // and they follow the same rule of needing a space in loading mode.
            40002 -> {
                when (getDataType()) {
                    DataType.CARGO_INFO -> {
                        val list = ImageUtil.getMediaList()
                        viewModel.addCargoMedia(list)
                    }
                    DataType.LOADING_INFO -> {
                        val list = ImageUtil.getMediaList()
                        val space = getSpace() ?: return
                        viewModel.addLoadingMedia(list, space, getLoadingType())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_detail_edit_layout)
        // With no extras, the whole setup is skipped and the activity finishes; a missing id key
        // makes getLong return 0.
        intent.extras?.run {
            val detailId = getLong("PackList_Detail_Id")
            viewModel.loadDetail(detailId)
            binding.navigationView.setNavigationBack {
                finish()
            }
            binding.navigationView.setNavigationTitle(getViewTitle())
            binding.abnormalLayout.adapter = adapter
            // Each detail emission rebinds the layout, reapplies the abnormal mask to the grid and
            // reloads both cargo and loading media, the loading one for a freshly constructed
            // VesselSpace.
            viewModel.detail.observe(this@LpsDetailEditActivity) {
                it ?: return@observe
                binding.taskPackDetail = it
                adapter.selectByMask(it.abnormal)
                viewModel.refreshCargoInfo(true)
                viewModel.refreshLoadingInfo(VesselSpace(), true)
            }

            binding.imgs.loadImage(MingleBannerLoader())
            viewModel.mediaListLiveData.observe(this@LpsDetailEditActivity) {
                it ?: return@observe
                binding.imgs.setBannerData(R.layout.xbanner_item_mingle, it)
                // Jumps back to the first page only when the list has items; for an empty list the
                // current item is left as it is.
                if (it.size > 0)
                    binding.imgs.bannerCurrentItem = 0
            }
            // The clicked position indexes the list currently held in the LiveData, which is also
            // the list given to the banner.
            binding.imgs.setOnItemClickListener { _, _, _, position ->
                viewModel.mediaListLiveData.value?.run {
                    ImageHelper.previewImage(this@LpsDetailEditActivity, this, this[position].path)
                }
            }
            IconFontUtil.applyIconFont(binding.showMore)
            IconFontUtil.applyIconFont(binding.capture)
            binding.thirdText.setOnClickListener {
                ImageHelper.pickImages(this@LpsDetailEditActivity, false)
            }
            binding.footnoteText.setOnClickListener {
                viewModel.mediaListLiveData.value?.run {
                    // The remark edit targets the page the banner is showing; an index outside the
                    // list ends the click handler without doing anything.
                    val media = getOrNull(binding.imgs.bannerCurrentItem) ?: return@setOnClickListener
                    DialogUtils.showInputDialog(this@LpsDetailEditActivity, media.remark) {
                        media.remark = it
                        // The media object is changed in place first, then passed with the current
                        // mode so the ViewModel can persist it.
                        viewModel.updateRemark(media, getDataType())
                    }
                }
            }
            // Toggles the abnormal grid and swaps the arrow icon text to match its new state.
            binding.showMore.setOnClickListener {
                if (binding.abnormalLayout.isVisible) {
                    binding.showMore.setText(R.string.icon_up)
                    binding.abnormalLayout.visibility = View.GONE
                } else {
                    binding.abnormalLayout.visibility = View.VISIBLE
                    binding.showMore.setText(R.string.icon_down)
                }
            }
            // Both the capture icon and the area text open the camera through ImageHelper.
            binding.capture.setOnClickListener {
                ImageHelper.capturePhoto(this@LpsDetailEditActivity)
            }
            binding.areaText.setOnClickListener {
                ImageHelper.capturePhoto(this@LpsDetailEditActivity)
            }

            // The space controls are shown only for the loading button and hidden for any other
            // id, including cargo; refresh then reloads media for the new mode.
            binding.process.setOnCheckedChangeListener { _, checkedId ->
                val flag = when (checkedId) {
                    R.id.cargo -> View.GONE
                    R.id.loading -> View.VISIBLE
                    else -> View.GONE
                }
                binding.spaceLayout.visibility = flag
                binding.isLashing.visibility = flag
                refresh()
            }
            // A null or empty map is ignored. Its keys become the hatch list, and each value is
            // the list of spaces for that hatch.
            viewModel.vesselSpaceMapLiveData.observe(this@LpsDetailEditActivity) {
                it ?: return@observe
                if (it.isEmpty()) return@observe
                lifecycleScope.launch {
                    val hatchAdapter = HatchSpinnerAdapter(this@LpsDetailEditActivity)
                    hatchAdapter.setData(it.keys.toList())
                    binding.selectHatch.adapter = hatchAdapter
                    binding.selectHatch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // A hatch key that is missing from the map yields an empty list. The
                            // space spinner is moved to position 0 before its data is replaced,
                            // and refresh then uses the new space list.
                            val space = it[hatchAdapter.getItem(position)] ?: ArrayList()
                            binding.selectSpace.setSelection(0)
                            spaceAdapter.setSpaces(space)
                            refresh()
                        }
                    }
                    binding.selectSpace.adapter = spaceAdapter
                    binding.selectSpace.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            refresh()
                        }
                    }
                    // Runs the first loading refresh for whichever space is now selected, or does
                    // nothing if the adapter holds no spaces.
                    getSpace()?.run {
                        viewModel.refreshLoadingInfo(this, true)
                    }
                }
            }

            // Writes the grid's summed selection straight into the current detail object as its
            // abnormal mask; if there is no detail yet, nothing is written.
            adapter.setOnItemClickListener { _, _ ->
                viewModel.detail.value?.abnormal = adapter.sumSelectedTypes()
            }
        } ?: finish()
    }

    private fun getDataType(): DataType {
        return if (binding.process.checkedRadioButtonId == R.id.cargo) DataType.CARGO_INFO else DataType.LOADING_INFO
    }

    /**
     * The selected positions of the three spinners double as the ids, and the displayed item text
     * serves as the names; lashing agreement is stored as 1 or 0.
     */
    private fun getLoadingType(): LoadingType {
        val agree = if (binding.isLashing.isChecked) 1 else 0
        val surveyorId = binding.selectMethod.selectedItemPosition
        val surveyorName = binding.selectMethod.selectedItem.toString()
        val companyId = binding.selectRigging.selectedItemPosition
        val companyName = binding.selectRigging.selectedItem.toString()
        val hatchId = binding.selectGroup.selectedItemPosition
        val hatchName = binding.selectGroup.selectedItem.toString()
        return LoadingType(agree, surveyorId, surveyorName, companyId, companyName, hatchId, hatchName)
    }

    private fun getSpace(): VesselSpace? {
        val spaceIndex = binding.selectSpace.selectedItemPosition
        // Returns null when there are no spaces. A position of -1, meaning nothing is selected, is
        // read as 0: with one space loaded and no selection, the first space is returned.
        return if (spaceAdapter.isEmpty) null else spaceAdapter.getSpace(if (spaceIndex <= -1) 0 else spaceIndex)
    }

    /**
     * Reloads the media for the current mode; in loading mode it does nothing until a space is
     * available.
     */
    private fun refresh() {
        when (getDataType()) {
            DataType.CARGO_INFO -> viewModel.refreshCargoInfo()
            DataType.LOADING_INFO -> {
                val space = getSpace() ?: return
                viewModel.refreshLoadingInfo(space)
            }
        }
    }
}
