/*
 * Shows the list of spaces for a discharge work group and lets the user edit one space's stowage
 * figures in a dialog. The presenter is built with this activity as its view and drives it through
 * initList and showEditSpaceStow. The activity owns the layout binding, which exists only after
 * onCreate inflates it. The header's right icon forwards to the presenter's clearAll.
 */
package com.mj.app.galrotor.vds.view.discharge.input

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import com.mj.app.galrotor.vds.view.VdsBaseActivity

import app.databinding.ListWithHeadBinding
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import app.vds.discharge.input.DischargeGroupListPresenter
import app.vds.view.main.evlelin.DischargeListView

class VdsGDSListActivity : VdsBaseActivity(),DischargeListView {
    /**
     * Uses binding, so it must run after onCreate has set it; the list is laid out vertically with
     * the spacing decoration between rows.
     */
    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(SpacingItemDecoration())
        binding.list.itemAnimator = DefaultItemAnimator()
    }



    override val presenter = DischargeGroupListPresenter(this)



    private lateinit var binding: ListWithHeadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.lps_group_space_list)
        setHeadView(R.string.vds_real_discharge_space)
        binding.headBinding.rightIcon.setOnClickListener(
            object :View.OnClickListener{
            override fun onClick(view: View) {
                presenter.clearAll()
            }

        })
    }

    /**
     * Builds a fresh dialog on each call. Apply writes the parsed fields into space and runs
     * callback; the toBL button instead opens the space detail and dismisses, leaving space
     * unchanged.
     */
    override fun showEditSpaceStow(
        space: VdsEvlelinDataDo,
        callback: suspend (VdsEvlelinDataDo) -> Unit
    ) {
        val inflate = ViewInflater.inflate(this, R.layout.lps_group_update_stow)
        val dialog = AlertDialog.Builder(this).setView(inflate).create()
        val qtyET = inflate.findViewById<EditText>(R.id.qty)
        val volumeET = inflate.findViewById<EditText>(R.id.volume)
        val weightET = inflate.findViewById<EditText>(R.id.weight)
        inflate.findViewById<TextView>(R.id.hatch_name).text = space.hatchName
        inflate.findViewById<TextView>(R.id.space_name).text = space.spaceName
        inflate.findViewById<TextView>(R.id.button_apply).setOnClickListener(ApplyStowClickListener(this,space,qtyET,volumeET,weightET,callback,dialog))
        inflate.findViewById<TextView>(R.id.toBL).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                presenter.openSpaceDetail(space)
                dialog.dismiss()
            }
        })
        // Fields are prefilled with the current values as plain strings, so a volume of 0.0 shows
        // as "0.0" and an unedited apply writes the same values back.
        qtyET.setText("${space.quantity}")
        volumeET.setText("${space.volume}")
        weightET.setText("${space.weight}")
        dialog.show()
    }

    override fun getViewTitle(): String {
            return "卸货数据-工班详情-舱位列表"
        }

}
