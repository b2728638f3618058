/*
 * Hosts a tabbed pager screen whose presenter, a VdsMainPresenter built with this activity as its
 * view, reaches back into it through the VdsMainPagerView methods: setting the header and title,
 * loading pages into the pager, listening for page changes and opening dialogs and other screens.
 * The data-binding instance is created in onCreate, so every method that touches the binding must
 * run after it. Layout click handlers and photo actions mostly pass through presenter.runIfAllowed
 * before navigating. The vessel-switch dialog gathers a typed or picked vessel and hands the
 * result to the presenter through onSelect.
 */
package com.mj.app.galrotor.vds.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.mj.app.galrotor.common.basic.VesselEditActivity
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.vessel.Vessel
import app.databinding.TabPagerBinding
import app.ui.adapter2.TitledViewPagerAdapter
import app.view.util.ViewInflater
import app.vds.presenter.VdsMainPresenter
import app.vds.discharge.contract.VesselConfirmView as IVdsMainPresenter
import app.vds.view.contract.VdsMainPagerView
import app.galrotor.model.VdsNavigator
import app.util.AlertUtil as DialogUtils
import app.util.PageRouter
import app.util.TaskUtil
import app.image.helper.ImageHelper
import app.galrotor.helper.webtask.TaskNavigator
import app.common.util.ResUtils
import app.queue.ReportServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import com.mj.app.galrotor.R

