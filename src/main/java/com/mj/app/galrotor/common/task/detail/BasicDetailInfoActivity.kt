/*
 * Implements the ImportDetailView screen for one cargo line. Every getter reads the current text
 * or check state of a bound form field, and every setter writes into one, so the form itself is
 * the only store of these values. Behaviour comes from listeners handed in from outside.
 * setOnSaveCheck keeps the action that the layout's save button reaches through save(). The size
 * setters hook text changes of length, width and height, and the two scan setters record which
 * field a photo is for before running their listener. binding is assigned in onCreate, so no
 * binding-backed member may run before it.
 */
package com.mj.app.galrotor.common.task.detail

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.databinding.DetailFormBindingImpl
import app.image.helper.ImageHelper
import app.member.presenter.view.ModelView
import app.report.task.listener.ValueCallback
import app.task.detail.basic.BasicDetailInfoPresenter
import app.task.detail.basic.ImportDetailView
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.TaskBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates or edits one cargo line (detail) of a generic task's pack list: shipping mark, cargo
 * name, import size, volume and weight, packing, heavy flag and description. The shipping mark
 * and cargo name can be read from a photo (OCR). [BasicDetailInfoPresenter] loads and saves.
 */
class BasicDetailInfoActivity : TaskBaseActivity(), ImportDetailView {

    private lateinit var binding: DetailFormBindingImpl
    /**
     * Built while the activity is constructed, with this activity as its view, and exposed to the
     * base class through getPresenter.
     */
    private val presenter = BasicDetailInfoPresenter(this)
    /**
     * Kept in a field rather than called directly, so the click does nothing until setOnSaveCheck
     * supplies an action; a later call replaces the earlier one.
     */
    private var saveListener: (() -> Unit)? = null

    /** The field the last photo was taken for; the recognised text goes there. */
    private var scanTarget: EditText? = null

    override fun getPresenter(): ModelView = presenter

    override fun getViewTitle(): String = "任务-编辑明细"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All the field accessors below go through this binding; reading the lateinit property
        // before this line throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.common_detail_info)
        setHeadView(R.string.title_update_detail)
    }

    /** The save button's onClick. */
    fun save(view: View) {
        // Stays null until setOnSaveCheck has run, and in that case the tap is ignored.
        saveListener?.invoke()
    }

    override suspend fun setViewTitle(title: Int) {
        setHeadView(title)
    }

    override suspend fun setMenu(menu: Int, listener: () -> Unit) {
        // The label comes from a string resource id; setOnClickListener replaces any earlier
        // listener, so only the last registered menu action runs.
        binding.menu.setText(menu)
        binding.menu.setOnClickListener { listener() }
    }

    override fun getDetailName(): String = binding.cargoName.text.toString()
    override suspend fun setDetailName(str: String) = binding.cargoName.setText(str)

    override fun getShippingMars(): String = binding.shippingMark.text.toString()
    override suspend fun setShippingMars(str: String) = binding.shippingMark.setText(str)

    override fun getDescription(): String = binding.description.text.toString()
    override suspend fun setDescription(str: String) = binding.description.setText(str)

    override suspend fun setPackingStyle(str: String) = binding.packingStyle.setText(str)
    override fun getPackingStyle(): String = binding.packingStyle.text.toString()

    override suspend fun setImportLength(str: String) = binding.importLength.setText(str)
    override fun getImportLength(): String = binding.importLength.text.toString()

    override suspend fun setImportWidth(str: String) = binding.importWidth.setText(str)
    override fun getImportWidth(): String = binding.importWidth.text.toString()

    override suspend fun setImportHeight(str: String) = binding.importHeight.setText(str)
    override fun getImportHeight(): String = binding.importHeight.text.toString()

    override suspend fun setIsHeavy(b: Boolean) {
        binding.isHeavy.isChecked = b
    }

    override fun getIsHeavy(): Boolean = binding.isHeavy.isChecked

    override suspend fun setImportVolume(str: String) = binding.importVolume.setText(str)
    override fun getImportVolume(): String = binding.importVolume.text.toString()

    override suspend fun setImportWeight(str: String) = binding.importWeight.setText(str)
    override fun getImportWeight(): String = binding.importWeight.text.toString()

    override fun openCamera() {
        // Only starts the camera through ImageHelper. The field that the result belongs to is not
        // chosen here but by the scan click listeners, which set scanTarget.
        ImageHelper.takePhoto(this)
    }

    /** Shows the recognised text for editing; the result fills the field the photo was for. */
    override suspend fun showEditDialog(title: String) = withContext(Dispatchers.Main) {
        AlertUtil.showEditDialog(this@BasicDetailInfoActivity, title, object : ValueCallback<String> {
            override fun call(t: String?) {
                scanTarget?.setText(t?.trim() ?: "")
            }
        })
    }

    override fun setImportLengthOnChange(listener: () -> Unit) {
        // doAfterTextChanged adds a watcher instead of replacing one, so calling this twice runs
        // both listeners on each edit; setImportLength's setText also fires it, as do the width
        // and height hooks below.
        binding.importLength.doAfterTextChanged { listener() }
    }

    override fun setImportWidthOnChange(listener: () -> Unit) {
        binding.importWidth.doAfterTextChanged { listener() }
    }

    override fun setImportHeightOnChange(listener: () -> Unit) {
        binding.importHeight.doAfterTextChanged { listener() }
    }

    override fun setOnSaveCheck(listener: () -> Unit) {
        saveListener = listener
    }

    override fun setScanMarkClickListener(listener: () -> Unit) {
        binding.scanMark.setOnClickListener {
            // Set before the listener runs, so recognised text shown later lands in the shipping
            // mark field; the cargo name button below does the same for its own field.
            scanTarget = binding.shippingMark
            listener()
        }
    }

    override fun setScanNameClickListener(listener: () -> Unit) {
        binding.scanName.setOnClickListener {
            scanTarget = binding.cargoName
            listener()
        }
    }
}
