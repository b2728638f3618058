/*
 * Implements the home screen contract over a page view. It lazily takes the root layout, finds the
 * discovery list in it, and inflates a separate header that holds the banner, the menu grid and
 * the slogan. It also serves as the activity presenter: it creates a HomePresenter with itself and
 * returns that presenter from getPresenter. Banner updates switch to the main thread, so callers
 * can run them from any dispatcher. A true value from the tracker registered on the list triggers
 * loadMore on that presenter.
 */
package app.home.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.ADBannerInfo
import app.home.adapter.BannerImageLoader
import app.report.task.listener.ValueCallback
import app.view.util.ViewInflater as ExposureTracker
import app.galrotor.helper.webtask.TaskNavigator
import app.presenter.BaseActivityPresenter
import app.common.page.PageView
import com.mj.app.ui.textview.ScrollTextView
import com.stx.xhb.androidx.XBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeView constructor(private val iView: PageView) : BaseActivityPresenter(iView), HomeContract {
    private val rootView by lazy {
        iView.getView(R.layout.activity_mars_once)
    }
    
    private val discoverList: RecyclerView by lazy {
        rootView.findViewById<RecyclerView>(R.id.discover)
    }
    
    /**
     * Inflated against the constraint layout so it gets that parent's layout params, but not
     * attached to it; the caller decides where the header goes.
     */
    private val headView: View by lazy {
        val container = rootView.findViewById<ViewGroup>(R.id.main_constraintLayout)
        LayoutInflater.from(iView.baseActivity)
            .inflate(R.layout.item_mars_header, container, false)
    }

    override fun getView(): View {
        return rootView
    }

    override fun getTitle(): Int {
        return R.string.home
    }

    override fun initBanner(adAdapter: XBanner.XBannerAdapter) {
        val bannerView = headView.findViewById<XBanner>(R.id.banner)

        bannerView.r(BannerImageLoader())

        bannerView.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int) {
                // Only ADBannerInfo models are navigable; clicks on any other model are ignored.
                if(model is ADBannerInfo){
                    TaskNavigator.instance.openUrl(iView.baseActivity, model.action)
                }
            }
        })
    }

    /**
     * Runs on Main so coroutines on background dispatchers can call it; setBannerData makes the
     * banner visible again.
     */
    override suspend fun hideBanner() = withContext(Dispatchers.Main) {
        val banner = headView.findViewById<XBanner>(R.id.banner)
        banner.visibility = View.GONE
    }

    /**
     * Ignores the given parent and returns the same lazily inflated header on every call.
     */
    override fun createHeaderView(viewGroup: ViewGroup?): View{
        return headView
    }

    override fun setupRecycler(decoration: RecyclerView.ItemDecoration) {
        discoverList.addItemDecoration(decoration)

        discoverList.layoutManager = LinearLayoutManager(iView.baseActivity)
        discoverList.itemAnimator = DefaultItemAnimator()
    }

    override fun setListAdapter(adapter: BaseRecyclerViewAdapter) {
        discoverList.adapter = adapter

        // Registered after the adapter is set; only a true callback value asks the presenter for
        // more items.
        ExposureTracker.instance.register(discoverList, object : ValueCallback<Boolean>{
            override fun call(t: Boolean) {
                if(t){
                    refresher.loadMore()
                }
            }
        })
    }

    override fun setMenuAdapter(adapter: BaseAdapter) {
        headView.findViewById<GridView>(R.id.menu).adapter = adapter
    }

    override fun setSlogan(slogan: String) {
        headView.findViewById<TextView>(R.id.slogan).text = slogan
    }

    override suspend fun setBannerData(list : kotlin.collections.List<ADBannerInfo>?) = withContext(Dispatchers.Main){
        val banner = headView.findViewById<XBanner>(R.id.banner)
        banner.visibility = View.VISIBLE
        banner.v(R.layout.item_ad_banner, list)
    }

    override fun onDestroy() {
        super.onDestroy()

        println("被回收")
        headView.findViewById<ScrollTextView>(R.id.slogan).stop()
    }

    /**
     * Constructed with this view while HomeView itself is still being constructed;
     * setListAdapter's callback reaches the presenter through this field.
     */
    private val refresher: HomeRefresher = HomePresenter(this)
    override fun getPresenter(): HomeRefresher {
        return refresher
    }
}
