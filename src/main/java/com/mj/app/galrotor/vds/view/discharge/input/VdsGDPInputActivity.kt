/*
 * Shows the discharge list for one space. The presenter supplies the list adapter and subtitle,
 * and asks for an edit dialog for a single record. The dialog writes the edited quantity, volume
 * and weight back into that record and passes it to the presenter. Closing the activity through
 * finish reports RESULT_OK to the caller.
 */
package com.mj.app.galrotor.vds.view.discharge.input

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.ResUtils
import app.databinding.ListItemBinding
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AlertUtil
import app.vds.discharge.input.GroupSpaceView
import app.vds.discharge.input.VdsGDPInputPresenter
import app.vds.view.main.evlelin.PackageEvlelinView as EvlelinInputView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import com.mj.app.galrotor.vds.view.VdsBaseActivity
import kotlinx.coroutines.launch

class VdsGDPInputActivity : VdsBaseActivity(), EvlelinInputView {
    private lateinit var binding: ListItemBinding
    override val presenter: GroupSpaceView = VdsGDPInputPresenter(this)

    override fun initList(adapter: BaseRecyclerViewAdapter) {
        // The adapter is assigned from a coroutine launched on the activity's scope, so the moment
        // it is attached depends on that scope's dispatcher.
        scope.launch {
            binding.list.adapter = adapter
        }
    }

    override fun initView(space: String) {
        binding.subtitle.text = space
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.vds_gdp_input)
        setHeadView(ResUtils.getString(R.string.vds_pl_discharge))
        // A vertical linear layout plus the bottom-gap decoration give each row 30 pixels of space
        // below it.
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(BottomSpaceDecoration())
        binding.detail.setText(R.string.bl)

    }

    override fun showEditDialog(stow: VdsPackageEvlelinDo) {
        val dialogView = getViewById(R.layout.lps_hatch_stow_package_list_edit_layout)
        dialogView.findViewById<TextView>(R.id.title_select_hatch).setText(R.string.lps_space)
        dialogView.findViewById<TextView>(R.id.dialog_title)
            .setText(R.string.edit_pl_discharge)
        dialogView.findViewById<TextView>(R.id.title_select_event_type)
            .setText(R.string.discharging_real)
        dialogView.findViewById<TextView>(R.id.packageList).setText(stow.spaceName)
        val qtyEdit = dialogView.findViewById<EditText>(R.id.qty)
        val volumeEdit = dialogView.findViewById<EditText>(R.id.volume)
        val weightEdit = dialogView.findViewById<EditText>(R.id.weight)
        qtyEdit.setText(stow.quantity.toString())
        volumeEdit.setText(stow.volume.toString())
        weightEdit.setText(stow.weight.toString())
        val dialog = AlertUtil.buildDialog(dialogView)

        // The record is changed only in this handler, and the dialog is dismissed after the
        // presenter has been called.
        dialogView.findViewById<TextView>(R.id.dialog_button_no).setOnClickListener {

            // Blank or unparsable input becomes zero: for example, "12a" gives quantity 0, while
            // "3.5" gives volume 3.5.
            stow.quantity = qtyEdit.text.toString().toIntOrNull() ?: 0
            stow.volume = volumeEdit.text.toString().toDoubleOrNull() ?: 0.0
            stow.weight = weightEdit.text.toString().toDoubleOrNull() ?: 0.0
            // The record is changed in place before it is passed on, so any other holder of the
            // same object sees the new values.
            presenter.showPackageEvlelin(stow)
            dialog.dismiss()
        }
        dialog.show()

    }

    fun add(view: View) {
        presenter.showEmptyView()

    }

    override fun finish() {
        // Returning the launch intent with RESULT_OK means the caller gets a success result
        // whenever the activity closes through finish.
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun getViewTitle(): String = "监装-积载数据-舱位列表"
}
