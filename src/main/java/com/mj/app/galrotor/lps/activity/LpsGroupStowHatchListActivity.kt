/*
 * Lists stow-hatch or open-hatch groups and offers two add actions, acting as the view for
 * LpsGroupStowHatchPresenter. onCreate inflates the layout and wires the header's add icon to an
 * options dialog. A choice from that dialog is passed back to the presenter as one of two calls.
 * initList, loading, stopLoading and setRefresh all touch synthetic views that exist only after
 * setContentView, so they must be called after onCreate.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import kotlinx.android.synthetic.main.lps_activity_stowhatch_group.*
import shared.mobile.app.core.common.adapter.BaseListAdapter
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils
import app.view.util.ViewInflater as DialogHelper
import shared.mobile.app.core.lps.contract.view.LpsGroupStowHatchView
import shared.mobile.app.core.lps.presenter.LpsGroupStowHatchPresenter
import shared.mobile.app.core.lps.presenter.base.StowHatchPresenter
import app.util.AlertUtil as DialogUtils
import app.image.helper.ImageHelper as ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsGroupStowHatchListActivity : LpsBaseActivity(), LpsGroupStowHatchView {
    override val presenter: StowHatchPresenter = LpsGroupStowHatchPresenter(this)


    override fun initList(adapter: BaseListAdapter) {
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(BottomSpacingDecoration())
        list.itemAnimator = DefaultItemAnimator()
        // The title is set once the list is configured. Mode 1 gives the open-hatch string, and
        // any other mode gives the stow-hatch string.
        setHeadView(if(presenter.mode()==1) R.string.lps_open_hatch else R.string.lps_stow_hatch)
    }

    override suspend fun loading() {
        // Shows the swipe spinner. As a view write, this must run on the main thread.
        swipe.isRefreshing = true
    }

    override suspend fun stopLoading() {
        // Hides the swipe spinner. It is the counterpart of loading and has the same main-thread
        // rule.
        swipe.isRefreshing =false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lps_activity_stowhatch_group)
        ImageLoader.load(R.drawable.ic_add_24, head_right)
        head_right.setOnClickListener {
            // Runs on the main dispatcher so the options dialog is built and shown on the UI
            // thread.
            CoroutineDialogUtils.launch(this, Dispatchers.Main) {
                val options = DialogHelper.getStringList(this@LpsGroupStowHatchListActivity, R.array.lps_add)
                DialogUtils.showOptions(this@LpsGroupStowHatchListActivity,options){
                    // it is the index of the picked entry in the lps_add array. Picking the second
                    // entry gives 1, which calls onOptionSecond. Any index other than 0 or 1 does
                    // nothing.
                    when(it){
                        0->{
                            presenter.onOptionFirst()
                        }
                        1->{
                            presenter.onOptionSecond()
                        }
                    }
                }
            }
        }
    }

    override fun setRefresh(callback: suspend () -> Boolean) {
        DialogHelper.bindRefresh(swipe) {
            // The Boolean result is ignored. The spinner is cleared on the main dispatcher after
            // the callback finishes.
            callback()
            withContext(Dispatchers.Main) {
                swipe.isRefreshing = false
            }
        }
    }

    class BottomSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(out, view, parent, state)
            // Replaces the default offsets with a 50-pixel bottom gap under each item.
            out.set(0, 0, 0, 50)
        }
    }
}
