/*
 * Shows the unloading work-shift list and implements GroupListView for the presenter it builds on
 * itself at construction. onCreate must run before the other view methods, because they read the
 * binding it sets. Besides the list and pull-to-refresh, it opens an edit dialog where a space's
 * quantity, volume and weight are changed and then handed to a caller-given callback.
 */
package com.mj.app.galrotor.vds.view

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.VdsGroupListBinding
import app.galrotor.model.VdsNavigator
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import app.vds.presenter.VdsGroupListPresenter as GroupListPresenter
import app.vds.view.contract.GroupListView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 卸货-工班列表
 */
class VdsGroupListActivity : VdsBaseActivity(), GroupListView {
    /**
     * Assigned only in onCreate, so any method below that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VdsGroupListBinding

    /**
     * Created during construction, before onCreate, with this activity passed as its view.
     */
    override val presenter = GroupListPresenter(this)
    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(this)// 设置layoutManager
        // Decorations accumulate, so each extra call to initList would add another 50-pixel gap
        // under every item.
        binding.listView.addItemDecoration(SpacingDecoration())
        binding.listView.itemAnimator = DefaultItemAnimator() // 添加动画器
    }

    override fun getViewTitle(): String = "卸货数据-工班列表"

    /**
     * terminal is unused here; only mode reaches the header, and tapping the title opens the group
     * info screen through VdsNavigator.
     */
    override fun initView(terminal: Terminal, mode: String) {
        setHeadView(mode)
        binding.titleView.setOnClickListener {
            VdsNavigator.goGroupInfo(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 绑定Activity布局
        binding = DataBindingUtil.setContentView(this, R.layout.vds_activity_group_list)
    }

    /**
     * The Boolean returned by callback is ignored, and the spinner is switched off on the main
     * dispatcher once callback returns.
     */
    override fun setRefresh(callback: suspend () -> Boolean) {
        ViewInflater.setOnRefresh(binding.refreshLayout) { // 正在刷新，获取数据
            callback()
            // 停止刷新
            withContext(Dispatchers.Main) {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * 编辑舱位
     */
    override fun showEditSpaceStow(space: VdsEvlelinDataDo, callback: suspend (vds: VdsEvlelinDataDo) -> Unit) {
        val content = ViewInflater.inflate(this, R.layout.lps_group_update_stow)
        val qtyEdit = content.findViewById<EditText>(R.id.qty)
        val volumeEdit = content.findViewById<EditText>(R.id.volume)
        val weightEdit = content.findViewById<EditText>(R.id.weight)
        val dialog = AlertDialog
            .Builder(this)
            .setView(content)
            .create()
        // dialog关闭后释放数量输入框
        dialog.setOnDismissListener(ClearQtyOnDismissListener(qtyEdit))

        content.findViewById<TextView>(R.id.hatch_name).text = space.hatchName
        content.findViewById<TextView>(R.id.space_name).text = space.spaceName
        // The apply button parses the fields into this same space object, runs callback with it
        // and closes the dialog.
        content.findViewById<TextView>(R.id.button_apply)
            .setOnClickListener(
                ApplyEvlelinClickListener(this, space, qtyEdit, volumeEdit, weightEdit, callback, dialog))
        // This button only closes the dialog, leaving space unchanged.
        content.findViewById<TextView>(R.id.toBL).setOnClickListener(DismissDialogClickListener(dialog))
        // Prefills the fields from space, so a volume of 3.0 shows as "3.0" and is reparsed
        // unchanged if the user only taps apply.
        qtyEdit.setText(space.quantity.toString())
        volumeEdit.setText(space.volume.toString())
        weightEdit.setText(space.weight.toString())
        dialog.show()
    }
}
