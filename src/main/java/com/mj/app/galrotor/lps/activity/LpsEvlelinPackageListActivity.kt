/*
 * Shows a list of packages and lets the user create or edit one in dialogs, with loading and
 * saving done by a presenter that gets this activity as its view. The LpsStowagePackageListView
 * overrides are the presenter's callbacks, and add asks the presenter to start a creation. Both
 * dialogs write the typed numbers into an LpsPackageEvlelin and pass that same object to
 * presenter.savePackage.
 */
package com.mj.app.galrotor.lps.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.android.synthetic.main.activity_layout_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import report.module.app.core.lps.presenter.LpsStowagePackagePresenterImpl
import report.module.app.core.lps.presenter.contract.LpsStowagePackagePresenter
import report.module.app.core.lps.view.contract.LpsStowagePackageListView
import report.module.app.core.ui.adapter.PackageSpinnerAdapter
import report.module.app.core.ui.adapter.StowagePackageAdapter
import app.view.util.ViewInflater as DialogHelper

class LpsEvlelinPackageListActivity : LpsBaseActivity(), LpsStowagePackageListView {
    /**
     * This is a field initializer, so the presenter is built with this activity when the object is
     * constructed, before onCreate has set the layout.
     */
    override val presenter: LpsStowagePackagePresenter = LpsStowagePackagePresenterImpl(this)


    /**
     * The unused View parameter gives this the signature Android expects for an android:onClick
     * handler.
     */
    fun add(view: View) {
        presenter.createPackage()
    }

    /**
     * The adapter is assigned in a coroutine launched on the activity's scope.
     * notifyDataSetChanged then binds any rows the adapter already holds.
     */
    override fun initList(adapter: StowagePackageAdapter) {
        scope.launch {
            list.adapter = adapter
            list.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * withContext(Dispatchers.Main) lets callers suspend here from a background coroutine while
     * inflation and listener setup still run on the UI thread. The list must not be empty, because
     * the button listener indexes it by the spinner's selected position.
     */
    override suspend fun showCreateDialog(list: List<SelectValue>) {
        withContext(Dispatchers.Main) {
            val createView = getViewById(R.layout.dialog_package_create_layout)
            val spinnerView = createView.findViewById<Spinner>(R.id.packageTypeSelect)
            spinnerView.adapter = PackageSpinnerAdapter(list)
            val editQuantity = createView.findViewById<EditText>(R.id.quantity)
            val editVolume = createView.findViewById<EditText>(R.id.volume)
            val editWeight = createView.findViewById<EditText>(R.id.weight)
            spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Null values leave the fields unchanged. A non-null value prefills quantity,
                    // volume and weight, and the cast assumes it is always an LpsPackageEvlelin.
                    val selectValue = list[position].value
                    if (selectValue != null) {
                        selectValue as LpsPackageEvlelin
                        editQuantity.setText(selectValue.quantity.toString())
                        editVolume.setText(selectValue.volume.toString())
                        editWeight.setText(selectValue.weight.toString())
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
            val dialog = DialogHelper.createDialog(createView)
            val listener = View.OnClickListener {
                val selectedItemPosition = spinnerView.selectedItemPosition
                val selectValue = list[selectedItemPosition].value
                if (selectValue != null) {
                    selectValue as LpsPackageEvlelin
                    selectValue.quantity = editQuantity.text.toString().toIntOrNull() ?: 0
                    selectValue.volume = editVolume.text.toString().toDoubleOrNull() ?: 0.0
                    selectValue.weight = editWeight.text.toString().toDoubleOrNull() ?: 0.0
                    presenter.savePackage(selectValue)
                    // The dialog is dismissed before createPackage runs, so the next create dialog
                    // is not opened over this one.
                    dialog.dismiss()
                    // this button saves and then opens a new create dialog
                    if (it.id == androidx.core.R.id.dialog_button) {
                        presenter.createPackage()
                    }
                } else {
                    dialog.dismiss()
                }
            }
            createView.findViewById<TextView>(R.id.cancel).setOnClickListener(listener)
            createView.findViewById<TextView>(androidx.core.R.id.dialog_button)
                .setOnClickListener(listener)
            // Selecting the first entry puts the spinner at a known position, so the listener
            // reads list[0] unless the user picks another entry.
            spinnerView.setSelection(0)
            dialog.show()
        }
    }

    /**
     * Fills the dialog from stow and edits that object in place. A fixed placeholder text is shown
     * when shippingOrder is null. The cancel view's listener parses the fields (invalid input
     * becomes 0 or 0.0), saves stow and dismisses the dialog.
     */
    override fun showEditDialog(stow: LpsPackageEvlelin) {
        val editView = getViewById(R.layout.dialog_package_edit_layout)
        val orderView = editView.findViewById<TextView>(R.id.packageTypeSelect)
        val editQuantity = editView.findViewById<EditText>(R.id.quantity)
        val editVolume = editView.findViewById<EditText>(R.id.volume)
        val editWeight = editView.findViewById<EditText>(R.id.weight)
        orderView.text = stow.shippingOrder ?: "未录入"
        editQuantity.setText(stow.quantity.toString())
        editVolume.setText(stow.volume.toString())
        editWeight.setText(stow.weight.toString())
        val dialog = DialogHelper.createDialog(editView)
        val listener = View.OnClickListener {
            stow.quantity = editQuantity.text.toString().toIntOrNull() ?: 0
            stow.volume = editVolume.text.toString().toDoubleOrNull() ?: 0.0
            stow.weight = editWeight.text.toString().toDoubleOrNull() ?: 0.0
            presenter.savePackage(stow)
            dialog.dismiss()
        }
        editView.findViewById<TextView>(R.id.cancel).setOnClickListener(listener)
        dialog.show()
    }

    /**
     * setContentView must run before list is used, because the synthetic list and hatch views are
     * looked up in the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_list)
        setHeadView(R.string.evlelin_title)
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(PackageListItemDecoration())
    }

    override fun initView(space: String) {
        hatch.text = space
    }

    /**
     * RESULT_OK and the starting intent are set before super.finish, so every exit through finish
     * reports OK to a waiting caller along with that intent's extras.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

}
