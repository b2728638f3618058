/*
 * Shows the loading progress of a vessel as tabbed pages with planned and actual totals.
 * LpsProgressPresenter is built with this activity and drives it through the VesselProgressView
 * overrides: initViewPager installs the pages and tabs, setVesselProgress fills the totals, and
 * currentView and task are read back from the presenter. Toolbar and button handlers only forward
 * to the presenter.
 */
package com.mj.app.galrotor.lps.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.view.util.ViewInflater
import app.databinding.TotalBindingBase
import app.lps.presenter.LpsProgressPresenter
import app.lps.presenter.contract.ProgressView
import app.lps.evlelin.view.VesselProgressView
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.lps.bean.SpaceStow

class LpsProgressActivity : LpsBaseActivity(), VesselProgressView {
    override val baseActivity: BaseActivity = this
    /**
     * Each read builds a new Terminal from its no-argument constructor.
     */
    override val terminal: Terminal get() = Terminal()
    private val controller: ProgressView = LpsProgressPresenter(this)
    override val presenter: ProgressView get() = controller
    private lateinit var binding: TotalBindingBase
    override val currentView: View? get() = controller.currentView

    override val pagerIndex: Int get() = binding.pager.currentItem
    override fun addOnPageChangeListener(call: (index: Int) -> Unit) {
        // The active listener is kept in the pager's tag so it can be replaced
        if (binding.pager.tag is ViewPager.OnPageChangeListener) {
            binding.pager.removeOnPageChangeListener(binding.pager.tag as ViewPager.OnPageChangeListener)
        }
        // At most one listener added here is active at a time; an earlier one is removed before
        // this one is attached.
        val listener = PageSelectedListener(call)
        binding.pager.addOnPageChangeListener(listener)
        binding.pager.tag = listener
    }


    override val task: Task get() = controller.task
    override fun getViewTitle(): String = getString(R.string.loading_schedule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_pager_loading)
        binding.toolbar.setNavigationTitle(viewTitle)
        binding.toolbar.setNavigationBack {
            finish()
        }
        // The sync icon reruns the presenter's onStart2.
        binding.toolbar.setNavigationRightButton(R.string.icon_sync) { controller.onStart2() }
    }

    fun goAddGroup(view: View) {
        controller.goAddGroup()
    }

    fun goPreload(view: View) {
        controller.openPreStowHatchList()
    }

    fun groupList(view: View) {
        controller.openGroupList()
    }

    override fun initViewPager(adapter: PagerAdapter) {
        // Clears every page listener, including one set by addOnPageChangeListener; the tag keeps
        // the old object, and removing it again later does nothing.
        binding.pager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        binding.pager.adapter = adapter
        // Rebuilds the tabs from the new adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun getView(viewId: Int): View {
        return ViewInflater.inflateView(this, viewId)
    }

    @SuppressLint("SetTextI18n")
    override fun setVesselProgress(spaceStow: SpaceStow) {
        // Planned totals come from the pre fields and actual totals below, in the pattern quantity
        // qty / volume m³ / weight t; e.g. a quantity of 12 starts the text with "12qty/".
        binding.preTotal.setText(
            spaceStow.preQuantity.toString() + "qty/" + AppUtils.formatDecimal(spaceStow.preVolume) + "m³/" + AppUtils.formatDecimal(
                spaceStow.preWeight
            ) + "t"
        )
        binding.realTotal.setText(
            spaceStow.quantity.toString() + "qty/" + AppUtils.formatDecimal(spaceStow.volume) + "m³/" + AppUtils.formatDecimal(
                spaceStow.weight
            ) + "t"
        )
    }
}
