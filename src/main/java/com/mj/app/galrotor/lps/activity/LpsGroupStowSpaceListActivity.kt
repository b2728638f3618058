/*
 * Lists the stow spaces of a group from the adapter the presenter supplies, and opens an edit
 * dialog for a single space on request. The dialog shows the hatch and space names and the current
 * quantity, volume and weight. It has two actions. Save writes the fields into that same
 * LpsEvlelin and passes it to the caller's callback. Remove hands the evlelin to the presenter.
 * The header's right icon also goes to the presenter, while the refresh and loading hooks of the
 * view contract do nothing here.
 */
package com.mj.app.galrotor.lps.activity

import android.app.AlertDialog
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import shared.common.app.main.base.adapter.StowSpaceAdapter
import app.view.util.ViewInflater as DialogHelper
import shared.common.app.main.lps.presenter.GroupStowSpacePresenter
import shared.common.app.main.lps.view.contract.GroupStowSpaceView

/**
 * Shows the evlelin spaces of one group; edits and removals go through the presenter or the
 * callback passed to showEditSpaceStow.
 */
class LpsGroupStowSpaceListActivity : LpsBaseActivity(), GroupStowSpaceView {
    /**
     * The presenter is given this activity as its view.
     */
    override val presenter= GroupStowSpacePresenter(this)

    /**
     * The callback is neither stored nor run.
     */
    override fun setRefresh(callback: suspend () -> Boolean) {

    }


    /**
     * Both loading hooks return at once and show nothing.
     */
    override suspend fun loading() {
        return Unit
    }

    override suspend fun stopLoading() {
        return Unit
    }

    override fun initList(adapter: StowSpaceAdapter) {
        val list = findViewById<RecyclerView>(R.id.list)
        list.adapter=adapter
        list.layoutManager=LinearLayoutManager(list.context)
        // Each row gets 50 pixels of space below it.
        list.addItemDecoration(StowSpaceItemDecoration())
        list.itemAnimator=DefaultItemAnimator()
    }
    override fun showEditSpaceStow(space: LpsEvlelin, callback: suspend (LpsEvlelin) -> Unit) {
        val view = DialogHelper.inflate(this, R.layout.lps_edit_space_stow_dialog)
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .create()
        val qtyEdit = view.findViewById<EditText>(R.id.qty)
        val volumeEdit = view.findViewById<EditText>(R.id.volume)
        val weightEdit = view.findViewById<EditText>(R.id.weight)
        view.findViewById<TextView>(R.id.hatch_name).text = space.hatchName
        view.findViewById<TextView>(R.id.space_name).text = space.spaceName
        val save = view.findViewById<TextView>(R.id.confirm_save)
        // The listener keeps the dialog so it can close it after saving, which is why the dialog
        // is created before this point.
        save.setOnClickListener(
                ConfirmSaveClickListener(
                        this,
                        space,
                        qtyEdit,
                        volumeEdit,
                        weightEdit,
                        callback,
                        dialog
                )
        )
        val remove = view.findViewById<TextView>(R.id.stow_remove)
        // The dialog closes right away and does not wait for the presenter to finish removing the
        // evlelin.
        remove.setOnClickListener {
            presenter.removeEvlelin(space)
            dialog.dismiss()
        }
        // Double.toString keeps a decimal, so a volume of 3 appears as "3.0". Saving unchanged
        // text gives back the same numbers.
        qtyEdit.setText(space.quantity.toString())
        volumeEdit.setText(space.volume.toString())
        weightEdit.setText(space.weight.toString())
        dialog.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_list)
        setHeadView(R.string.space_stows)
        findViewById<ImageView>(R.id.head_right).setOnClickListener {
            presenter.onHeadRightClick()
        }
    }
}
