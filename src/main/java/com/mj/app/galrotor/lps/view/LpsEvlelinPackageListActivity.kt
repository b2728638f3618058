/*
 * Lists LpsPackageEvlelin records in a RecyclerView and lets the user enter or correct quantity,
 * volume and weight through dialogs. The activity implements the PackageEvlelinCreateView
 * callbacks (initList, initView, showCreateDialog, showEditDialog). It reports user actions to the
 * presenter through clearPackageEvlelin and showPackageEvlelin. Each dialog writes the typed
 * values straight into the LpsPackageEvlelin object before passing that object on. onCreate must
 * run before any callback, because every callback reads the lateinit binding.
 */
package com.mj.app.galrotor.lps.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.StatusListBinding
import app.lps.presenter.LpsEvlelinPackageListPresenter
import app.lps.presenter.contract.PackageEvlelinView
import app.lps.evlelin.view.PackageEvlelinCreateView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.ui.adapter2.SelectSpinnerAdapter
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LpsEvlelinPackageListActivity : LpsBaseActivity(), PackageEvlelinCreateView {
    private lateinit var binding: StatusListBinding

    /**
     * The presenter is built with this activity during construction, before onCreate has set
     * binding. Anything it triggers from its constructor must not reach binding yet.
     */
    override val presenter: PackageEvlelinView = LpsEvlelinPackageListPresenter(this)

    /**
     * Only forwards to the presenter's clearPackageEvlelin. This is the same call the create
     * dialog's dialog_button makes after saving.
     */
    fun add(view: View) {
        presenter.clearPackageEvlelin()
    }

    override fun finish() {
        // The caller always sees success, even when the user leaves with Back.
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun getViewTitle(): String {
        return getString(R.string.pl_evlelin)
    }

    /**
     * The adapter is attached inside a coroutine on scope, so the list may appear after this
     * method returns. notifyDataSetChanged then redraws all rows from the new adapter.
     */
    override fun initList(adapter: BaseRecyclerViewAdapter) {
        scope.launch {
            binding.list.adapter = adapter
            binding.list.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the space text in the hatch header view above the list.
     */
    override fun initView(space: String) {
        binding.hatch.text = space
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This assignment initialises the lateinit binding. Touching binding before this line
        // throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.lps_evlelin_packagelist)
        setHeadView(ResUtils.getString(R.string.pl_evlelin) + "(分舱录入)")

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(ItemOffsetDecoration())

    }

    /**
     * Switches to Dispatchers.Main because the method inflates views and shows a dialog, which it
     * may not do from the caller's coroutine context. Each spinner entry wraps an optional
     * LpsPackageEvlelin in its value.
     */
    override suspend fun showCreateDialog(list: List<SelectValue>) {
        withContext(Dispatchers.Main) {
            val layout = getViewById(R.layout.lps_hatch_stow_package_list_creat_layout)

            val packageListSpinner = layout.findViewById<Spinner>(R.id.packageList)
            val listAdapter = SelectSpinnerAdapter(list.toMutableList())
            packageListSpinner.adapter = listAdapter
            val qty = layout.findViewById<EditText>(R.id.qty)
            val volume = layout.findViewById<EditText>(R.id.volume)
            val weight = layout.findViewById<EditText>(R.id.weight)

            packageListSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    //超作无数据
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Entries whose value is null leave the three fields holding whatever they
                    // showed before. A quantity of 5 shows as "5". A volume of 3 shows as "3.0".
                    val packageEvlelin = list[position].value as LpsPackageEvlelin?
                    packageEvlelin?.let {
                        qty.setText(it.quantity.toInt().toString())
                        volume.setText(it.volume.toDouble().toString())
                        weight.setText(it.weight.toDouble().toString())
                    }
                }
            }

            val dialog = AlertUtil.DialogUtils.builder(layout)

            // Both buttons share this handler and both save. Only dialog_button then also calls
            // clearPackageEvlelin. With no evlelin behind the selected entry, the dialog just
            // closes and nothing is saved.
            val listener = View.OnClickListener { v: View ->
                val packageEvlelin = list[packageListSpinner.selectedItemPosition].value as LpsPackageEvlelin?
                packageEvlelin?.let {
                    // Parse failures fall back to zero. For example, blank text gives 0, and
                    // "12.5" in the quantity field also gives 0, because toIntOrNull accepts only
                    // whole numbers.
                    val qTy = qty.text.toString().toIntOrNull() ?: 0
                    it.quantity = qTy
                    val vo = volume.text.toString().toDoubleOrNull() ?: 0.0
                    it.volume = vo
                    val wt = weight.text.toString().toDoubleOrNull() ?: 0.0
                    it.weight = wt
                    presenter.showPackageEvlelin(it)
                } ?: run {
                    dialog.dismiss()
                    return@OnClickListener
                }
                dialog.dismiss()

                if (v.id == R.id.dialog_button) {
                    presenter.clearPackageEvlelin()
                }
            }
            layout.findViewById<TextView>(R.id.dialog_button_no).setOnClickListener(listener)
            layout.findViewById<TextView>(R.id.dialog_button).setOnClickListener(listener)

            // Selects the first entry before showing the dialog, so its values fill the fields
            // through onItemSelected.
            packageListSpinner.setSelection(0)
            dialog.show()
        }
    }

    /**
     * Edits one existing record in place. The label shows its shippingOrder, or "未录入" when that is
     * null.
     */
    override fun showEditDialog(stow: LpsPackageEvlelin) {
        val layout = getViewById(R.layout.lps_hatch_stow_package_list_edit_layout)
        layout.findViewById<TextView>(R.id.packageList).text = stow.shippingOrder ?: "未录入"
        val qty = layout.findViewById<EditText>(R.id.qty)
        val volume = layout.findViewById<EditText>(R.id.volume)
        val weight = layout.findViewById<EditText>(R.id.weight)
        qty.setText(stow.quantity.toInt().toString())
        volume.setText(stow.volume.toDouble().toString())
        weight.setText(stow.weight.toDouble().toString())
        val dialog = AlertUtil.DialogUtils.builder(layout)

        // Writes the parsed fields back into stow, using the same zero fallback as the create
        // dialog. It then hands stow to the presenter and closes the dialog.
        val listener = View.OnClickListener {
            val qTy = qty.text.toString().toIntOrNull() ?: 0
            stow.quantity = qTy
            val vo = volume.text.toString().toDoubleOrNull() ?: 0.0
            stow.volume = vo
            val wt = weight.text.toString().toDoubleOrNull() ?: 0.0
            stow.weight = wt
            presenter.showPackageEvlelin(stow)
            dialog.dismiss()
        }

        // Only dialog_button_no gets the save listener in this dialog.
        layout.findViewById<TextView>(R.id.dialog_button_no)
            .setOnClickListener(listener)
        dialog.show()
    }

    /**
     * recyclerView item分割线
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        /**
         * Adds 10 px below every row and no space on the other sides, giving each item a bottom
         * gap.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, 0, 10)
        }
    }
}
