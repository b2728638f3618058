/*
 * Shows the pre-stow space list and an edit dialog for one space's quantity, volume and weight,
 * driven by LpsPreSpacePresenter. onCreate inflates the layout into binding and wires the header's
 * right button to presenter.onConfirm. When the presenter calls showEditSpaceStow, the dialog
 * writes the parsed values into the given LpsEvlelin and hands it to the callback. The dialog's
 * toBL button instead passes the space to presenter.showEvlelin. The loading and refresh hooks do
 * nothing on this screen.
 */
package com.mj.app.galrotor.lps.view

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListWithHeadBinding
import app.lps.presenter.LpsPreSpacePresenter
import app.lps.presenter.contract.EvlelinView
import app.lps.evlelin.view.SpaceStowEditView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvlelin

class LpsPreStowSpaceListActivity : LpsBaseActivity(), SpaceStowEditView {
    /**
     * Built at field initialization with the activity as its view; the header button and the
     * dialog's toBL button call back into it.
     */
    override val presenter: EvlelinView = LpsPreSpacePresenter(this)
    override fun getViewTitle(): String {
            return getString(R.string.lps_pre_stow_space)
        }

    /**
     * Assigned only in onCreate; initList and the header click rely on it.
     */
    private lateinit var binding: ListWithHeadBinding
    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(0, 0, 0, 50)
            }
        })
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_group_space_list)
        setHeadView(R.string.lps_pre_stow_space)
        binding.headBinding.headRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onConfirm()
            }
        })
    }

    override suspend fun stopLoading() {

    }

    override suspend fun loading() {

    }

    override fun setRefresh(callback: suspend () -> Boolean) {
    }

    /**
     * Builds a new dialog on every call and changes the passed space in place, so the caller's
     * object holds the edited values even before the callback runs.
     */
    override fun showEditSpaceStow(
        space: LpsEvlelin,
        callback: suspend (LpsEvlelin) -> Unit
    ) {
        val view = ViewInflater.inflate(this, R.layout.lps_group_update_stow)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        val qtyEdit = view.findViewById<EditText>(R.id.qty)
        val volumeEdit = view.findViewById<EditText>(R.id.volume)
        val weightEdit = view.findViewById<EditText>(R.id.weight)
        view.findViewById<TextView>(R.id.hatch_name).apply {
            text = space.hatchName
        }
        view.findViewById<TextView>(R.id.space_name).apply {
            text = space.spaceName
        }
        view.findViewById<TextView>(R.id.button_apply).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Each field is parsed on its own, and blank or malformed text falls back to zero.
                // For example, quantity "12.0" fails toInt and becomes 0, while volume "3.5"
                // becomes 3.5.
                try {
                    space.quantity = qtyEdit.text.toString().toInt()
                } catch (e: Exception) {
                    space.quantity = 0
                }
                try {
                    space.volume = volumeEdit.text.toString().toDouble()
                } catch (e: Exception) {
                    space.volume = 0.0
                }
                try {
                    space.weight = weightEdit.text.toString().toDouble()
                } catch (e: Exception) {
                    space.weight = 0.0
                }
                // The space passed on is the same instance whose fields were just overwritten.
                launch2 {
                    callback(space)
                }
                dialog.dismiss()
            }
        })
        // This path writes none of the edited field values into space; only the apply button does
        // that.
        view.findViewById<TextView>(R.id.toBL).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.toBL).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.showEvlelin(space)
                dialog.dismiss()
            }
        })
        // The fields are filled after the listeners are set, using Kotlin's toString. A volume of
        // 0.0 shows as "0.0", and applying it unchanged keeps 0.0.
        qtyEdit.setText(space.quantity.toString())
        volumeEdit.setText(space.volume.toString())
        weightEdit.setText(space.weight.toString())
        dialog.show()
    }
}
