/*
 * Shows a tabbed ViewPager screen for the LpsPagerView contract, building the layout with data
 * binding and hiding the header's right icon. The presenter, created with this activity, supplies
 * the current view, task and terminal, while the interface methods below act directly on the bound
 * pager, tab layout and subtitle.
 */
package com.mj.app.galrotor.vds.view.evlelin

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.common.util.ResUtils
import app.databinding.TabPagerBinding2
import app.home.adapter.PageAdapter
import app.galrotor.vds.presenter.evlelin.CurrentViewProvider as EvlelinPagerPresenter
import app.galrotor.vds.presenter.evlelin.VdsGroupEvlelinPresenter
import app.evlelin.lpsmode.LpsPagerView
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.view.VdsBaseActivity

class VdsGroupEvlelinActivity : VdsBaseActivity(), LpsPagerView {

    /**
     * Created in the field initializer, before onCreate assigns binding, so reading pagerIndex or
     * touching the pager before onCreate has run throws because binding is lateinit.
     */
    override val presenter: EvlelinPagerPresenter = VdsGroupEvlelinPresenter(this)

    private lateinit var binding: TabPagerBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.lps_group_stow)

        val headTitle = viewTitle

        setHeadView(headTitle)

        //右边设置按钮不显示
        binding.rightIcon.visibility = View.GONE
    }

    override fun getViewTitle(): String = ResUtils.getString(R.string.vds_evlelin_data)

    override val currentView: View?
        get() = presenter.currentView

    override val pagerIndex: Int
        get() = binding.pager.currentItem

    /**
     * At most one listener from this method stays registered, so adding a callback for B removes
     * the one added for A. A listener added before initViewPager is wiped by it and has to be
     * added again.
     */
    override fun addOnPageChangeListener(call: (Int) -> Unit) {
        // The pager's tag holds the previously added listener so it can be replaced
        binding.pager.tag?.let {
            if (it is ViewPager.OnPageChangeListener) {
                binding.pager.removeOnPageChangeListener(it)
            }
        }
        val listener = PageSelectedListener(call)
        binding.pager.addOnPageChangeListener(listener)
        binding.pager.tag = listener
    }

    override fun initViewPager(adapter: PageAdapter) {
        // Dropping old listeners and tabs first keeps a repeated call from leaving duplicate
        // callbacks or tabs behind.
        binding.pager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        binding.pager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun setSubtitle(title: String) {
        binding.subtitleText.text = title
    }

    override fun getView(viewId: Int): View {
        return ViewInflater.inflate(this, viewId)
    }

    override val task: Task
        get() = presenter.task
    override val terminal: Terminal
        get() = presenter.terminal
    override val baseActivity: VdsBaseActivity
        get() = this

    private class PageSelectedListener(private val call: (Int) -> Unit) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(p0: Int) {
        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        }

        /**
         * Only selection is forwarded, with the new page position; scroll events are ignored.
         */
        override fun onPageSelected(index: Int) {
            call(index)
        }
    }
}
