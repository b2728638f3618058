/*
 * Lists the package evlelin entries of one hatch and lets the user add or edit their quantity,
 * volume and weight in dialogs. A presenter is built with this activity and talks to it through
 * the PackageEvlelinCreateView overrides: initList and initView fill the screen, and
 * showCreateDialog and showEditDialog open the input dialogs. Both dialogs write the parsed input
 * into an LpsPackageEvlelin object in place and pass it to presenter.showPackageEvlelin. Closing
 * the screen returns RESULT_OK to the caller.
 */
package com.mj.app.galrotor.lps.view

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.ui.adapter2.SelectSpinnerAdapter
import app.databinding.StatusListBinding
import app.lps.presenter.LpsPreEvlelinToPackageListPresenter as PreEvlelinPackageListPresenter
import app.lps.presenter.contract.PackageEvlelinView
import app.lps.evlelin.view.PackageEvlelinCreateView
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LpsPreEvlelinPackageListActivity : LpsBaseActivity(), PackageEvlelinCreateView {
    /**
     * Created during construction, before onCreate assigns binding, so initList and initView only
     * work once onCreate has run; before that, reading the lateinit binding throws.
     */
    override val presenter: PackageEvlelinView = PreEvlelinPackageListPresenter(this)
    private lateinit var binding: StatusListBinding
    override fun getViewTitle(): String = this.getString(R.string.pl_pre_evlelin)

    /**
     * The View parameter fits a layout onClick handler. It only asks the presenter to clear the
     * current package evlelin.
     */
    fun add(view: View) {
        presenter.clearPackageEvlelin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_evlelin_packagelist)
        setHeadView(R.string.pl_pre_evlelin)
        // Vertical list, with the 10-pixel bottom gap from BottomSpacingDecoration between rows.
        binding.list.layoutManager = LinearLayoutManager(binding.list.getContext());
        binding.list.addItemDecoration(BottomSpacingDecoration())
    }

    override suspend fun showCreateDialog(selectValues: List<SelectValue>) {
        // Switches to the main thread so callers may invoke this from a background coroutine; all
        // view work below must stay inside this block.
        withContext(Dispatchers.Main) {
            val dialogView = getViewById(R.layout.lps_hatch_stow_package_list_creat_layout)
            val packageList: Spinner = dialogView.findViewById(R.id.packageList)
            packageList.adapter = SelectSpinnerAdapter(selectValues.toMutableList())
            val qty: EditText = dialogView.findViewById(R.id.qty)
            val volume: EditText = dialogView.findViewById(R.id.volume)
            val weight: EditText = dialogView.findViewById(R.id.weight)
            // Prefill the inputs with the values of the selected package
            packageList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Entries whose value is null leave the inputs unchanged.
                    val select = selectValues[position].value as LpsPackageEvlelin?
                    if (null != select) {
                        qty.setText(select.quantity.toString())
                        volume.setText(select.volume.toString())
                        weight.setText(select.weight.toString())
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val dialog: AlertDialog = AlertUtil.createDialog(dialogView)
            // Both buttons save; the confirm button also starts the next entry
            val click = View.OnClickListener {
                val select = selectValues[packageList.getSelectedItemPosition()].value as LpsPackageEvlelin?
                if (null != select) {
                    // Empty or unparseable text becomes zero, e.g. "abc" or "2.5" in the quantity
                    // field both give 0; volume and weight accept decimals.
                    select.quantity = qty.getText().toString().toIntOrNull() ?: 0
                    select.volume =
                        volume.getText().toString().toDoubleOrNull() ?: 0.0
                    select.weight =
                        weight.getText().toString().toDoubleOrNull() ?: 0.0
                    // The object from selectValues is changed in place before it is handed on, so
                    // the list passed in also sees the new numbers.
                    presenter.showPackageEvlelin(select)
                    dialog.dismiss()
                    // Only the confirm button calls clearPackageEvlelin again after saving. The
                    // other button saves and closes.
                    if (it.id == R.id.dialog_button) {
                        presenter.clearPackageEvlelin();
                    }
                } else {
                    // The selected entry has no value, so nothing is saved.
                    dialog.dismiss()
                }
            };
            (dialogView.findViewById(R.id.dialog_button_no) as TextView).setOnClickListener(click);
            (dialogView.findViewById(R.id.dialog_button) as TextView).setOnClickListener(click);
            packageList.setSelection(0)
            dialog.show();
        }
    }

    /**
     * Not suspend and with no dispatcher switch, so it must be called on the main thread. Only the
     * dialog_button_no button gets the save handler here.
     */
    override fun showEditDialog(stow: LpsPackageEvlelin) {
        val dialogView = this.getViewById(R.layout.lps_hatch_stow_package_list_edit_layout)
        (dialogView.findViewById(R.id.packageList) as TextView).text = stow.shippingOrder ?: "未录入"
        val qty: EditText = dialogView.findViewById(R.id.qty)
        val volume: EditText = dialogView.findViewById(R.id.volume)
        val weight: EditText = dialogView.findViewById(R.id.weight)
        qty.setText(stow.quantity.toString())
        volume.setText(stow.volume.toString())
        weight.setText(stow.weight.toString())
        val dialog: AlertDialog = AlertUtil.createDialog(dialogView)
        val click = View.OnClickListener {
            // Same parsing as the create dialog: empty or invalid input is stored as 0 or 0.0.
            stow.quantity = qty.getText().toString().toIntOrNull() ?: 0
            stow.volume =
                volume.getText().toString().toDoubleOrNull() ?: 0.0
            stow.weight =
                weight.getText().toString().toDoubleOrNull() ?: 0.0
            presenter.showPackageEvlelin(stow)
            dialog.dismiss()
        };
        (dialogView.findViewById(R.id.dialog_button_no) as TextView).setOnClickListener(click);
        dialog.show();
    }

    override fun finish() {
        // Returns the intent that started this activity as the result data.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun initList(adapter: BaseRecyclerViewAdapter) {
        // Runs the adapter swap as a coroutine on the activity's scope rather than directly in the
        // caller; the full notify redraws every row.
        scope.launch {
            binding.list.adapter = adapter
            binding.list.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView(space: String) {
        // Shows the space text passed by the presenter in the hatch header.
        binding.hatch.text = space
    }
}
