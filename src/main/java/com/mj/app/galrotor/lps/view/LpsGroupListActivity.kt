package com.mj.app.galrotor.lps.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import app.databinding.RefreshListBinding2
import app.lps.presenter.LpsGroupListPresenter
import app.lps.presenter.contract.TaskView
import app.lps.evlelin.view.SpaceStowListView
import app.galrotor.model.LpsNavigator
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsGroupListActivity : LpsBaseActivity(), SpaceStowListView {

    /**
     * The presenter is built with this activity during field initialization, before onCreate
     * assigns binding, so nothing reached from that constructor may read binding yet.
     */
    override val presenter: TaskView = LpsGroupListPresenter(this)

    /**
     * Assigned only in onCreate; initList, initView, setRefresh and showEditSpaceStow all read it,
     * so each must run after setContentView or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RefreshListBinding2

    override fun getViewTitle(): String {
        return getString(R.string.group_list)
    }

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
                // set replaces whatever super wrote, so every row, the last included, gets a
                // 50-pixel bottom gap and no other offset.
                outRect.set(0, 0, 0, 50)
            }
        })
        binding.list.itemAnimator = DefaultItemAnimator()
    }


    override fun initView(title: String) {
        setHeadView(title)
        // Tapping the header text opens group creation through the navigator.
        binding.headerText.setOnClickListener {
            LpsNavigator.goCreateGroup(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_activity_group_list)
    }

    /*************refresh*******************/
    override fun setRefresh(callback: suspend () -> Boolean) {
        // The callback's Boolean result is ignored; the spinner is cleared on the main dispatcher
        // once the callback returns, whether it returned true or false.
        ViewInflater.launchRefresh(binding.swipe) {
            callback()
            withContext(Dispatchers.Main) { binding.swipe.isRefreshing = false }
        }
    }


    override fun showEditSpaceStow(space: LpsEvlelin, callback: suspend (space: LpsEvlelin) -> Unit) {
        // The dialog's layout holds the three numeric inputs plus two name labels and two buttons
        // looked up below.
        val layout = ViewInflater.inflate(this, R.layout.lps_group_update_stow)
        val qtyInput = layout.findViewById<EditText>(R.id.qty)
        val volumeInput = layout.findViewById<EditText>(R.id.volume)
        val weightInput = layout.findViewById<EditText>(R.id.weight)
        val dialog = AlertDialog.Builder(this)
            .setView(layout)
            .create()
        // Runs on every way the dialog closes, both buttons as well as back or outside taps, with
        // the quantity field passed as the view for hiding the keyboard.
        dialog.setOnDismissListener {
            ViewInflater.hideKeyboard(qtyInput)
        }
        layout.findViewById<TextView>(R.id.hatch_name).text = space.hatchName
        layout.findViewById<TextView>(R.id.space_name).text = space.spaceName

        layout.findViewById<TextView>(R.id.button_apply).setOnClickListener {
            // Each field is parsed on its own: blank or unparsable text, such as "" or "1.5" for
            // quantity, sets that value to 0 instead of keeping the old one.
            try {
                space.quantity = qtyInput.text.toString().toInt()
            } catch (ex: Exception) {
                space.quantity = 0
            }
            try {
                space.volume = volumeInput.text.toString().toDouble()
            } catch (ex: Exception) {
                space.volume = 0.0
            }
            try {
                space.weight = weightInput.text.toString().toDouble()
            } catch (ex: Exception) {
                space.weight = 0.0
            }
            // The evlelin object is changed in place before the callback runs, and the dialog
            // closes without waiting for the callback to finish.
            launch { callback(space) }
            dialog.dismiss()
        }
        // Closes without writing anything to the evlelin object or running the callback.
        layout.findViewById<TextView>(R.id.toBL).setOnClickListener {
            dialog.dismiss()
        }
        // Fields are filled with the current values before showing, so a weight of 0.0 appears as
        // "0.0" and parses back unchanged.
        qtyInput.setText("${space.quantity}")
        volumeInput.setText("${space.volume}")
        weightInput.setText("${space.weight}")
        dialog.show()
    }
}
