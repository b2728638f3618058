/*
 * Runs the progress screen: a lazily created ProgressController, also exposed as the presenter,
 * fills a list and reacts to the buttons. The switch-mode view calls switchMode inside
 * coroutineDialog. Screens opened through goActivity get the controller's current stow style in
 * their bundle.
 */
package com.mj.app.galrotor.lps.activity

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils.Companion.coroutineDialog
import app.view.util.ViewInflater as DialogHelper
import app.shared.core.feature.lps.presenter.ProgressController
import app.shared.core.feature.lps.presenter.contract.ProgressPresenter
import app.shared.core.feature.lps.ui.view.ProgressView
import com.mj.app.galrotor.R

class LpsProgressActivity: LpsBaseActivity(), ProgressView {
    /**
     * Created lazily on first use. The presenter property and the click handlers then share this
     * one instance.
     */
    private val controller: ProgressPresenter by lazy {
        ProgressController(this)
    }

    override val presenter: ProgressPresenter
        get() = controller

    class ItemSpacing : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Leaves a 35-pixel gap under each row.
            outRect.set(0, 0, 0, 35)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_lps_progress)
        setHeadView(R.string.text_json_lps_tab_progress)
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@LpsProgressActivity)
        }
        findViewById<RecyclerView>(R.id.list).addItemDecoration(ItemSpacing())
        findViewById<AppCompatTextView>(R.id.switchMode).apply {
            // Hands the switch view to DialogHelper.bind before its click listener is set.
            DialogHelper.bind(this)
        }
        findViewById<AppCompatTextView>(R.id.switchMode).setOnClickListener {
            // switchMode runs inside the block passed to coroutineDialog on this activity.
            this@LpsProgressActivity.coroutineDialog {
                controller.switchMode()
            }
        }
    }

    /**
     * Like goAddGroup and groupList, takes a View so it can serve as a click handler and ignores
     * it.
     */
    fun goPreload(view: View) {
        controller.preload()
    }

    fun goAddGroup(view: View) {
        controller.addGroup()
    }

    fun groupList(view: View) {
        controller.loadGroups()
    }

    /**
     * The type parameter lets the controller pass any kind of adapter.
     */
    override fun <T : RecyclerView.ViewHolder?> setAdapter(adapter: RecyclerView.Adapter<T>) {
        findViewById<RecyclerView>(R.id.list).adapter = adapter
    }

    override fun <T : Activity> goActivity(bundle: Bundle, clazz: Class<T>) {
        // Adds the current stow style under LPS_STOW_STYLE before delegating, replacing any value
        // already stored under that key.
        bundle.putInt("LPS_STOW_STYLE", controller.stowStyle())
        super.goActivity(bundle, clazz)
    }
}
