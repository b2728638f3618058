/*
 * Shows one packing-list detail, whose id comes from the launch extras, and lets the user attach
 * media and remarks to either cargo info or loading info. onCreate starts loadDetail, wires the
 * widgets and observes three LiveData streams from LpsDetailEditViewModel: the detail, the media
 * list shown in the banner, and the hatch-to-spaces map that fills the two spinners. The
 * cargo/loading radio group is the shared state: getDataType reads it on every call, and refresh
 * and onActivityResult use it to pick the cargo or loading view-model calls. Loading calls also
 * need a space from getSpace, and are skipped when the space spinner has none.
 */
package com.mj.app.galrotor.lps.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.mj.app.camera.view2.ImageUtil
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.report.task.listener.ValueCallback
import app.view.util.ViewInflater
import app.databinding.TaskPackDetailBinding3
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.view.switchmap.simple.LpsDetailEditViewModel
import app.common.util.ResUtils
import app.util.AlertUtil as DialogUtils
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.lps.bean.LoadingType
import com.mj.app.galrotor.lps.view.LpsDetailEditActivity.DataType
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.launch

class LpsDetailShowActivity : BaseActivity() {

    /**
     * Assigned in onCreate; getDataType, getSpace and getLoadingType read it, so they must not run
     * before setContentView.
     */
    private lateinit var binding : TaskPackDetailBinding3
    private val viewModel: LpsDetailEditViewModel by viewModels()
    /**
     * Grid of abnormal types whose selection is loaded from detail.abnormal with selectByMask and
     * written back with sumSelectedTypes.
     */
    private val adapter = AbnormalGridAdapter()
    /**
     * Lazy because it needs the activity as context; the hatch listener fills it and getSpace
     * reads from it.
     */
    private val spaceAdapter by lazy { VesselSpaceSpinnerAdapter(this) }

