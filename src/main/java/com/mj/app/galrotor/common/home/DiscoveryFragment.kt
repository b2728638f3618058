/*
 * Shows the home page's discovery list in a fragment that owns a DiscoveryPresenter created with
 * the fragment as its HomeListView. createView inflates the layout into binding, and initList then
 * sets the list up with the adapter it is given, so initList must run after createView or the
 * lateinit binding throws. When the activity is created, the fragment first stores a StartView
 * user action and then calls Bootstrap.setup with the host activity.
 */
package com.mj.app.galrotor.common.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleListBinding
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.home.fragment.BaseFragment
import app.home.presenter2.DiscoveryPresenter
import app.home.presenter2.ExtendedBundleHandler
import app.home.view.HomeListView
import app.cache.sync.UserActionStore
import app.lib.client.support.core.Bootstrap
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.UserAction

/**
 * 首页的发现页
 */
class DiscoveryFragment : BaseFragment(), HomeListView{

    /**
     * Built at construction with this fragment as its view, so it exists before any view is
     * inflated.
     */
    private val presenter: ExtendedBundleHandler = DiscoveryPresenter(this)
    override fun getPresenter() = presenter

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false)

        return binding.root
    }

    lateinit var binding: SimpleListBinding
    /**
     * Reads binding, so it needs createView to have run first.
     */
    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(binding.list.context, RecyclerView.VERTICAL, false)

        binding.list.addItemDecoration(ItemSpacingDecoration())
        val animator = DefaultItemAnimator()

        // Adding and removing items each animate over 1000 ms.
        animator.addDuration = 1000.toLong()
        animator.removeDuration = 1000.toLong()

        binding.list.itemAnimator = animator
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The action is saved before super.onActivityCreated, so it is recorded even if later
        // setup fails.
        val action = UserAction(UserAction.Action.StartView,0, DiscoveryFragment::class.java.simpleName, "首页--发现")
        UserActionStore.getInstance().saveAction(action)
        super.onActivityCreated(savedInstanceState)
        Bootstrap.setup(activity)

    }

    /**
     * Gives every item zero offsets on all four sides, so rows sit with no added gap.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, 0, 0)
        }
    }
}
