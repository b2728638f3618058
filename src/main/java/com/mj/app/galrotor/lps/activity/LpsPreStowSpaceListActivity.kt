/*
 * Shows the pre-stow space list and edits one space's stow in a dialog. A SpaceListPresenter built
 * with this activity supplies the adapter and handles the header's right button. showEditSpaceStow
 * fills a dialog with the space's quantity, volume and weight. Save parses them back into the same
 * LpsEvlelin and passes it to a suspend callback, while the tip view asks the presenter to delete
 * the stow. The refresh and loading hooks are empty, so this screen shows no spinner.
 */
package com.mj.app.galrotor.lps.activity

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import kotlinx.android.synthetic.main.act_lps_prestow_spacelist.*
import shared.app.core.lib.common.adapter.RecyclerAdapter
import app.view.util.ViewInflater as DialogHelper
import shared.app.core.lib.module.presenter.SpaceListPresenter
import shared.app.core.lib.module.presenter.contract.SpacePresenter
import shared.app.core.lib.module.view.contract.SpaceListView

class LpsPreStowSpaceListActivity : LpsBaseActivity(),SpaceListView {

    /**
     * The refresh callback is dropped, so no refresh action gets bound here.
     */
    override fun setRefresh(callback: suspend () -> Boolean) {
    }

    override val presenter: SpacePresenter = SpaceListPresenter(this)

    override fun initList(adapter: RecyclerAdapter) {
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(BottomSpaceDecoration())
        list.itemAnimator = DefaultItemAnimator()
    }

    override suspend fun loading() {
    }

    override suspend fun stopLoading() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_lps_prestow_spacelist)
        setHeadView(R.string.m_spacelist)
        // Must follow setContentView, since head_right is looked up in the inflated layout.
        head_right.setOnClickListener { presenter.onHeadRightClick() }
    }

    /**
     * split list item height
     */
    class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, 0, 50)
        }
    }

    /**
     * Writes the edited values straight into the given LpsEvlelin object rather than a copy, then
     * hands that object to the callback and closes the dialog.
     */
    class SaveClickListener(private val activity: LpsPreStowSpaceListActivity, private val evlelin: LpsEvlelin, private val qtyEdit: EditText, private val volumeEdit: EditText, private val weightEdit: EditText, private val callback: suspend (LpsEvlelin) -> Unit, private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                // Each field is parsed on its own, and text that fails to parse becomes zero. For
                // example, "3.5" in the quantity box fails toInt and gives 0, while the same text
                // in the volume box gives 3.5.
                evlelin.quantity = qtyEdit.text.toString().toInt()
            } catch (e: Exception) {
                evlelin.quantity = 0
            }
            try {
                evlelin.volume = volumeEdit.text.toString().toDouble()
            } catch (e: Exception) {
                evlelin.volume = 0.0
            }
            try {
                evlelin.weight = weightEdit.text.toString().toDouble()
            } catch (e: Exception) {
                evlelin.weight = 0.0
            }

            // The suspend callback runs in a coroutine started from the activity. dismiss is
            // called right away and does not wait for the callback to finish.
            activity.launch { callback(evlelin) }
            dialog.dismiss()
        }
    }


    override fun showEditSpaceStow(space: LpsEvlelin, callback: suspend (LpsEvlelin) -> Unit) {
        val dialogView = DialogHelper.inflate(this, R.layout.dialog_lps_prestow_edit)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        val qtyEdit = dialogView.findViewById<EditText>(R.id.qty)
        val volumeEdit = dialogView.findViewById<EditText>(R.id.volume)
        val weightEdit = dialogView.findViewById<EditText>(R.id.weight)
        dialogView.findViewById<TextView>(R.id.hatch_name).text = space.hatchName
        dialogView.findViewById<TextView>(R.id.space_name).text = space.spaceName
        dialogView.findViewById<TextView>(R.id.save).setOnClickListener(SaveClickListener(this@LpsPreStowSpaceListActivity, space, qtyEdit, volumeEdit, weightEdit, callback, dialog))
        dialogView.findViewById<TextView>(R.id.tip)
                .setOnClickListener {
                    // Delete goes to the presenter and closes the dialog without calling the save
                    // callback.
                    presenter.deleteStow(space)
                    dialog.dismiss()
                }
        // Prefills the boxes with the current values. A volume of 2.5 shows as "2.5" and parses
        // back to 2.5, so saving without edits keeps the numbers.
        qtyEdit.setText(space.quantity.toString())
        volumeEdit.setText(space.volume.toString())
        weightEdit.setText(space.weight.toString())
        dialog.show()
    }
}