    override fun getViewTitle(): String {
        return ResUtils.getString(R.string.lps_activity_detail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            30003 -> {
                // A missing extra becomes an empty string, so the branch returns without saving.
                val file = data?.getStringExtra("view_photo") ?: ""
                if (file.isEmpty()) return
                when (getDataType()) {
                    DataType.CARGO_INFO -> {
                        viewModel.saveCargoPath(file)
                    }

                    DataType.LOADING_INFO -> {
                        viewModel.saveLoadingPath(file)
                    }
                }
            }
            // 多选回调
            30001 -> {
                when (getDataType()) {
                    DataType.CARGO_INFO -> {
                        val uriList = Matisse.obtainResult(data)
                        viewModel.addCargoSelectMedia(uriList)
                    }

                    DataType.LOADING_INFO -> {
                        val uriList = Matisse.obtainResult(data)
                        // Loading media must belong to a space; with an empty space spinner the
                        // picked items are dropped.
                        val space = getSpace() ?: return
                        viewModel.addLoadingSelectMedia(uriList, space, getLoadingType())
                    }
                }
            }
            40002 -> {
                when (getDataType()) {
                    DataType.CARGO_INFO -> {
                        val mediaList = ImageUtil.getMediaList()
                        viewModel.addCargoMedia(mediaList)
                    }

                    DataType.LOADING_INFO -> {
                        val mediaList = ImageUtil.getMediaList()
                        val space = getSpace() ?: return
                        viewModel.addLoadingMedia(mediaList, space, getLoadingType())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_detail_show_layout)

        // The lambda's last expression returns Unit, so finish() at the end runs only when the
        // intent has no extras.
        intent.extras?.let {
            // getLong yields 0 when the key is absent, and that 0 is passed to loadDetail as is.
            val detailId = it.getLong("PackList_Detail_Id")

            viewModel.loadDetail(detailId)

            binding.headView.setNavigationBack {
                finish()
            }
            binding.headView.setNavigationTitle(getViewTitle())

            binding.abnormalLayout.adapter = adapter

            // Each new detail rebinds the layout and reloads both media sets. Loading info starts
            // with an empty VesselSpace because the real space is known only after the hatch map
            // arrives.
            viewModel.detail.observe(this) { detail ->
                if (detail == null) {
                    return@observe
                }
                binding.packDetail = detail
                adapter.selectByMask(detail.abnormal)

                viewModel.refreshCargoInfo(true)
                viewModel.refreshLoadingInfo(VesselSpace(), true)

            }
            // Only the in-memory detail is updated here; nothing is persisted from this listener.
            adapter.setOnItemClickListener { _, _ ->
                val detail = this@LpsDetailShowActivity.viewModel.detail.value
                if (detail != null) {
                    detail.abnormal = adapter.sumSelectedTypes()
                }
            }

            binding.imgs.r(MingleBannerLoader())
            viewModel.mediaListLiveData.observe(this) {
                if (it == null) {
                    return@observe
                }
                binding.imgs.v(R.layout.xbanner_item_mingle, it)
                // Moves the banner back to the first item after a new list, but only when there is
                // an item to show.
                if (it.isNotEmpty()) {
                    binding.imgs.bannerCurrentItem = 0
                }
            }
            binding.imgs.setOnItemClickListener { _, _, _, position ->
                val list = viewModel.mediaListLiveData.value ?: return@setOnItemClickListener
                // position indexes the list as it is at click time, the same list the banner was
                // last given.
                ImageHelper.previewImage(this, list, list[position].path)
            }
            ViewInflater.track(binding.showMore)
            ViewInflater.track(binding.capture)
            binding.selectImageView.setOnClickListener {
                ImageHelper.pickImages(this, listOf(), false)
            }
            binding.updateRemakeView.setOnClickListener {
                val list = viewModel.mediaListLiveData.value ?: return@setOnClickListener
                // getOrNull guards against a stale banner index, for example index 3 after the
                // list shrank to two items.
                val index = binding.imgs.bannerCurrentItem
                val mediaInfo = list.getOrNull(index) ?: return@setOnClickListener
                DialogUtils.showInputDialog(
                    this,
                    mediaInfo.remark,
                    object : ValueCallback<String> {
                        override fun call(value: String) {
                            mediaInfo.remark = value
                            // The remark is changed on the shown object first, then handed to the
                            // view model with the current cargo/loading type.
                            viewModel.updateRemark(mediaInfo, getDataType())
                        }
                    })
            }
            // The icon is switched to icon_up while the grid is collapsed and to icon_down while
            // it is shown.
            binding.showMore.setOnClickListener {
                if (binding.abnormalLayout.visibility == View.VISIBLE) {
                    binding.showMore.setText(R.string.icon_up)
                    binding.abnormalLayout.visibility = View.GONE
                } else {
                    binding.abnormalLayout.visibility = View.VISIBLE
                    binding.showMore.setText(R.string.icon_down)
                }
            }
            binding.capture.setOnClickListener {
                ImageHelper.openCamera(this)
            }
            // Leaves without any save call of its own; edits go through the view model as they
            // happen.
            binding.saveButton.setOnClickListener {
                finish()
            }

            // Only the loading choice shows the space picker and the lashing toggle; refresh then
            // reloads media for the new type.
            binding.process.setOnCheckedChangeListener { _, checkedId ->
                binding.spaceLayout.visibility = when (checkedId) {
                    R.id.loading -> View.VISIBLE
                    R.id.cargo -> View.GONE
                    else -> View.GONE
                }
                binding.isLashing.visibility = when (checkedId) {
                    R.id.loading -> View.VISIBLE
                    R.id.cargo -> View.GONE  // 不显示
                    else -> View.GONE
                }
                refresh()
            }
            viewModel.vesselSpaceMapLiveData.observe(this) { data ->
                if (data.isNullOrEmpty()) {
                    return@observe
                }
                // Each non-empty map rebuilds the hatch spinner and replaces both spinner
                // listeners.
                this@LpsDetailShowActivity.lifecycleScope.launch {
                    val hatchSpinnerAdapter = HatchSpinnerAdapter(this@LpsDetailShowActivity)
                    val hatchList = data.keys.toList()
                    hatchSpinnerAdapter.setData(hatchList)
                    binding.selectHatch.adapter = hatchSpinnerAdapter
                    binding.selectHatch.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                val hatchName = hatchSpinnerAdapter.getItem(position)
                                // A hatch missing from the map gives an empty space list.
                                val spaceList = data[hatchName] ?: ArrayList()
                                // The space selection is reset to the first entry before the new
                                // spaces are set in the adapter.
                                binding.selectSpace.setSelection(0)
                                spaceAdapter.setSpaces(spaceList)
                                refresh()
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }
                        }
                    binding.selectSpace.adapter = spaceAdapter
                    binding.selectSpace.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                refresh()
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }
                        }
                    // Starts the first loading refresh with the first space; with no space the
                    // coroutine ends here.
                    val space = getSpace() ?: return@launch
                    viewModel.refreshLoadingInfo(space, true)
                }
            }
        } ?: finish()
    }

    /**
     * Any id other than the cargo button, including -1 when none is checked, counts as loading
     * info.
     */
    private fun getDataType(): DataType {
        val radioButtonId = binding.process.checkedRadioButtonId
        return if (radioButtonId == R.id.cargo) {
            DataType.CARGO_INFO
        } else {
            DataType.LOADING_INFO
        }
    }

    /**
     * Lashing is 1 when the toggle is checked and 0 when it is not; each of the three spinners
     * gives both its position and its shown text.
     */
    private fun getLoadingType(): LoadingType {
        return LoadingType(
            if (binding.isLashing.isChecked) 1 else 0,
            binding.selectMethod.selectedItemPosition,
            binding.selectMethod.selectedItem.toString(),
            binding.selectRigging.selectedItemPosition,
            binding.selectRigging.selectedItem.toString(),
            binding.selectGroup.selectedItemPosition,
            binding.selectGroup.selectedItem.toString()
        )
    }

    /**
     * When nothing is selected the position is -1 and is clamped to 0. With three spaces and no
     * selection, index -1 becomes 0 and the first space is returned.
     */
    private fun getSpace(): VesselSpace? {
        var index = binding.selectSpace.selectedItemPosition
        if (spaceAdapter.isEmpty) {
            return null
        }
        if (index <= -1) {
            index = 0
        }
        return spaceAdapter.getSpace(index)
    }

    /**
     * In loading mode without a space this does nothing, so the old media list stays in the
     * banner.
     */
    private fun refresh() {
        when (getDataType()) {
            DataType.CARGO_INFO -> {
                viewModel.refreshCargoInfo()
            }

            DataType.LOADING_INFO -> {
                val space = getSpace() ?: return
                viewModel.refreshLoadingInfo(space)
            }
        }
    }

}
