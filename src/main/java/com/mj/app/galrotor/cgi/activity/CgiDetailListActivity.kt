/*
 * Runs a detail list screen that hands every user action to a presenter built with this activity
 * as its view, and carries out that presenter's view calls on screen. A header menu moves the
 * presenter in and out of select mode. The back key first restores the header from select mode,
 * then closes the filter drawer, and only then leaves the screen. A progress panel toggles on each
 * call to setProgress. A batch-measure dialog collects a site and a plate number and needs a
 * confirmation before the presenter gets them.
 */
package com.mj.app.galrotor.cgi.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.view.viewutils.MarsSpinner

import shared.code.app.base.cgi.ui.contract.CgiDetailView
import shared.code.app.base.cgi.presenter.CgiDetailPresenter
import shared.code.app.base.cgi.presenter.CgiDetailPresenterImpl
import app.galrotor.taskpack.detail.TaskPackDetailAdapter as CgiDetailAdapter
import app.report.task.listener.ValueCallback as IntentCallback
import shared.code.app.base.common.utils.coroutine.dialog.showConfirm
import app.view.util.ViewInflater as DialogHelper
import app.util.AppUtils as DownloadUtils
import app.util.AlertUtil as DialogUtils
import app.image.helper.ImageHelper as ImageLoader
import app.common.util.ResUtils
import app.util.TaskUtil as MemberNavigator
import app.util.PageRouter
import app.util.FileUtils as FileOpener

import java.io.File

import kotlinx.android.synthetic.main.activity_cgi_detail.*
import kotlinx.coroutines.Dispatchers

class CgiDetailListActivity : CgiBaseActivity(), CgiDetailView {
    @JvmField
    val controller: CgiDetailPresenter = CgiDetailPresenterImpl(this)

    override fun getPresenter(): CgiDetailPresenter {
        return controller
    }

    override fun getViewTitle(): String = getString(R.string.detail)

