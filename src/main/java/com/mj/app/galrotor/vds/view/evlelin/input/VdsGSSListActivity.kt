/*
 * Shows a shift's stowage spaces in a list and lets the user edit one space's quantity, volume and
 * weight in a dialog. The presenter owns the list data and hands its adapter to initList. It opens
 * the edit dialog through showEditSpaceStow and gets the edited space back through the suspend
 * callback. The header's right icon asks it to clear everything. The binding is only assigned in
 * onCreate, so initList must run after onCreate has set the content view.
 */
package com.mj.app.galrotor.vds.view.evlelin.input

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
import app.evlelin.lpsmode.edit.LpsSpaceStowView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import app.vds.evlelin.presenter.VdsGssListPresenter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import com.mj.app.galrotor.vds.view.VdsBaseActivity

class VdsGSSListActivity : VdsBaseActivity(), LpsSpaceStowView {


    override val presenter = VdsGssListPresenter(this)



    override fun getViewTitle(): String {
        return "卸货数据-工班详情-舱位列表"
    }

    private lateinit var binding: ListWithHeadBinding
    /**
     * Each call adds another SpaceDecoration, and RecyclerView adds up the offsets of all
     * decorations, so calling this twice would double the gap between rows.
     */
    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(SpaceDecoration())
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_group_space_list)
        setHeadView(R.string.vds_stow_space)
        binding.headBinding.rightIcon.setOnClickListener {
            presenter.clearAll()
        }

    }

    /**
     * The fields start with the space's current values. Apply saves the edits through
     * SaveEditListener, while toBL passes the unedited space to presenter.onSpaceSelected and
     * closes the dialog.
     */
    override fun showEditSpaceStow(
        space: VdsEvlelinDataDo,
        callback: suspend (VdsEvlelinDataDo) -> Unit
    ) {
        val view = ViewInflater.inflate(this, R.layout.lps_group_update_stow)
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .create()

        val qtyEdit = view.findViewById<EditText>(R.id.qty)
        val volumeEdit = view.findViewById<EditText>(R.id.volume)
        val weightEdit = view.findViewById<EditText>(R.id.weight)
        val hatchName = view.findViewById<TextView>(R.id.hatch_name)
        val spaceName = view.findViewById<TextView>(R.id.space_name)
        hatchName.text = space.hatchName
        spaceName.text = space.spaceName
        val apply = view.findViewById<TextView>(R.id.button_apply)
        apply.setOnClickListener(SaveEditListener(this, space, qtyEdit, volumeEdit, weightEdit, callback, dialog))
        val toBL = view.findViewById<TextView>(R.id.toBL)
        toBL.setOnClickListener {
            presenter.onSpaceSelected(space)
            dialog.dismiss()
        }
        qtyEdit.setText("${space.quantity}")
        volumeEdit.setText("${space.volume}")
        weightEdit.setText("${space.weight}")

        dialog.show()
    }


    /**
     * A nested class rather than an inner one, so it is given the activity explicitly in order to
     * launch the callback coroutine.
     */
    class SaveEditListener(private val activity: VdsGSSListActivity, private val space: VdsEvlelinDataDo,
                           private val qtyEdit: EditText,
                           private val volumeEdit: EditText, private val weightEdit: EditText,
                           private val callback: suspend (VdsEvlelinDataDo) -> Unit,
                           private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            // Each field falls back to zero when it doesn't parse. For example, "3.5" or an empty
            // field fails toInt and stores a quantity of 0, while "3.5" in the volume field stores
            // 3.5.
            try {
                space.quantity = qtyEdit.text.toString().toInt()
            } catch (_: Exception) {
                space.quantity = 0
            }
            try {
                space.volume = volumeEdit.text.toString().toDouble()
            } catch (_: Exception) {
                space.volume = 0.0
            }
            try {
                space.weight = weightEdit.text.toString().toDouble()
            } catch (_: Exception) {
                space.weight = 0.0
            }
            // The space is changed in place before the callback runs. The dialog closes at once
            // while the callback goes on in a coroutine launched on the activity.
            activity.launch {
                callback(space)
            }
            dialog.dismiss()
        }

    }

    class SpaceDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds a 50-pixel gap below every row and no other offset.
            outRect.set(0, 0, 0, 50)
        }
    }
}
