/*
 * Runs the supervision screen, a tabbed pager whose contents come from a controller created with
 * this activity. The task and current view are read from that controller, and the pager index is
 * read from the binding. The view callbacks it overrides let that side build the pages, watch page
 * selection, set the subtitle, show menus and take or pick photos. The binding is assigned in
 * onCreate, so every member that touches it must run after that. The vessel-switch dialog collects
 * a vessel through a search field and passes a SelectValue, or null, back through
 * controller.selectValue.
 */
package com.mj.app.galrotor.lps.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.HeadTabBinding
import app.lps.presenter.LpsMainPresenter
import app.lps.presenter.contract.SelectView
import app.lps.evlelin.view.TaskPhotoView
import app.galrotor.model.LpsNavigator
import app.galrotor.helper.webtask.TaskNavigator
import app.ui.adapter2.TitledViewPagerAdapter
import app.view.util.ViewInflater
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.queue.ReportServiceManager
import app.util.AlertUtil
import app.util.PageRouter
import app.util.TaskUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.basic.VesselEditActivity
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.image.ImageBannerInfo
import com.mj.app.galrotor.common.bean.vessel.Vessel
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 监管 **/
class LpsMainActivity : LpsBaseActivity(), TaskPhotoView {
    private lateinit var binding: HeadTabBinding
    /**
     * Created along with the activity and never replaced, so presenter, task and currentView all
     * read from this one instance.
     */
    private val controller: SelectView = LpsMainPresenter(this)

    override val presenter: SelectView
        get() = controller

    override val baseActivity: BaseActivity
        get() = this

    override fun getViewTitle(): String = getString(R.string.supervision)

    override val terminal: Terminal
        get() = Terminal()

    override val task: Task
        get() = controller.task

    override val currentView: View?
        get() = controller.currentView

