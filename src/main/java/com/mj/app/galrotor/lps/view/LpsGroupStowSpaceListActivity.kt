/*
 * Lists the spaces of a stow group and acts as the view for LpsGroupSpacePresenter, which the
 * inherited presenter property also returns. loading, stopLoading and setRefresh are empty, so
 * there is no spinner or pull-to-refresh, and the header's right button is the way to reload.
 * showEditSpaceStow opens a dialog filled from one LpsEvlelin. Its apply button parses the three
 * fields back into that same object, using zero for bad input, then passes it to the caller's
 * callback. The other button opens the package list for the space without saving.
 */
package com.mj.app.galrotor.lps.view

import android.app.AlertDialog
import android.content.DialogInterface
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
import app.lps.presenter.LpsGroupSpacePresenter
import app.lps.presenter.LpsTaskPresenter
import app.lps.evlelin.view.SpaceStowEditView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvlelin

/**
 * 分舱载重表 -- 舱位列表
 */
class LpsGroupStowSpaceListActivity : LpsBaseActivity(), SpaceStowEditView {
    private lateinit var binding: ListWithHeadBinding
    /**
     * Kept with its own type so this class can call reloadData and openPackageList, while
     * presenter hands out the same instance.
     */
    private val spacePresenter = LpsGroupSpacePresenter(this)
    override val presenter: LpsTaskPresenter
        get() = spacePresenter

    override fun getViewTitle(): String = getString(R.string.lps_real_stow_space)

    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // 在item之间做一下间隔
        binding.list.addItemDecoration(SpaceListSpacingDecoration())
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    override suspend fun loading() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_group_space_list)
        setHeadView(R.string.lps_real_stow_space)
        binding.headBinding.headRight.setOnClickListener {
            spacePresenter.reloadData()
        }
    }

    /**
     * The refresh callback is dropped, so pull-to-refresh never runs it.
     */
    override fun setRefresh(callback: suspend () -> Boolean) {
    }

    /**
     * 针对舱位的修改
     */
    override fun showEditSpaceStow(space: LpsEvlelin, callback: suspend (LpsEvlelin) -> Unit) {
        val view = ViewInflater.inflate(this, R.layout.lps_group_update_stow)
        val qtyEdit = view.findViewById<EditText>(R.id.qty)
        val volumeEdit = view.findViewById<EditText>(R.id.volume)
        val weightEdit = view.findViewById<EditText>(R.id.weight)
        // 弹窗
        val dialog = AlertDialog.Builder(this).setView(view).create()
        // Runs on every dismiss, whether from apply, the package-list button or a tap outside, and
        // hides the keyboard through the quantity field.
        dialog.setOnDismissListener(DismissHideKeyboardListener(qtyEdit))
        // 填写数据
        view.findViewById<TextView>(R.id.hatch_name).text = space.hatchName
        view.findViewById<TextView>(R.id.space_name).text = space.spaceName
        // 确认修改
        view.findViewById<TextView>(R.id.button_apply).setOnClickListener(
            ApplyEditClickListener(
                this,
                space,
                qtyEdit,
                volumeEdit,
                weightEdit,
                callback,
                dialog
            )
        )
        // Edits typed into the fields are not written back on this path; only the apply button
        // copies them into the space.
        view.findViewById<TextView>(R.id.toBL).setOnClickListener {
            spacePresenter.openPackageList(space)
            dialog.dismiss()
        }
        // 填写数据
        qtyEdit.setText(space.quantity.toString())
        volumeEdit.setText(space.volume.toString())
        weightEdit.setText(space.weight.toString())
        // 显示
        dialog.show()
    }

    override suspend fun stopLoading() {
    }

    /**
     * 列表项之间的间距
     */
    class SpaceListSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, 0, 50)
        }
    }

    /**
     * 关闭的时候隐藏键盘
     */
    class DismissHideKeyboardListener(private val qtyEdit: EditText) :
        DialogInterface.OnDismissListener {
        /**
         * Called from the dialog's dismiss listener, so the keyboard is hidden however the dialog
         * closes.
         */
        override fun onDismiss(di: DialogInterface) {
            ViewInflater.hideKeyboard(qtyEdit)
        }
    }

    /**
     * 确认修改舱位的点击事件
     */
    class ApplyEditClickListener(
        private val activity: LpsGroupStowSpaceListActivity,
        private val space: LpsEvlelin,
        private val qtyEdit: EditText,
        private val volumeEdit: EditText,
        private val weightEdit: EditText,
        private val callback: suspend (LpsEvlelin) -> Unit,
        private val dialog: AlertDialog
    ) : View.OnClickListener {
        /**
         * Each field is parsed on its own, so one bad field does not undo the others. For example,
         * a quantity of "abc" or "12.0" becomes 0 while a volume of "1.5" is kept. An empty field
         * also falls back to 0.
         */
        override fun onClick(view: View) {
            // 捕获异常，避免在输入不合法的时候崩溃
            try {
                val qty = qtyEdit.text.toString().toInt()
                // This writes into the LpsEvlelin object that was passed in, before the callback
                // runs.
                space.quantity = qty
            } catch (ignore: Exception) {
                // 输入不合法时，默认修改为0
                space.quantity = 0
            }
            try {
                val volume = volumeEdit.text.toString().toDouble()
                space.volume = volume
            } catch (ignore: Exception) {
                // 输入不合法时，默认修改为0
                space.volume = 0.0
            }
            try {
                val weight = weightEdit.text.toString().toDouble()
                space.weight = weight
            } catch (ignore: Exception) {
                // 输入不合法时，默认修改为0
                space.weight = 0.0
            }
            // The callback runs in a coroutine started through the activity, so it may still be
            // running when the dialog is dismissed on the next line.
            activity.launch2 {
                callback(space)
            }
            // Dismissing also triggers DismissHideKeyboardListener, so the keyboard closes after
            // an apply.
            dialog.dismiss()
        }
    }
}
