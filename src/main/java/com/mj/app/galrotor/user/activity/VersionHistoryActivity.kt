/*
 * Screen listing version records in a RecyclerView, with the adapter supplied through setAdapter.
 * onCreate runs the Bootstrap setup and configure steps, inflates the list layout, and attaches a
 * vertical linear layout manager and the 10-pixel spacing decoration.
 */
package com.mj.app.galrotor.user.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import app.databinding.ListRefreshBinding
import app.galrotor.user.presenter.VersionHistoryPresenter
import app.galrotor.user.presenter.contract.VersionHistoryContract as IVersionHistoryPresenter
import app.member.presenter.view.LifecycleView
import app.lib.client.support.core.Bootstrap
import app.ui.adapter2.SelectAdapter
import app.user.view.AdapterBindView

class VersionHistoryActivity : BaseActivity(), AdapterBindView {

    private val presenter: IVersionHistoryPresenter = VersionHistoryPresenter(this)

    override fun getPresenter(): LifecycleView = presenter

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.setup(this)
        Bootstrap.configure(this)
        binding = DataBindingUtil.setContentView(this, R.layout.list_layout)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(ListSpacingDecoration())
        // The layout's swipe container stays in place but is turned off, so pulling down does not
        // refresh the list.
        binding.swipeRefresh.isEnabled = false
        setHeadView(getViewTitle())
    }

    /**
     * setAdapter reads this lateinit binding, so it has to be called after onCreate.
     */
    private lateinit var binding: ListRefreshBinding
    override fun setAdapter(adapter: SelectAdapter) {
        binding.recyclerView.adapter = adapter
    }

    override fun getViewTitle(): String = "版本记录"
}
