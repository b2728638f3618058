/*
 * Acts as the home screen fragment and as the HomeView for a HomePresenter it creates with itself,
 * exposing its pager, weather views and header to that presenter. Every view method reads binding,
 * so createView must run before any of them. The suspend weather setters switch to the main
 * dispatcher before touching views. Page selections reach the caller through a single
 * PageChangeForwarder whose reference is kept in the pager's tag. onActivityCreated sizes the
 * header and records a StartView user action.
 */
package com.mj.app.galrotor.common.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.mars.core.common.databinding.FragmentHomeBinding
import app.cache.sync.UserActionStore
import app.image.helper.ImageHelper
import app.galrotor.helper.webtask.TaskNavigator
import app.common.page.ActivityView
import app.home.fragment.BaseFragment
import app.home.adapter.PageAdapter
import app.home.presenter2.BaseFragmentPresenter as BasePresenter
import app.home.presenter2.HomePresenter
import app.home.view.HomeView
import app.view.util.ViewInflater
import app.lib.client.support.core.Bootstrap
import app.util.ToastUtil
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.UserAction
import com.mj.app.galrotor.common.bean.basic.Terminal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarsFragment : BaseFragment(), HomeView {

    /**
     * Returned by getPresenter and read by currentView, so all three refer to the same presenter
     * instance.
     */
    private val delegate = HomePresenter(this)
    override fun getPresenter(): BasePresenter = delegate

    /**
     * Assigned in createView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding

    override fun addOnPageChangeListener(call: (Int) -> Unit) {
        // the current listener is kept in the pager's tag so it can be replaced
        (binding.viewPager.tag as? ViewPager.OnPageChangeListener)?.let {
            // Removing the earlier forwarder keeps only one attached, so repeated calls don't
            // deliver each selection to several callbacks.
            binding.viewPager.removeOnPageChangeListener(it)
        }

        val listener = PageChangeForwarder(call)
        binding.viewPager.addOnPageChangeListener(listener)

        binding.viewPager.tag = listener
    }

    override suspend fun setWeatherDes(des: String) =
        withContext(Dispatchers.Main) {
            binding.weatherDes.text = des
        }

    override suspend fun setWeatherIcon(icon: String) =
        withContext(Dispatchers.Main) {
            ImageHelper.loadImageWithPlaceholder(icon, binding.weatherIcon)
        }

    override fun reload() {
        binding.weatherDes.setOnClickListener {
            // The description and the icon both open the same weather page.
            TaskNavigator.openWeather(baseActivity)
        }

        binding.weatherIcon.setOnClickListener {
            TaskNavigator.openWeather(baseActivity)
        }
    }

    override val currentView: View? get() = delegate.currentView

    override val pagerIndex get() = binding.viewPager.currentItem

    /**
     * Each read builds a new Task, and terminal likewise builds a new Terminal, so no state is
     * kept between reads.
     */
    override val task: Task get() = Task()

    override val terminal: Terminal get() = Terminal()

    override fun getView(viewId: Int): View = ViewInflater.inflate(baseActivity, viewId)

    override fun setItems(views: List<ActivityView>) {
        // This also detaches the forwarder from addOnPageChangeListener while the tag still points
        // to it, so page callbacks stop until addOnPageChangeListener is called again.
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.removeAllTabs()
        // toMutableList copies the list, so later changes to the caller's list leave the pages unchanged.
        binding.viewPager.adapter = PageAdapter(views.toMutableList())
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's root is added to the container by the
        // fragment system, not here.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Bootstrap.setup(baseActivity)

        var headHeight = ToastUtil.getStatusBarHeight(baseActivity)
        // Example: if getStatusBarHeight returns 60 and dp2px returns 78, the header gets 78.
        val minHeight = ToastUtil.dp2px(baseActivity, 26)

        // the head view never gets lower than the minimum height
        if (headHeight < minHeight) {
            headHeight = minHeight
        }

        val headView = binding.headView
        val layoutParams = headView.layoutParams


        // The cast throws ClassCastException unless headView sits directly in a ConstraintLayout.
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.height = headHeight
        // Reassigning layoutParams makes the view lay out again with the new height.
        binding.headView.layoutParams = params

        //save UserAction
        UserActionStore.getInstance().saveAction(
            UserAction(
                UserAction.Action.StartView, 0,
                MarsFragment::class.java.simpleName,
                "首页--莫一下"
            )
        )

    }


}
