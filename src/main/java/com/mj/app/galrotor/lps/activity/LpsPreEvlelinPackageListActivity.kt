/*
 * Shows the pre-evlelin package list in a RecyclerView, while the presenter created with this
 * activity decides what to show and calls back through PreEvlelinPackageListView to fill the
 * header, set the list adapter and open dialogs. The create dialog offers a spinner of SelectValue
 * entries; picking one copies its quantity, volume and weight into the input fields. Either button
 * writes the fields back into the picked LpsPackageEvlelin and saves it, and the confirm button
 * then asks the presenter to add another, so adding can go on in a loop. The edit dialog changes
 * one existing package in place in the same way.
 */
package com.mj.app.galrotor.lps.activity

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.feature.common.adapter.PackageListAdapter
import app.shared.core.feature.common.adapter.PackageSpinnerAdapter
import app.shared.core.feature.lps.presenter.PreEvlelinPackageListPresenter
import app.shared.core.feature.lps.presenter.contract.PackageListPresenter
import app.shared.core.feature.lps.ui.view.PreEvlelinPackageListView
import app.util.AlertUtil as DialogUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen listing pre-evlelin packages; the presenter drives it through the
 * PreEvlelinPackageListView callbacks.
 */
class LpsPreEvlelinPackageListActivity: LpsBaseActivity(), PreEvlelinPackageListView {
    /**
     * Built during construction with this activity as its view, so it exists before onCreate runs.
     */
    override val presenter: PackageListPresenter = PreEvlelinPackageListPresenter(this)
    /**
     * Shows the given text in the header view with id hatch.
     */
    override fun initView(space: String) {
        findViewById<TextView>(R.id.hatch).text = space
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_lps_prestowage_package_list)
        setHeadView(R.string.text_json_pre_evlelin_package_list)

        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
        }

        findViewById<RecyclerView>(R.id.list).addItemDecoration(ItemSpacing())
    }

    /**
     * Takes a View so it can serve as a click handler; the view itself is ignored.
     */
    fun add(view: View) {
        presenter.addPackage()
    }

    override fun finish() {
        // Always reports RESULT_OK with the launching intent, whether or not any package was
        // saved.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override suspend fun showCreateDialog(selections: List<SelectValue>) {
        // The presenter may call this from a background coroutine, so all view and dialog work is
        // moved to the main thread here.
        withContext(Dispatchers.Main) {
            val root = getViewById<View>(R.layout.dlg_pre_evlelin_add_package)
            val spnSelection = root.findViewById<Spinner>(R.id.selection)
            spnSelection.adapter = PackageSpinnerAdapter(selections)

            val quantity = root.findViewById<EditText>(R.id.editQuantity)
            val volume = root.findViewById<EditText>(R.id.editVolume)
            val weight = root.findViewById<EditText>(R.id.editWeight)

            spnSelection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    // An entry with a null value is cast to null and leaves the fields as they
                    // are; for a package with quantity 3, volume 1.5 and weight 20, the fields
                    // read "3", "1.5" and "20.0".
                    val selection = selections[position].value as LpsPackageEvlelin?
                    selection?.run {
                        quantity.setText(this.quantity.toInt().toString())
                        volume.setText(this.volume.toDouble().toString())
                        weight.setText(this.weight.toDouble().toString())
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            val dlg = DialogUtils.create(root)

            // Cancel and confirm share this listener, so tapping either one stores the field
            // values and saves. A null value at the spinner position only closes the dialog.
            val onClickListener = View.OnClickListener {
                val selection = selections[spnSelection.selectedItemPosition].value as LpsPackageEvlelin?
                selection?.run {
                    // Empty or unparseable input becomes zero: "abc" gives quantity 0, and ""
                    // gives volume 0.0.
                    this.quantity = quantity.text.toString().toIntOrNull() ?: 0
                    this.volume = volume.text.toString().toDoubleOrNull() ?: 0.0
                    this.weight = weight.text.toString().toDoubleOrNull() ?: 0.0
                    presenter.savePackage(this)
                    dlg.dismiss()
                    // Saving through the confirm button goes straight on to adding the next package
                    if (it.id == androidx.core.R.id.dialog_button) {
                        presenter.addPackage()
                    }
                } ?: dlg.dismiss()
            }
            root.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener(onClickListener)
            root.findViewById<TextView>(androidx.core.R.id.dialog_button).setOnClickListener(onClickListener)

            // Selecting position 0 fires onItemSelected, so the fields start filled from the first
            // entry.
            spnSelection.setSelection(0)
            dlg.show()
        }
    }

    override fun initList(adapter: PackageListAdapter) {
        // Launched on the activity's scope; notifyDataSetChanged redraws the rows even when the
        // same adapter instance is set again.
        scope.launch {
            findViewById<RecyclerView>(R.id.list).adapter = adapter
            findViewById<RecyclerView>(R.id.list).adapter?.run {
                (this as PackageListAdapter).notifyDataSetChanged()
            }
        }
    }

    /**
     * Not suspend and does no thread switch, so the caller must already be on the main thread.
     */
    override fun showEditDialog(stow: LpsPackageEvlelin) {
        val root = getViewById<View>(R.layout.dlg_pre_evlelin_edit_package)
        // A package without a shipping order shows a fixed placeholder text.
        root.findViewById<TextView>(R.id.selection).text = stow.shippingOrder ?: "未录入"

        val quantity = root.findViewById<EditText>(R.id.editQuantity)
        val volume = root.findViewById<EditText>(R.id.editVolume)
        val weight = root.findViewById<EditText>(R.id.editWeight)

        quantity.setText(stow.quantity.toInt().toString())
        volume.setText(stow.volume.toDouble().toString())
        weight.setText(stow.weight.toDouble().toString())

        val dlg = DialogUtils.create(root)

        // Only the cancel view gets this listener. It writes the edits into stow in place, so the
        // caller's instance holds the new values before savePackage runs.
        val onClickListener = View.OnClickListener {
            stow.quantity = quantity.text.toString().toIntOrNull() ?: 0
            stow.volume = volume.text.toString().toDoubleOrNull() ?: 0.0
            stow.weight = weight.text.toString().toDoubleOrNull() ?: 0.0
            presenter.savePackage(stow)
            dlg.dismiss()
        }
        root.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener(onClickListener)

        dlg.show()
    }

    class ItemSpacing : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Leaves a 10-pixel gap under each row and no offset on the other sides.
            outRect.set(0, 0, 0, 10)
        }
    }
}