    /**
     * Reads the lateinit binding, so reading it before onCreate throws.
     */
    override val pagerIndex: Int
        get() = binding.pager.currentItem
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_super_vision)
    }

    override fun onDestroy() {
        super.onDestroy()
        ReportServiceManager.reconnect()
    }

    override suspend fun setHeader(title: Int, call: (view: View) -> Unit) {
        // The header text is always R.string.supervision, whatever the title argument is.
        setHeadView(R.string.supervision)
        ImageHelper.loadImageWithPlaceholder(R.drawable.menu, binding.headRight)
        binding.headRight.setOnClickListener {
            call.invoke(it)
        }
    }

    override fun showMenu(menus: List<String>, call: suspend (pos: Int) -> Unit) {
        // The dialog is shown on the main dispatcher, whichever thread showMenu is called from,
        // and call receives the chosen position.
        launch2(Dispatchers.Main) {
            AlertUtil.showListDialog(this@LpsMainActivity, menus, false, call)
        }
    }

    override fun takePicture() {
        ImageHelper.takePhoto(this)
    }

    override fun toH5Images(task: Task, active: Int) {
        // The active index is passed as its decimal string, so 2 becomes "2".
        TaskNavigator.instance.openTask(this, task, active.toString())
    }

    override fun getView(viewId: Int): View {
        return ViewInflater.inflate(this, viewId)
    }

    override fun selectPhoto() {
        ImageHelper.pickPhoto(activity = this, requestCode = 30006)
    }

    fun viewPhotoWithXBanner(imgData: List<ImageBannerInfo>, path: String) {
        ImageHelper.viewPhotos(this, imgData, path)
    }

    suspend fun confirmVesselStructure(vessel: Vessel, call: (Boolean) -> Unit) {
        AlertUtil.showVesselConfirm(this, vessel, call)
    }

    @SuppressLint("SetTextI18n")
    override fun initTitle(title: String) {
        // Posting to the UI thread lets initTitle be called from any thread.
        this@LpsMainActivity.runOnUiThread {
            binding.subtitle.text = title
        }
    }

    /** 切换页面滑动监听 **/
    override fun addOnPageChangeListener(call: (index: Int) -> Unit) {
        (binding.pager.tag as? ViewPager.OnPageChangeListener)?.let {
            // The previous call's listener is kept in pager.tag and removed here, so repeated
            // calls leave only one callback active.
            binding.pager.removeOnPageChangeListener(it)
        }
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only selection is forwarded, as a zero-based page index.
            override fun onPageSelected(position: Int) {
                call.invoke(position)
            }
        }
        binding.pager.addOnPageChangeListener(pageChangeListener)
        // Stored so that the next call can find this listener and remove it.
        binding.pager.tag = pageChangeListener
    }

    /** 切换页面 **/
    fun changePage(index: Int) {
        // If index differs from the current page, ViewPager dispatches onPageSelected, so the
        // registered callback runs as well.
        binding.pager.currentItem = index
    }

    /** 切换船舶弹窗 **/
    suspend fun switchVessel(vesselName: String, vesselId: Long, getData: suspend (String) -> MutableList<SelectValue>?) {
        withContext(Dispatchers.Main) {
            val view = ViewInflater.inflate(this@LpsMainActivity, R.layout.lps_switch_vessel, null)
            val searchView = view.findViewById<EditText>(R.id.vessel_name)
            searchView.setText(vesselName)
            // Holds the most recent pick from the search field, and both click handlers below read
            // it.
            var vessel: SelectValue? = null
            view.findViewById<View>(R.id.show_vessel).setOnClickListener {
                val vesselInfo = searchView.text.toString()
                // If the text still matches the picked title, that vessel opens. Unchanged
                // original text opens vesselId, and anything else shows a toast. Example: opened
                // with "A" and id 7, typing "B" without picking shows the toast, while leaving "A"
                // opens 7.
                if (vesselInfo.isNotBlank() && vessel?.title == vesselInfo) {
                    TaskNavigator.instance.openVesselStructure(this@LpsMainActivity, vessel?.key ?: -1)
                } else {
                    if (vesselInfo == vesselName) {
                        TaskNavigator.instance.openVesselStructure(this@LpsMainActivity, vesselId)
                    } else {
                        AlertUtil.showToast(ResUtils.getString(R.string.tip_report_creating_ship_err))
                    }
                }
            }
            view.findViewById<View>(R.id.create_vessel).setOnClickListener {
                PageRouter.instance.startActivityForResult(this@LpsMainActivity,
                        bundleOf(), VesselEditActivity::class.java, 6005)
            }
            // This callback is the only place vessel is assigned.
            ViewInflater.bindSearch(searchView, getData, {
                vessel = it
            })
            val dialog = AlertUtil.createDialog(view)
            view.findViewById<View>(R.id.cancel).setOnClickListener {
                dialog.dismiss()
            }
            view.findViewById<View>(R.id.confirm).setOnClickListener {
                val vesselInfo = searchView.text.toString()
                // Empty text sends null. Text equal to the picked title sends that SelectValue.
                // Any other text sends a new SelectValue with key -1 and the typed text as title,
                // so picking "Star" and then editing it to "Star 2" sends SelectValue(-1, "Star
                // 2", "", null).
                if (vesselInfo.isEmpty()) {
                    controller.selectValue(null)
                } else if (vesselInfo == vessel?.title ?: "") {
                    controller.selectValue(vessel)
                } else {
                    val tempVessel = SelectValue(-1, vesselInfo, "", null)
                    controller.selectValue(tempVessel)
                }
                dialog.dismiss()
            }
            // Shown only after every listener has been wired.
            dialog.show()
        }
    }

    suspend fun showDialogWithOnce(msg: String, key: String) {
        AlertUtil.showMessageOnce(this, msg, key) {}
    }

    override fun initViewPager(views: ArrayList<View>, title: ArrayList<Int>) {
        // This clears every page-change listener, so addOnPageChangeListener must be called after
        // initViewPager for its callback to stay registered.
        binding.pager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        binding.pager.adapter = TitledViewPagerAdapter(views, title)
        // The tabs are rebuilt from the adapter's titles, and the old tabs were removed first so
        // they do not stack up.
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    fun createGroup(view: View) {
        LpsNavigator.goCreateGroup(this)
    }

    fun groupList(view: View) {
        LpsNavigator.goGroupList(this)
    }

    fun goPackingList(task: Task) = TaskUtil.openPackList(this, task)

    fun timeLog(view: View) {
        // Time log and progress opening are left to the controller.
        controller.openTimeLog()
    }

    fun evlelin(view: View) {
        controller.openProgress()
    }
}
