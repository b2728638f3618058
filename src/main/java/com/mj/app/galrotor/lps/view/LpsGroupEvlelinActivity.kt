/*
 * Hosts a tabbed view pager whose pages, group and task come from a presenter built with this
 * activity as its view. onCreate inflates the data-bound layout, so every member that reads the
 * lateinit binding (initViewPager, addOnPageChangeListener, pagerIndex, setSubtitle) must run
 * after it. Page selection is passed to a single callback, and the header menu opens a list dialog
 * whose choice toggles the presenter's loading state.
 */
package com.mj.app.galrotor.lps.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.lps.bean.LpsGroup
import app.home.adapter.PageAdapter
import app.ui.base.ActivityHost.LaunchDefaults as CoroutineLauncher
import app.view.util.ViewInflater
import app.databinding.TabPagerBinding2
import app.lps.presenter.LpsGroupEvlelinPresenter
import app.lps.presenter.contract.GroupView as GroupStowagePresenter
import app.lps.evlelin.view.GroupPagerView
import app.common.util.ResUtils
import app.util.AlertUtil
import app.image.helper.ImageHelper
import kotlinx.coroutines.Dispatchers

class LpsGroupEvlelinActivity : LpsBaseActivity(), GroupPagerView {

    /**
     * The presenter is created during construction, before onCreate, so it must not reach the
     * binding-backed members while it is being built.
     */
    override val presenter: GroupStowagePresenter = LpsGroupEvlelinPresenter(this)

    override fun getViewTitle(): String = ResUtils.getString(R.string.lps_group_evlelin)
    private lateinit var binding: TabPagerBinding2

    override fun initViewPager(adapter: PageAdapter) {
        // Clearing listeners and tabs first lets this be called again with a new adapter without
        // old listeners or tabs piling up.
        binding.pager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        binding.pager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    /**
     * Adapts the three-method listener to one callback: scroll events are ignored and only the
     * selected page index is forwarded.
     */
    class PageSelectedForwarder(private val callback: (Int) -> Unit) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(p0: Int) {
            this.callback(p0)
        }
    }

    override fun addOnPageChangeListener(call: (Int) -> Unit) {
        // The pager's tag holds the listener added last, so it can be replaced.
        if (binding.pager.tag is ViewPager.OnPageChangeListener) {
            binding.pager.removeOnPageChangeListener(binding.pager.tag as ViewPager.OnPageChangeListener)
        }

        val listener = PageSelectedForwarder(call)

        binding.pager.addOnPageChangeListener(listener)
        binding.pager.tag = listener
    }

    override val currentView: View?
        get() = presenter.currentView
    override val group: LpsGroup
        get() = presenter.group
    /**
     * Reads the binding, so this is valid only after onCreate.
     */
    override val pagerIndex: Int
        get() = binding.pager.currentItem
    override val task: Task
        get() = presenter.task
    override val terminal: Terminal
        get() = Terminal()

    override fun getView(viewId: Int): View {
        return ViewInflater.inflate(this, viewId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any other use of binding, which is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.lps_group_stow)

        setHeadView(viewTitle)

        ImageHelper.loadImageWithPlaceholder(R.drawable.menu, binding.headRight)


        binding.headRight.setOnClickListener {

            // Runs on the main dispatcher because the dialog touches the UI.
            CoroutineLauncher.launch(this, Dispatchers.Main) {
                AlertUtil.showListDialog(
                    this@LpsGroupEvlelinActivity,
                    ViewInflater.getStringList(this@LpsGroupEvlelinActivity, R.array.lsp_group_hatch_list)
                ) {
                    // `it` is the picked row of the string array: 0 hides loading, 1 shows it, and
                    // any other index does nothing.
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

    override fun setSubtitle(title: String) {
        binding.subtitle.text = title
    }

    override val baseActivity: BaseActivity get() {
        return this
    }

}
