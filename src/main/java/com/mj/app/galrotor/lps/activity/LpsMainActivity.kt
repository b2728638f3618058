/*
 * Inspection screen that implements LpsView and hands its logic to a presenter built by
 * LpsController, while it renders pages, dialogs and navigation. onCreate wires the header, so
 * that the right icon opens a three-item menu and the subtitle or title opens the terminal picker.
 * showSetTerminal loads pack lists from the controller and lists one row per distinct terminalId.
 * Picking a row stores that pack as current and then runs the caller's callback, which here
 * triggers controller.refresh(). ViewPager pages come from initViewPager, and the view's tag keeps
 * track of the one page listener added through addOnPageChangeListener.
 */
package com.mj.app.galrotor.lps.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.mms.bean.PhotoSimpleBannerInfo
import app.ui.adapter2.DividerItemDecoration as ListDividerDecoration
import app.shared.base.module.common.adapter.TerminalAdapter
import app.shared.base.module.common.adapter.ViewPagerAdapter
import app.report.task.listener.OnItemClickListener
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils
import app.view.util.ViewInflater as DialogHelper
import app.shared.base.module.lps.contract.view.LpsView
import app.shared.base.module.lps.controller.LpsController
import app.shared.base.module.lps.controller.presenter.LpsPresenter
import app.shared.base.module.tool.data.cache.CacheCleaner
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils as DownloadUtils
import app.util.TaskUtil as MemberNavigator
import app.image.helper.ImageHelper as ImageLoader
import app.common.util.ResUtils
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LpsMainActivity : LpsBaseActivity(), LpsView, View.OnClickListener {

    /**
     * Forwards only onPageScrolled, which fires on every scroll frame, so the callback can run
     * many times with the same position; selection and scroll-state events are dropped.
     */
    private class PageChangeForwarder(private val callback: (position: Int) -> Unit) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            callback(position)
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Lazy, so the controller is built on the first access to presenter or controller, with this
     * activity passed in as its view.
     */
    private val controller: LpsPresenter by lazy { LpsController(this) }
    override val presenter: LpsPresenter
        get() = controller

    override fun viewPhotoWithXBanner(imgData: List<PhotoSimpleBannerInfo>, path: String) {
        ImageLoader.showPhotoBanner(this, imgData, path)
    }

    override fun getView(viewId: Int): View ?{
        return DialogHelper.inflate(this, viewId)
    }

    override fun initViewPager(views: List<View>, title: ArrayList<Int>) {

        val vp = findViewById<ViewPager>(R.id.pager)
        // Removes every page listener before the adapter is replaced, so a listener added through
        // addOnPageChangeListener has to be added again after this call.
        vp.clearOnPageChangeListeners()
        findViewById<TabLayout>(R.id.tab_layout).m()

        val mAdapter = ViewPagerAdapter(this, views, title)
        findViewById<ViewPager>(R.id.pager).adapter = mAdapter
        // Builds the tabs from the adapter's page titles, so it has to run after the adapter is
        // assigned.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.pager))

    }

    override fun addOnPageChangeListener(call: (position: Int) -> Unit) {
        val vp = findViewById<ViewPager>(R.id.pager)
        val listener = PageChangeForwarder(call)
        // 通过ViewPager的tag取出之前保存的listener并移除，避免重复添加
        val tag = vp.tag
        // The tag doubles as storage for the previous listener; a non-listener tag is simply
        // overwritten below.
        if (tag != null && tag is ViewPager.OnPageChangeListener) {
            vp.removeOnPageChangeListener(vp.tag as ViewPager.OnPageChangeListener)
        }
        vp.addOnPageChangeListener(listener)
        vp.tag = listener
    }

    override fun takePicture(): Uri {
        return ImageLoader.takePhoto(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initTitle(title: String ) {
        // Posts to the UI thread, so callers may run on any thread.
        runOnUiThread {
            findViewById<TextView>(R.id.subtitle).text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lps_main)

        setHeadView(R.string.inspection)
        ImageLoader.loadImage(R.drawable.ic_cx08, findViewById<ImageView>(R.id.head_right))
        findViewById<TextView>(R.id.subtitle).setOnClickListener(this)
        findViewById<TextView>(R.id.head_title).setOnClickListener(this)
        DialogUtils.showTipOnce(
            this, ResUtils.getString(R.string.switchTerminalPrompt),
            "switchTerminalPrompt"
        )
        // Menu index 0 opens the terminal picker and refreshes only when a pack was chosen;
        // indexes outside 0 to 2 do nothing.
        findViewById<ImageView>(R.id.head_right).setOnClickListener { GlobalScope.launch(Dispatchers.Main) {
            val items = DialogHelper.getStringList(this@LpsMainActivity, R.array.changeTerminalList)
            DialogUtils.choose(this@LpsMainActivity, items) {
                when (it) {
                    0 -> showSetTerminal { if (it) controller.refresh() }
                    1 -> controller.onSecondMenuItem()
                    2 -> controller.openPlManage()
                    else -> {
                    }
                }
            }
        } }
    }

    /**
     * When able is false, tapping the title image finishes the whole activity rather than only
     * closing the dialog.
     */
    override suspend fun showSetTerminal(able: Boolean, callback: suspend (Boolean) -> Unit) {
        withContext(Dispatchers.Main) {
            val dv = DialogHelper.inflate(this@LpsMainActivity, R.layout.dialog_terminal)

            val set = mutableSetOf<Long>()
            val list = mutableListOf<MarsValue>()

            val listPack = controller.loadPackLists()
            if (listPack.isNotEmpty()) {
                // Keeps only the first pack per terminalId and stores its index in listPack.
                // Example: terminalIds [5, 5, 7] give two rows, with values 0 and 2.
                for (i in 0 until listPack.size) {
                    run {
                        val unique = listPack[i]
                        val str = "${unique.portName}-${unique.terminalName}"
                        if (set.add(unique.terminalId)) {
                            list.add(MarsValue(str, i))
                        }
                    }

                }
                val dialog = DialogUtils.createDialog(dv)
                dv.findViewById<View>(R.id.img_title).setOnClickListener {
                    if (!able)
                        finish()
                    else
                        dialog.dismiss()
                }
                val mRecyclerView = dv.findViewById<RecyclerView>(R.id.list)
                mRecyclerView.layoutManager = LinearLayoutManager(this@LpsMainActivity)
                mRecyclerView.addItemDecoration(
                    ListDividerDecoration(
                        this@LpsMainActivity, LinearLayoutManager.VERTICAL, 3,
                        ResUtils.getColor(R.color.line)
                    )
                )
                mRecyclerView.itemAnimator = DefaultItemAnimator()
                // Not cancelable, so the dialog closes only through the title image or a row tap.
                dialog.setCancelable(false)
                val adapter = TerminalAdapter(list)
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        println("我选择了${list[position].key}")
                        dialog.dismiss()
                        // Runs in a new coroutine after the dialog closes, and shows loading while
                        // the chosen pack is stored and the callback runs.
                        CoroutineDialogUtils.launch(this@LpsMainActivity, Dispatchers.Main) {
                            val loading = showLoading()
                            // The row's value maps back to the first listPack entry for that
                            // terminal.
                            val pack = listPack[list[position].value as Int]
                            controller.setCurrentPackList(pack)
                            callback(true)
                            loading.dismiss()
                        }
                    }
                })
                mRecyclerView.adapter = adapter
                // Showing a dialog on an activity that is finishing can throw a window token
                // error, so the dialog is shown only while the activity is alive.
                if (!this@LpsMainActivity.isFinishing) {
                    dialog.show()
                }
            } else {
                // With no pack lists, the user sees a prompt and the callback gets false, so
                // callers skip the refresh.
                DialogUtils.showMessage(
                    this@LpsMainActivity,
                    ResUtils.getString(R.string.tip_please_input_pl)
                )
                callback(false)
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    override fun goH5Page(path: String, data: String) {
        DownloadUtils.openH5Page(this@LpsMainActivity, path, data)
    }

    override fun goPackingList(task: Task) {
        MemberNavigator.openPackList(this@LpsMainActivity, task)
    }

    override fun onClick(view: View?) {
        // showSetTerminal is a suspend function, so the click handler starts a coroutine on the
        // main thread.
        CoroutineDialogUtils.launch(this@LpsMainActivity, Dispatchers.Main) {
            when (view?.id) {
                R.id.subtitle, R.id.head_title -> {
                    showSetTerminal { if (it) controller.refresh() }
                }
            }
        }
    }

    /**
     * Public and taking a View, which is the shape that android:onClick layout handlers need; the
     * view argument is not used.
     */
    fun evlelin(view: View) {
        controller.openEvlelin()
    }

    fun timeLog(view: View) {
        controller.openTimeLog()
    }

    fun plManage(view: View) {
        controller.openPlManage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache whenever this activity is destroyed, and that includes destruction
        // caused by configuration changes.
        CacheCleaner.clear()
    }

}
