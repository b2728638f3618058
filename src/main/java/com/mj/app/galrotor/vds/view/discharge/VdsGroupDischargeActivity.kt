/*
 * Hosts the group discharge screen: a tabbed ViewPager whose adapter, page-change callback and
 * subtitle are supplied by the presenter through the DischargeView2 interface. Task, group,
 * terminal and current view are read from the presenter on every access rather than stored here.
 * The binding is created in onCreate, so pagerIndex, setSubtitle and the pager methods must not
 * run before then. The header's menu icon opens a list dialog that switches the presenter's
 * loading state.
 */
package com.mj.app.galrotor.vds.view.discharge

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.common.util.ResUtils
import app.databinding.TabPagerBinding2
import app.home.adapter.PageAdapter
import app.image.helper.ImageHelper
import app.ui.base.ActivityHost
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.vds.discharge.presenter.GroupView
import app.vds.discharge.presenter.VdsGroupDischargePresenter
import app.vds.view.main.DischargeView2
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import com.mj.app.galrotor.vds.view.VdsBaseActivity
import kotlinx.coroutines.Dispatchers

class VdsGroupDischargeActivity : VdsBaseActivity(), DischargeView2 {
    override val presenter: GroupView = VdsGroupDischargePresenter(this)
    private lateinit var binding: TabPagerBinding2

    override val pagerIndex: Int
        get() = binding.pager.currentItem

    // The pager's tag keeps the last added listener so it can be replaced.
    override fun addOnPageChangeListener(call: (Int) -> Unit) {
        // removeOnPageChangeListener runs only when the tag holds a listener, so the first call
        // just adds, and repeated calls leave one forwarder from this method attached.
        binding.pager.apply {
            if (tag is ViewPager.OnPageChangeListener)
                removeOnPageChangeListener(tag as ViewPager.OnPageChangeListener)
        }.addOnPageChangeListener(PageSelectForwarder(call).also {
            // Storing the new forwarder in the tag is what lets the next call find and remove it.
            binding.pager.tag = it
        })
    }


    override fun initViewPager(adapter: PageAdapter) {
        // Clearing drops every listener, including the tagged forwarder, but the tag still holds
        // it, so a later addOnPageChangeListener removes one that is no longer attached.
        binding.pager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        binding.pager.adapter = adapter
        // The adapter is assigned before linking, so the tab layout builds its tabs from the new
        // pages.
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun getView(viewId: Int): View = ViewInflater.inflate(this, viewId)

    override fun getViewTitle(): String = ResUtils.getString(R.string.group_discharging_info)

    override val baseActivity: VdsBaseActivity
        get() = this

    override val task: Task
        get() = presenter.getTask()

    override val group: VdsGroupDo
        get() = presenter.group

    override val currentView: View?
        get() = presenter.currentView

    override val terminal: Terminal
        get() = presenter.getTerminal()

    override fun setSubtitle(title: String) {
        binding.subtitleText.text = title

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.lps_group_stow
        )
        setHeadView(viewTitle)
        ImageHelper.loadImage(R.drawable.menu, binding.rightIcon)

        binding.rightIcon.setOnClickListener {
            ActivityHost.launch(this, Dispatchers.Main) {
                // The option list comes from an array resource, and the chosen index picks the
                // action below.
                val adapterData = ViewInflater.getList(this@VdsGroupDischargeActivity, R.array.lsp_group_hatch_list)
                AlertUtil.showListDialog(this@VdsGroupDischargeActivity, adapterData) {
                    // Index 0 hides the presenter's loading indicator, index 1 shows it, and any
                    // other index does nothing.
                    when (it) {
                        0 -> {
                            presenter.hideLoading()
                        }
                        1 -> {
                            presenter.showLoading()
                        }
                    }
                }
            }

        }
    }

}