class VdsMainActivity : VdsBaseActivity(),
    VdsMainPagerView {
    /**
     * Built at construction, before onCreate, with this activity as its view; the same instance
     * backs presenter, terminal, task and currentView.
     */
    private val controller: IVdsMainPresenter = VdsMainPresenter(view = this)

    override val presenter: IVdsMainPresenter
        get() = controller

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<TabPagerBinding>(this, R.layout.vds_mian_view)
    }

    override fun onDestroy() {
        super.onDestroy()
        ReportServiceManager.reconnect()
    }

    @SuppressLint("SetTextI18n")
    override fun initTitle(title: String) {
        // Posting to the main thread lets callers on background coroutines set the title.
        runOnUiThread {
            binding.countText.text = title
        }
    }

    /**
     * 打开h5
     */
    override fun toH5Images(task: Task, active: Int) {
        // The active value is passed as its decimal string, so 2 becomes "2".
        TaskNavigator.openTask(this, task, active.toString())
    }

    /**
     * The header text comes from R.string.Supervisory whatever viewTitle holds.
     */
    override suspend fun setHeader(viewTitle: Int, onClick: () -> Unit) {
        setHeadView(R.string.Supervisory)
        ImageHelper.loadImageWithPlaceholder(
            R.drawable.menu,
            binding.secondIcon
        )
        // Each call replaces the icon's previous listener, so only the latest onClick runs.
        binding.secondIcon.setOnClickListener(HeaderClickListener(onClick))
    }

    class HeaderClickListener(private val callback: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            callback()
        }
    }

    class TitleClickListener(private val callback: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            callback()
        }
    }

    override fun setTitleClickListener(call: () -> Unit) {
        val titleClickListener = TitleClickListener(call)
        // One listener serves both the title and the subtitle, so tapping either runs the same
        // callback.
        binding.countText.setOnClickListener(titleClickListener)
        binding.subtitleText.setOnClickListener(titleClickListener)
    }

    /**
     * 打开packing list
     */
    override fun goPackingList(task: Task) {
        TaskUtil.openPackList(this, task)
    }

    override fun getView(viewId: Int): View {
        return ViewInflater.inflate(this, viewId)
    }

    override fun changePage(index: Int) {
        binding.pager.currentItem = index
    }

    override fun addOnPageChangeListener(call: (Int) -> Unit) {
        // The pager's tag holds the listener added by the last call, so it is removed first and
        // repeated calls keep one such listener attached.
        if (binding.pager.tag is ViewPager.OnPageChangeListener) {
            binding.pager.removeOnPageChangeListener(binding.pager.tag as ViewPager.OnPageChangeListener)
        }
        val pageScrollListener = PageScrollListener(call)
        binding.pager.addOnPageChangeListener(pageScrollListener)
        binding.pager.tag = pageScrollListener
    }

    override val terminal: Terminal get() {
        return controller.getTerminal()
    }

    override val task: Task get() {
        return controller.task
    }

    /**
     * Reports positions from onPageScrolled, which fires repeatedly during a drag or settle
     * animation, so the callback can run many times per swipe; selection and state changes are
     * ignored.
     */
    class PageScrollListener(private val callback: (Int) -> Unit) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            callback(position)
        }

        override fun onPageSelected(position: Int) {

        }
    }

    override suspend fun switchVessel(
        value: String,
        fetch: suspend (String) -> List<SelectValue>
    ) {
        // Inflating views and showing the dialog need the main thread, whichever dispatcher the
        // caller uses.
        withContext(Dispatchers.Main) {
            val switchVessel = ViewInflater.inflate(this@VdsMainActivity, R.layout.lps_switch_vessel, null)

            val view = switchVessel.findViewById<EditText>(R.id.vessel_name)
            view.setText(value)
            // Shared by the click handlers below and updated by the fetch callback, so it holds
            // the last picked suggestion.
            var vesselSelected: SelectValue? = null
            val showDialog = switchVessel.findViewById<View>(R.id.show_vessel)
            showDialog.setOnClickListener {
                val vesselName = view.text.toString()
                // Opens the structure only while the text still equals the picked title; editing
                // the text after picking shows the tip instead.
                if (vesselName.isNotBlank() && vesselSelected?.title == vesselName) {
                    TaskNavigator.openVesselStructure(this@VdsMainActivity, vesselSelected?.key ?: -1L)
                } else
                    DialogUtils.showTip(
                        ResUtils.getString(R.string.tip_report_creating_ship_err)
                    )
            }

            val newVessel = switchVessel.findViewById<View>(R.id.create_vessel)
            newVessel.setOnClickListener {
                // Opens the vessel editor with an empty bundle, expecting a result under request
                // code 6005.
                PageRouter
                    .startActivityForResult(
                        this@VdsMainActivity,
                        bundleOf(),
                        VesselEditActivity::class.java,
                        6005
                    )
            }

            // Every suggestion picked from the fetched list becomes vesselSelected.
            ViewInflater.fetch(view, fetch) { selected ->
                vesselSelected = selected
            }
            val dialog = DialogUtils.createDialog(switchVessel)

            val cancel = switchVessel.findViewById<View>(R.id.cancel)
            cancel.setOnClickListener {
                dialog.dismiss()
            }
            val confirm = switchVessel.findViewById<View>(R.id.confirm)
            confirm.setOnClickListener {
                val vesselName = view.text.toString()
                // With nothing picked, orEmpty makes empty text match here and null is sent; the
                // isEmpty branch is only reached when a pick exists and the text was cleared.
                // Example: pick "A", retype "B", and SelectValue(-1L, "B", "", null) is sent.
                if (vesselName == vesselSelected?.title.orEmpty())
                    controller.onSelect(vesselSelected)
                else if (vesselName.isEmpty())
                    controller.onSelect(null)
                else
                    controller.onSelect(SelectValue(-1L, vesselName, "", null))
                dialog.dismiss()
            }
            dialog.show()
        }


    }

    override suspend fun confirmVesselStructure(vessel: Vessel, onSelected: (Boolean) -> Unit) {
        DialogUtils.confirmVesselStructure(this@VdsMainActivity, vessel, onSelected)
    }

    override val currentView: View? get() {
        // Null while the presenter has no adapter.
        return controller.adapter?.getView()
    }

    override val pagerIndex: Int get() {
        return binding.pager.currentItem
    }

    override fun viewPhotoWithXBanner(imgData: List<MingleBannerInfo>, path: String) {
        ImageHelper.showBannerPhotos(this, imgData, path)
    }

    override fun initViewPager(views: ArrayList<View>, title: ArrayList<Int>) {
        // This drops every page-change listener, including one added by addOnPageChangeListener,
        // so that must be registered again after the pager is rebuilt.
        binding.pager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        binding.pager.adapter = TitledViewPagerAdapter(views, title)
        // Called after the adapter is set so the tabs are built from the new pages.
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    /**
     * 分组列表
     */
    fun groupList(view: View) {
        // The navigation runs inside runIfAllowed, so the presenter decides whether it happens;
        // the clicked view is unused.
        presenter.runIfAllowed { VdsNavigator.goGroupList(this) }
    }

    /**
     * 新建分组
     */
    fun createGroup(view: View) {
        presenter.runIfAllowed { VdsNavigator.goGroupInfo(this) }
    }

    fun plManage(view: View) {
        // Unlike the other handlers, this goes straight to the presenter without runIfAllowed.
        presenter.openPackingList()
    }

    /**
     * 理货
     */
    fun evlelin(view: View) {
        presenter.runIfAllowed { VdsNavigator.goProgress(this@VdsMainActivity) }
    }

    /**
     * 时间日志
     */
    fun timeLog(view: View) {
        presenter.runIfAllowed { VdsNavigator.goTimeLog(this@VdsMainActivity) }
    }

    override fun selectPhoto() {
        presenter.runIfAllowed {
            // The picked images come back under request code 30006.
            ImageHelper.pickImages(
                this,
                requestCode = 30006
            )
        }
    }

    override fun takePicture() {
        presenter.runIfAllowed {
            ImageHelper.openCamera(
                this
            )
        }
    }

    override fun showMenu(resid: Int, call: suspend (Int) -> Unit) {
        // Runs in a main-dispatcher coroutine so the menu can be requested from any thread.
        launch2(Dispatchers.Main) {
            DialogUtils.showListMenu(
                this@VdsMainActivity,
                ViewInflater.getStringList(this@VdsMainActivity, resid),
                false,
                call
            )
        }
    }

    /**
     * Lets the presenter reach this activity as its base type.
     */
    override val baseActivity: VdsBaseActivity get() = this

    override fun getViewTitle(): String = "卸载首页"

}
