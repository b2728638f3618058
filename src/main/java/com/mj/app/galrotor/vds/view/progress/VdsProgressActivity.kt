/*
 * Hosts the discharge progress screen, a tabbed ViewPager whose adapter and page callbacks are
 * supplied by a ProgressPresenter2 built with this activity as its view. Task, terminal and
 * current view are read back from that presenter, and the button handlers forward to it. The
 * binding is set in onCreate, so the pager members can be used only after that.
 */
package com.mj.app.galrotor.vds.view.progress

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.view.VdsBaseActivity

import app.databinding.HeadPagerTabBinding
import app.evlelin.main.EvlelinPagerView
import app.vds.presenter.progress.ProgressPresenter2
import app.vds.presenter.progress.ProgressView
import app.view.util.ViewInflater

class VdsProgressActivity : VdsBaseActivity(), EvlelinPagerView {

    private lateinit var binding: HeadPagerTabBinding
    private val controller: ProgressView = ProgressPresenter2(this)

    override fun addOnPageChangeListener(call: (Int) -> Unit) {
        // The pager's tag holds the listener installed by the previous call, so it is removed
        // first and at most one listener from this method stays attached.
        var oldListener = binding.pager.tag
        if (oldListener is ViewPager.OnPageChangeListener) {
            binding.pager.removeOnPageChangeListener(oldListener)
        }
        val listener = PageSelectedListener(call)
        binding.pager.addOnPageChangeListener(listener)
        binding.pager.tag = listener
    }

    override val currentView: View? get() {
        return controller.currentView
    }

    override val pagerIndex: Int get() {
        return binding.pager.currentItem
    }

    override val task: Task get() {
        return controller.task
    }

    override val terminal: Terminal get() {
        return controller.terminal
    }

    override fun getView(viewId: Int): View {
        return ViewInflater.inflate(this, viewId)
    }

    override fun getViewTitle(): String {
            return getString(R.string.discharging_schedule)
        }

    override val presenter: ProgressView
        get() = controller

    /**
     * Takes a View to match the signature of layout onClick handlers; the argument is unused, as
     * it is in goPreload and groupList.
     */
    fun goAddGroup(view: View) {
        controller.openGroupInfo()
    }

    override val baseActivity: VdsBaseActivity get() {
        return this
    }

    fun goPreload(view: View) {
        controller.openGroupEvlelin()
    }

    fun groupList(view: View) {
        controller.openGroupList()
    }

    override fun initViewPager(adapter: PagerAdapter) {
        // Clearing removes every page listener, including the tagged one, and old tabs are removed
        // before setupWithViewPager rebuilds them from the new adapter.
        binding.pager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        binding.pager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.vds_discharge_progress)
        setHeadView(R.string.discharging_schedule)
    }
}
