/*
 * Works like the package list screen, but with LpsStowagePackageSpacePresenterImpl as presenter,
 * no create dialog, and an edit dialog titled with the package's spaceName. add still asks the
 * presenter to create a package, and rows are spaced 30 pixels apart.
 */
package com.mj.app.galrotor.lps.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.android.synthetic.main.activity_layout_list.*
import kotlinx.coroutines.launch
import report.module.app.core.lps.presenter.LpsStowagePackageSpacePresenterImpl
import report.module.app.core.lps.presenter.contract.LpsStowagePackagePresenter
import report.module.app.core.lps.view.contract.LpsStowagePackageSpaceListView
import report.module.app.core.ui.adapter.StowagePackageAdapter
import app.view.util.ViewInflater as DialogHelper

class LpsEvlelinPackageSpaceListActivity : LpsBaseActivity(), LpsStowagePackageSpaceListView {
    /**
     * The adapter is assigned in a coroutine on the activity's scope, followed by
     * notifyDataSetChanged to bind rows already held.
     */
    override fun initList(adapter: StowagePackageAdapter) {
        scope.launch {
            list.adapter = adapter
            list.adapter?.notifyDataSetChanged()
        }

    }


    /**
     * setContentView comes first, because the synthetic list and hatch views resolve only after
     * the layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_list)
        setHeadView(R.string.evlelin_title)
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(PackageSpaceItemDecoration())
    }

    override fun initView(space: String) {
        hatch.text = space
    }

    /**
     * Every call to finish sets RESULT_OK with the starting intent, so this path never reports
     * cancellation to the caller.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * Edits stow in place. The cancel view's listener stores blank or invalid text as 0 or 0.0,
     * then saves and dismisses.
     */
    override fun showEditDialog(stow: LpsPackageEvlelin) {
        val editView = getViewById(R.layout.dialog_package_edit_layout)
        val orderView = editView.findViewById<TextView>(R.id.packageTypeSelect)
        val editQuantity = editView.findViewById<EditText>(R.id.quantity)
        val editVolume = editView.findViewById<EditText>(R.id.volume)
        val editWeight = editView.findViewById<EditText>(R.id.weight)
        // spaceName is shown as it is, with no placeholder substituted when it is null.
        orderView.text = stow.spaceName
        editQuantity.setText(stow.quantity.toString())
        editVolume.setText(stow.volume.toString())
        editWeight.setText(stow.weight.toString())
        val dialog = DialogHelper.createDialog(editView)
        val listener = View.OnClickListener {
            stow.quantity = editQuantity.text.toString().toIntOrNull() ?: 0
            stow.volume = editVolume.text.toString().toDoubleOrNull() ?: 0.0
            stow.weight = editWeight.text.toString().toDoubleOrNull() ?: 0.0
            presenter.savePackage(stow)
            dialog.dismiss()
        }
        editView.findViewById<TextView>(R.id.cancel).setOnClickListener(listener)
        dialog.show()
    }

    /**
     * Although declared after the methods, it is still initialized when the object is constructed,
     * before onCreate.
     */
    override val presenter: LpsStowagePackagePresenter =
        LpsStowagePackageSpacePresenterImpl(this)


    fun add(view: View) {
        presenter.createPackage()
    }


}
