/*
 * Declares the operations a home screen view offers its presenter: banner setup and data, header
 * creation, list and menu adapters, and slogan text. The two suspend members are the banner calls,
 * which callers await from coroutines.
 */
package app.home.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.ADBannerInfo
import app.common.page.ActivityView
import com.stx.xhb.androidx.XBanner

interface HomeContract : ActivityView {
    fun initBanner(adAdapter: XBanner.XBannerAdapter)

    suspend fun hideBanner()

    fun createHeaderView(viewGroup: ViewGroup?): View

    fun setupRecycler(decoration: RecyclerView.ItemDecoration)

    fun setListAdapter(adapter: BaseRecyclerViewAdapter)

    fun setMenuAdapter(adapter: BaseAdapter)

    fun setSlogan(slogan: String)

    suspend fun setBannerData(list: kotlin.collections.List<ADBannerInfo>?)
}