    /**
     * Also runs from onBackPressed to undo select mode's title change. It hides select_all, shows
     * the right header icon and loads the menu icon into it.
     */
    private fun initHead() {
        findViewById<ImageView>(R.id.head_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.select_all).visibility = View.GONE
        findViewById<ImageView>(R.id.head_right).visibility = View.VISIBLE

        findViewById<TextView>(R.id.head_title).text = getString(R.string.detail)
        ImageLoader.loadIcon(findViewById<ImageView>(R.id.head_right), R.drawable.bidder_other)

        // The menu entries come from R.array.cgi_functions. Position 0 enters select mode and 1
        // exits it; any other position, or null, does nothing.
        findViewById<ImageView>(R.id.head_right).setOnClickListener { _ ->
            DialogUtils.showListDialog(
                this,
                DialogHelper.getArray(
                    this,
                    R.array.cgi_functions
                ), false, object :
                    IntentCallback<Int> {
                    override fun call(position: Int?) {
                        when (position) {
                            0 -> {
                                controller.enterSelectMode()
                            }
                            1 -> {
                                controller.exitSelectMode()
                            }
                        }
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cgi_detail)
        initHead()

        findViewById<MarsSpinner>(R.id.sort).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    controller.sortBy(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        findViewById<TextView>(R.id.select_all).setOnClickListener {
            controller.selectAll()
        }
        // Tapping the progress panel only hides it; setProgress shows it again.
        findViewById<LinearLayout>(R.id.secret).setOnClickListener {
            it.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Branch order sets priority: in select mode the back key never closes the drawer or
        // finishes the activity, and an open drawer is closed before the screen is left.
        when {
            // Leaving select mode restores the header and the hidden entries
            controller.isSelectMode() -> {
                initHead()
                // These are the same two entries updateTextTip hides, so they are shown again
                // here.
                findViewById<TextView>(R.id.item_pl_images).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linearLayout).findViewById<TextView>(R.id.item_abnormal).visibility =
                    View.VISIBLE
            }
            ruler_drawerLayout.isDrawerOpen(end_layout) -> {
                ruler_drawerLayout.closeDrawers()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun openFile(file: File) {
        FileOpener.openReader(this@CgiDetailListActivity, file.path, file.name)
    }

    override fun goAbnormal(packList: TaskPackList) {
        DownloadUtils.openAbnormal(
            this@CgiDetailListActivity,
            packList
        )
    }

    override fun goOverallPhoto(packList: TaskPackList) {
        PageRouter.openOverallMedia(
            this@CgiDetailListActivity,
            packList
        )
    }

    /**
     * Works as a toggle: a visible panel is hidden and no values are recomputed. For example,
     * importTotalVolume 12.5 and finishTotalVolume 4.0 put 8.5 through formatVolume, and
     * importTotalQty 30 with finishTotalQty 12 gives 18 pieces remaining.
     */
    @SuppressLint("SetTextI18n")
    override fun setProgress(packList: TaskPackList) {
        if (secret.visibility == View.VISIBLE) {
            secret.visibility = View.GONE
        } else {
            println("开始计算实时进度")
            secret_progress.text =
                ResUtils.getString(
                    R.string.surplus_of_all
                ) + with(DownloadUtils) { (packList.importTotalVolume - packList.finishTotalVolume).formatVolume() } + " m³/" + (packList.importTotalQty - packList.finishTotalQty) + "件"
            // Increment and increase are printed as stored. Only the remaining volume goes through
            // formatVolume.
            secret_increment.text =
                ResUtils.getString(
                    R.string.increment_of_all
                ) + packList.increment + "m³/" + packList.increase + " %"
            secret_max.text =
                ResUtils.getString(
                    R.string.secret_max
                ) + packList.importTotalVolume + "m³/" + packList.importTotalQty + "件"
            secret.visibility = View.VISIBLE
        }
    }

    /**
     * Each call replaces the search field's click listener. The ids are captured from this
     * packList when the listener is built, so they stay fixed until the next call.
     */
    override fun setSearchClick(packList: TaskPackList) {
        search_ed.setOnClickListener {
            val bundle = Bundle().apply {
                putLong("Task_Id", packList.taskId)
                putLong("PackList_Id", packList.plId)
                // SearchType is always 0 from this screen; the other three keys carry the task's
                // ids and type.
                putInt("TASK_TYPE", packList.taskType)
                putInt("SearchType", 0)
            }

            DownloadUtils.openSearch(
                this,
                bundle
            )
        }
    }


    /**
     * The refresh indicator is set to the opposite of the flag before the suspend callback runs,
     * so a true flag hides it and false keeps it spinning.
     */
    override fun setOnRefreshListener(callback: suspend (Boolean) -> Unit) {
        DialogHelper.bindRefresh(swipe) {
            swipe.isRefreshing = !it
            callback(it)
        }
    }

    override fun setListAdapter(adapter: CgiDetailAdapter) {
        list.adapter = adapter
        // The layout manager uses the list's own context and gives a vertical list.
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The base offsets are overwritten, leaving every item with only a 50-pixel gap
                // below it.
                outRect.set(0, 0, 0, 50)
            }
        })
        list.itemAnimator = DefaultItemAnimator()
        // The load-more flag is ignored; every trigger just asks the presenter to reload.
        DialogHelper.bindLoadMore(list, object : IntentCallback<Boolean> {
            override fun call(it: Boolean?) {
                controller.reload()
            }
        })

    }

    /**
     * This is the spinner's current index, the same value the sort button passes to sortBy.
     */
    override fun getSortType(): Int {
        return sort.selectedItemPosition
    }

    fun resetFilter(view: View) {

    }

    /**
     * These public handlers take a View, the signature that XML android:onClick needs. Each
     * forwards straight to the presenter.
     */
    @SuppressLint("SetTextI18n")
    fun adjustment(view: View) {
        controller.showAdjustment()
    }

    fun abnormal(view: View) {
        controller.showAbnormal()
    }

    fun sort(view: View) {
        controller.sortBy(sort.selectedItemPosition)
    }

    fun schedule(view: View) {
        controller.showSchedule()
    }

    fun overallPhoto(view: View) {
        controller.showOverallPhoto()
    }

    /**
     * The presenter's bindDrawer runs only on the tap that closes an open drawer, not on the tap
     * that opens it.
     */
    fun filter(view: View) {
        if (!ruler_drawerLayout.isDrawerOpen(end_layout)) {
            ruler_drawerLayout.openDrawer(end_layout)
        } else {
            ruler_drawerLayout.closeDrawers()
            controller.bindDrawer(ruler_drawerLayout)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setSelectSizeText(size: Int) {
        // The title is set on the UI thread, so callers on other threads are handled. A size of 3
        // gives the cgi_select text followed by "(3)".
        runOnUiThread {
            findViewById<TextView>(R.id.head_title).text =
                getString(R.string.cgi_select) + "($size)"
        }
    }

    override fun updateTextTip() {
        // Runs on the Main dispatcher because it changes views. The two entries stay hidden until
        // onBackPressed leaves select mode.
        launch2(Dispatchers.Main) {
            findViewById<TextView>(R.id.item_pl_images).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linearLayout).findViewById<TextView>(R.id.item_abnormal).visibility =
                View.GONE
        }
    }

    override fun showPackListInfo(task: Task, packList: TaskPackList) {
        DialogUtils.showPackDetail(this, packList, task, null)
    }

    /**
     * If checkTaskAuthority returns false, no dialog appears and nothing else happens.
     */
    override fun showBatchMeasure(detail: TaskPackListDetail, plId: Int, task: Task) {
        if (MemberNavigator.checkTaskAuthority(
                task
            )
        ) {
            showMeasure(detail) { site, number ->
                controller.batchMeasure(
                    site, number
                )
            }
        }
    }

    /**
     * The dialog opens with the detail's area and plate, and a null field becomes an empty box.
     */
    private fun showMeasure(detail: TaskPackListDetail, callback: (String, String) -> Unit) {
        val measureDialogView = DialogHelper.inflateLayout(this, R.layout.dialog_measure_h)
        val cgiSite = measureDialogView.findViewById<EditText>(R.id.area_name)
        val cgiPlateNumber = measureDialogView.findViewById<EditText>(R.id.plate_number)
        cgiSite.setText(detail.areaName ?: "")
        cgiPlateNumber.setText(detail.licensePlateNumber ?: "")

        // Both bindings get empty callbacks, so edits only change the text boxes. The site list
        // comes from the presenter's cgiSite and its task's terminalId.
        DialogHelper.bindCgiSite(
            cgiSite,
            controller.cgiSite,
            controller.task.terminalId
        ) {

        }
        DialogHelper.bindPlateNumber(cgiPlateNumber, "cgi_plate_number_set") {

        }

        val dialog = DialogUtils.createDialog(measureDialogView)
        // The input dialog closes before the confirmation appears. Both texts are read only after
        // the user agrees, and a refusal drops the input without calling the presenter.
        measureDialogView.findViewById<TextView>(R.id.dialog_button).setOnClickListener {
            dialog.dismiss()
            showConfirm(ResUtils.getString(R.string.tip_batch_update)) {
                if (it) {
                    callback(
                        cgiSite.text.toString(),
                        cgiPlateNumber.text.toString()
                    )
                }
            }
        }
        dialog.show()
    }

}
