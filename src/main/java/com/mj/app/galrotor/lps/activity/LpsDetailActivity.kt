/*
 * Drives a pack-list screen through an LpsPresenter. The activity wires the header, the
 * RecyclerView, pull-to-refresh, load-more, the sort spinner and the filter drawer to presenter
 * calls. The presenter calls back through the LpsView members: initList, goSearch, setSelectAll,
 * showPLDes and goPackListOverallPhoto. Adjust mode is state held by the presenter, and the
 * activity asks isAdjusting() to choose button labels and which presenter action a button runs.
 * isBusy() blocks both the header back arrow and the back press, and back otherwise leaves adjust
 * mode first, then closes the drawer, then leaves the screen.
 */
package com.mj.app.galrotor.lps.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.view.mars.SearchActivity
import com.mj.app.galrotor.common.view.viewutils.MarsSpinner
import app.view.util.ViewInflater as DialogHelper
import app.report.task.listener.ValueCallback as IntentCallback
import core.shared.app.base.lps.view.contract.LpsView
import core.shared.app.base.lps.adapter.LpsAdapter
import core.shared.app.base.lps.presenter.LpsPresenterImpl
import core.shared.app.base.lps.domain.presenter.LpsPresenter
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils as DownloadUtils
import app.image.helper.ImageHelper as ImageLoader
import app.common.util.ResUtils
import app.util.TaskUtil as MemberNavigator
import app.util.PageRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LpsDetailActivity : LpsBaseActivity(), LpsView {

    /**
     * Built with this activity as the view at field initialisation, before onCreate, and returned
     * by the overridden presenter property so the base activity works with the same instance.
     */
    val controller: LpsPresenter = LpsPresenterImpl(this)

    override val presenter: LpsPresenter
        get() = controller

    private fun initHead() {
        findViewById<ImageView>(R.id.head_left).setOnClickListener {
            if (!controller.isBusy())
                finish()
        }
        findViewById<TextView>(R.id.select_all).visibility = View.GONE
        with(findViewById<ImageView>(R.id.head_right)) {
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.head_title).text = getString(R.string.select)
        ImageLoader.showImage(R.drawable.ic_more, findViewById(R.id.head_right))
        findViewById<ImageView>(R.id.head_right).setOnClickListener {
            // The option dialog lists the entries of R.array.ways; only index 0 is handled
            // (confirmAction), so any other index or a null value does nothing.
            DialogUtils.showOptionDialog(this, DialogHelper.getOptions(this, R.array.ways), object : IntentCallback<Int> {
                override fun call(value: Int?) {
                    when (value) {
                        0 -> controller.confirmAction()
                    }
                }
            })
        }
    }

    /**
     * Switches the two item buttons between their adjust-mode strings and their normal strings,
     * and is called after entering and after leaving adjust mode so the labels follow the
     * presenter state.
     */
    private fun showAdjustment() {
        if (controller.isAdjusting()) {
            findViewById<TextView>(R.id.item_pl_images).text = getString(R.string.ad_pl_images)
            findViewById<TextView>(R.id.item_abnormal).text = getString(R.string.ad_abnormal)
        } else {
            findViewById<TextView>(R.id.item_pl_images).text = getString(R.string.pl_images)
            findViewById<TextView>(R.id.item_abnormal).text = getString(R.string.abnormal)
        }
    }

    /**
     * Layout click handler with an unused view argument: while adjusting it marks abnormal,
     * otherwise it cancels abnormal.
     */
    fun abnormal(view: View) {
        if (controller.isAdjusting())
            controller.markAbnormal()
        else
            controller.cancelAbnormal()
    }

    @SuppressLint("SetTextI18n")
    fun adjustment(view: View) {
        if (controller.isAdjusting()) {
            controller.endAdjustment()
        } else {
            // The callback gets the running selected count and may arrive off the main thread, so
            // the title is set inside runOnUiThread; a count of 3 shows the adjust string followed
            // by "(3)".
            controller.setAdjusting(true) { count ->
                runOnUiThread {
                    findViewById<TextView>(R.id.head_title).text = "${getString(R.string.adjust)}($count)"
                }
            }
            // Primes the title with (0) before any callback fires, shows select-all and hides the
            // more icon for adjust mode; initHead puts these back when back leaves adjust mode.
            findViewById<TextView>(R.id.head_title).text = "${getString(R.string.adjust)}(0)"
            findViewById<TextView>(R.id.select_all).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.head_right).visibility = View.GONE
            showAdjustment()
        }
    }

    fun filter(view: View) {
        // The first tap opens the end drawer; the next tap closes it and passes the drawer layout
        // to applyFilter so the presenter reads the filter choices from it.
        if (!findViewById<DrawerLayout>(R.id.ruler_drawerLayout).isDrawerOpen(findViewById<LinearLayout>(R.id.end_layout))) {
            findViewById<DrawerLayout>(R.id.ruler_drawerLayout).openDrawer(findViewById<LinearLayout>(R.id.end_layout))
        } else {
            findViewById<DrawerLayout>(R.id.ruler_drawerLayout).closeDrawers()
            controller.applyFilter(findViewById(R.id.ruler_drawerLayout))
        }
    }

    /**
     * Read fresh on each access from the sort spinner's selected position.
     */
    override val type: Int
        get() = findViewById<Spinner>(R.id.sort).selectedItemPosition

    override fun goPackListOverallPhoto(packList: TaskPackList) {
        PageRouter.openOverallMedia(this, packList)
    }

    override fun goSearch(packList: TaskPackList) {
        // Extras passed to SearchActivity under these keys, with search type 0.
        val bundle = Bundle()
        bundle.putLong("Task_Id", packList.taskId)
        bundle.putLong("PackList_Id", packList.plId)
        bundle.putInt("TASK_TYPE", packList.taskType)
        bundle.putInt("SearchType", 0)
        DownloadUtils.startActivity(this, bundle, SearchActivity::class.java)
    }

    override fun initList(adapter: LpsAdapter) {
        findViewById<RecyclerView>(R.id.list).apply {
            this.adapter = adapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LpsDetailActivity)
            // Adds a 30-pixel gap under every row, see ItemSpacingDecoration.
            addItemDecoration(ItemSpacingDecoration())
        }
        DialogHelper.setRefreshListener(findViewById<SwipeRefreshLayout>(R.id.swipe), object : IntentCallback<Boolean> {
            override fun call(value: Boolean?) {
                // Runs on the Main dispatcher: the indicator is switched on, refresh(true) runs,
                // and the indicator is cleared once that call returns inside the coroutine.
                GlobalScope.launch(Dispatchers.Main) {
                    findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                    controller.refresh(true)
                    findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                }
            }
        })
        DialogHelper.setLoadMoreListener(findViewById<RecyclerView>(R.id.list), object : IntentCallback<Boolean?> {
            override fun call(value: Boolean?) {
                controller.loadMore()
            }
        })
        findViewById<MarsSpinner>(R.id.sort).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // The spinner position i is passed straight to sortBy.
                controller.sortBy(i)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })
        findViewById<TextView>(R.id.select_all).setOnClickListener {
            controller.selectAll()
        }
    }

    override fun onBackPressed() {
        // While busy, back is swallowed entirely.
        if (controller.isBusy()) return

        if (controller.isAdjusting()) {
            // Leaves adjust mode with an empty count callback, restores the normal labels, and
            // reruns initHead to reset the title, hide select-all, show the more icon and reattach
            // the header listeners.
            controller.setAdjusting(false) {}
            showAdjustment()
            initHead()
        } else if (findViewById<DrawerLayout>(R.id.ruler_drawerLayout).isDrawerOpen(findViewById<LinearLayout>(R.id.end_layout)))
            findViewById<DrawerLayout>(R.id.ruler_drawerLayout).closeDrawers()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initHead because initHead looks up the header views.
        setContentView(R.layout.activity_lpsdetial)
        initHead()
        // The search field does not open search itself; the presenter's openSearch is expected to
        // lead back to goSearch.
        findViewById<TextView>(R.id.search_ed).setOnClickListener { controller.openSearch() }
    }

    fun overallPhoto(view: View) {
        // While adjusting, the adjust variant of the overall photo action runs instead of the
        // normal one.
        if (controller.isAdjusting())
            controller.overallPhotoAdjust()
        else
            controller.overallPhoto()
    }

    fun resetFilter(view: View) {}

    // Toggles the live progress panel
    @SuppressLint("SetTextI18n")
    fun schedule(view: View) {
        // Tapping the panel itself hides it, and this button toggles it.
        findViewById<LinearLayout>(R.id.secret).setOnClickListener { findViewById<LinearLayout>(R.id.secret).setVisibility(View.GONE) }
        if (findViewById<LinearLayout>(R.id.secret).getVisibility() == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.secret).setVisibility(View.GONE)
        } else {
            // Each line is a label string followed by two pack-list values; the first line shows
            // importTotalQty, then finishTotalQty. For example, 10 and 4 are shown as 10 then 4,
            // each with its unit suffix.
            val packList: TaskPackList = controller.currentPackList
            println("开始计算实时进度")
            findViewById<TextView>(R.id.secret_progress).setText(ResUtils.getString(R.string.secret_progress) + packList.importTotalQty + "件/" + packList.finishTotalQty + "件")
            findViewById<TextView>(R.id.secret_increment).setText(ResUtils.getString(R.string.secret_increment) + packList.increment + "m³/" + packList.importTotalVolume + "m³")
            findViewById<TextView>(R.id.secret_max).setText(ResUtils.getString(R.string.secret_max) + packList.increase + "t/" + packList.importTotalWeight + "t")
            findViewById<LinearLayout>(R.id.secret).setVisibility(View.VISIBLE)
        }
    }

    fun search(view: View) {}

    @SuppressLint("SetTextI18n")
    override fun setSelectAll(count: Int) {
        // Updates the title only while it is visible, posted to the UI thread since callers may be
        // off it.
        if (findViewById<TextView>(R.id.head_title).visibility == View.VISIBLE) {
            runOnUiThread { findViewById<TextView>(R.id.head_title).text = "${getString(R.string.adjust)}($count)" }
        }
    }

    fun sort(view: View) {
        // This button always sorts by position 1, whatever the spinner shows.
        controller.sortBy(1)
    }

    override fun showPLDes(packList: TaskPackList, lpsTask: Task) {
        DialogUtils.showPlDescription(this, packList, lpsTask, null)
    }

    /**
     * Sets only a 30-pixel bottom offset for each item, with no top or side spacing.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, 0, 30)
        }
    }
}
