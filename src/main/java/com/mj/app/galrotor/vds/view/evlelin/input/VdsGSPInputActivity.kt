/*
 * Shows a list screen whose rows come from an adapter handed in through initList, and edits an
 * entry's quantity, volume and weight in a dialog. The presenter is created with this activity,
 * and the edited values are written into the passed object before it goes back through
 * showPackageEvlelin. Finishing always reports RESULT_OK with the activity's own intent.
 */
package com.mj.app.galrotor.vds.view.evlelin.input

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.ListItemBinding
import app.evlelin.lpsmode.edit.LpsEditView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AlertUtil
import app.vds.evlelin.presenter.EvlelinInputPresenter
import app.vds.evlelin.presenter.EvlelinView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import com.mj.app.galrotor.vds.view.VdsBaseActivity
import kotlinx.coroutines.launch

class VdsGSPInputActivity : VdsBaseActivity(), LpsEditView {

    override val presenter: EvlelinView = EvlelinInputPresenter(this)

    private lateinit var binding: ListItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.vds_gdp_input)
        val headTitle = ResUtils.getString(R.string.pl_evlelin)
        setHeadView(headTitle)
        binding.list.layoutManager = LinearLayoutManager(this)
        // Each row, the last one included, gets 30 pixels of space below it.
        binding.list.addItemDecoration(BottomSpaceItemDecoration())

        binding.detail.setText(R.string.bl)
        binding.title.setText(R.string.create_pl_evlelin)
    }

    /**
     * The signature (a single View parameter) matches what an XML onClick attribute needs; the
     * view itself is unused.
     */
    fun add(view: View) {
        presenter.showEmpty()
    }

    override fun getViewTitle(): String = "监装-积载数据-舱位列表"

    override fun initList(adapter: BaseRecyclerViewAdapter) {
        scope.launch {
            binding.list.adapter = adapter
        }
    }

    override fun initView(space: String) {
        binding.subtitle.text = space
    }

    private class BottomSpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces whatever the super call set; Rect offsets are raw pixels, so the visible
            // gap changes with screen density.
            outRect.set(0, 0, 0, 30)
        }
    }

    override fun showEditDialog(stow: VdsPackageEvlelinDo) {
        val view = getViewById(R.layout.lps_hatch_stow_package_list_edit_layout)
        view.findViewById<TextView>(R.id.title_select_hatch).setText(R.string.lps_space)
        val title: TextView = view.findViewById(R.id.packageList)
        title.text = stow.spaceName
        val qty: EditText = view.findViewById(R.id.qty)
        val volume: EditText = view.findViewById(R.id.volume)
        val weight: EditText = view.findViewById(R.id.weight)
        qty.setText(stow.quantity.toString())
        volume.setText(stow.volume.toString())
        weight.setText(stow.weight.toString())
        val createDialog = AlertUtil.builder.create(view)
        view.findViewById<TextView>(R.id.dialog_button_no)
            .setOnClickListener {
                // Blank or unparseable input becomes zero instead of failing: a quantity of "2.5"
                // gives 0 because toIntOrNull rejects decimals, while a volume of "2.5" is kept as
                // 2.5.
                stow.quantity = qty.text.toString().toIntOrNull() ?: 0
                stow.volume = volume.text.toString().toDoubleOrNull() ?: 0.0
                stow.weight = weight.text.toString().toDoubleOrNull() ?: 0.0
                // The same stow object is changed in place before being passed on, so anything
                // else holding it sees the new values too.
                presenter.showPackageEvlelin(stow)
                createDialog.dismiss()
            }
        createDialog.show()
    }
    override fun finish() {
        // The caller gets RESULT_OK with the launching intent whether or not anything was edited.
        setResult(RESULT_OK, intent)
        super.finish()
    }
}
