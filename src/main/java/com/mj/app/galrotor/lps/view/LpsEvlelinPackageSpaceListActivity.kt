/*
 * Shows the same LpsPackageEvlelin list layout as the hatch-entry screen, but keyed by space
 * (分票录入) instead of hatch. It implements the PackageEvlelinEditView callbacks. Its edit dialog
 * writes quantity, volume and weight back into the record and passes that record to the
 * presenter's showPackageEvlelin. onCreate must set binding before initList or initView runs.
 */
package com.mj.app.galrotor.lps.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.StatusListBinding
import app.lps.presenter.LpsEvlelinPackageSpaceListPresenter
import app.lps.presenter.contract.PackageEvlelinView
import app.lps.evlelin.view.PackageEvlelinEditView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.launch

class LpsEvlelinPackageSpaceListActivity : LpsBaseActivity(), PackageEvlelinEditView {

    private lateinit var binding: StatusListBinding

    /**
     * Built during construction with this activity as its view, so it exists before onCreate sets
     * binding.
     */
    override val presenter: PackageEvlelinView = LpsEvlelinPackageSpaceListPresenter(this)

    override fun getViewTitle(): String {
        return "监装-积载数据-舱位列表"
    }

    fun add(view: View) {
        presenter.clearPackageEvlelin()
    }

    override fun finish() {
        // RESULT_OK is returned on every exit, including Back.
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun initList(adapter: BaseRecyclerViewAdapter) {
        scope.launch {
            binding.list.adapter = adapter
            binding.list.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView(space: String) {
        binding.hatch.text = space
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the lateinit binding that initList and initView depend on.
        binding = DataBindingUtil.setContentView(this@LpsEvlelinPackageSpaceListActivity, R.layout.lps_evlelin_packagelist)
        setHeadView(ResUtils.getString(R.string.pl_evlelin) + "(分票录入)")
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(ItemOffsetDecoration())
        // Relabels the count caption with the R.string.bl text for this screen.
        binding.countText.setText(R.string.bl)
    }

    override fun showEditDialog(stow: LpsPackageEvlelin) {
        val layout = getViewById(R.layout.lps_hatch_stow_package_list_edit_layout)
        // Reuses the hatch edit layout but retitles its first label to R.string.lps_space and
        // shows the record's spaceName in place of a shipping order.
        layout.findViewById<TextView>(R.id.title_select_hatch).setText(R.string.lps_space)
        layout.findViewById<TextView>(R.id.packageList).text = stow.spaceName
        val qty = layout.findViewById<EditText>(R.id.qty)
        val volume = layout.findViewById<EditText>(R.id.volume)
        val weight = layout.findViewById<EditText>(R.id.weight)
        qty.setText(stow.quantity.toInt().toString())
        volume.setText(stow.volume.toDouble().toString())
        weight.setText(stow.weight.toDouble().toString())
        val dialog = AlertUtil.DialogUtils.builder(layout)

        val listener = View.OnClickListener {
            // Any unparseable or empty field becomes zero before the presenter sees the record.
            // For example, "abc" in weight is stored as 0.0.
            val qTy = qty.text.toString().toIntOrNull() ?: 0
            stow.quantity = qTy
            val vo = volume.text.toString().toDoubleOrNull() ?: 0.0
            stow.volume = vo
            val wt = weight.text.toString().toDoubleOrNull() ?: 0.0
            stow.weight = wt
            presenter.showPackageEvlelin(stow)
            dialog.dismiss()
        }

        layout.findViewById<TextView>(R.id.dialog_button_no)
            .setOnClickListener(listener)
        dialog.show()
    }
    /**
     * recyclerView item分割线
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Leaves a 30 px gap below each row, larger than the 10 px used on the hatch screen.
            outRect.set(0, 0, 0, 30)
        }
    }
}
