/*
 * Presents the home screen: the menu, a news list, banners and a slogan. onCreate wires the view
 * to a news adapter, a banner loader and a four-entry menu adapter. It then renders banner and
 * news JSON cached in prefs and calls refresh. refresh fetches both from BasicNet and caches each
 * successful response under the same keys. loadMore appends further news pages, and setConfig
 * reads the slogan from the "Mars_Config" prefs entry.
 */
package app.home.presenter

import android.os.Bundle
import app.common.util.ResUtils
import app.home.adapter.BannerImageLoader
import app.home.adapter.NewsAdapter
import app.galrotor.helper.webtask.TaskNavigator
import app.network.BasicNet
import app.network.Net as NetService
import app.network.ReportNet
import app.presenter.BasePresenter2
import app.report.adapter.MarsValueAdapter
import app.report.util.prefs.PrefsHelper
import app.ui.adapter2.DividerItemDecoration
import app.util.PageRouter as ActivityNavigator
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.ADBannerInfo
import com.mj.app.galrotor.common.bean.Discover
import com.mj.app.galrotor.common.bean.MarsValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class HomePresenter(iView: HomeContract) : BasePresenter2(iView), HomeRefresher {

    private val homeView = iView;
    /**
     * Shared news adapter: its item count is the paging offset for loadMore, and getItem resolves
     * clicked rows.
     */
    private val newsModel = NewsAdapter()
    private val bannerModel = BannerImageLoader()
    private val repository = BasicNet()

    override suspend fun onCreate(bundle: Bundle?) {
        super<BasePresenter2>.onCreate(bundle)
        newsModel.setHeader {
            homeView.createHeaderView(it)
        }
        // Applies the slogan from stored config before any network call, so a slogan saved earlier
        // shows at once.
        setConfig()
        val list: MutableList<MarsValue> = mutableListOf(
            MarsValue(ResUtils.getString(R.string.create_task), R.drawable.create_task),
            MarsValue(ResUtils.getString(R.string.scan), R.drawable.menu_scan),
            MarsValue(ResUtils.getString(R.string.points_info), R.drawable.points),
            MarsValue(ResUtils.getString(R.string.operation_manual), R.drawable.operation_manual)
        )
        val marsAdapter = MarsValueAdapter(list)
        // Positions follow the order of the list above: 0 task info, 1 QR scan, 2 points info, 3
        // help; any other position does nothing.
        marsAdapter.setOnItemClickListener { position ->
            when (position) {
                0 -> {
                    ActivityNavigator.instance.openTaskInfo(homeView.baseActivity)
                }
                1 -> {
                    ActivityNavigator.instance.openQrScan(homeView.baseActivity)
                }
                2 -> {
                    ActivityNavigator.instance.openPointsInfo(homeView.baseActivity)
                }
                3 -> {
                    TaskNavigator.instance.openHelp(homeView.baseActivity)
                }
            }
        }
        homeView.setMenuAdapter(marsAdapter)

        val deco: DividerItemDecoration = DividerItemDecoration(
            homeView.baseActivity,
            0,
            3,
            ResUtils.getColor(R.color.gray_line_color)
        )
        homeView.setupRecycler(deco)
        homeView.setListAdapter(newsModel)
        homeView.initBanner(bannerModel)
        // The index is looked up in newsModel at click time, so it must match the adapter's
        // current data.
        newsModel.setOnItemClickListener { index ->
            TaskNavigator.instance.openUrl(
                homeView.baseActivity,
                newsModel.getItem(index).newsLink
            )
        }
        // The cached responses are shown before refresh, which replaces each of them only if its
        // request succeeds.
        val bannerData = PrefsHelper.getJson("cache_mars_banner")
        setBannerList(bannerData)
        val newsData = PrefsHelper.getJson("cache_mars_news")
        setNewsList(newsData)
        refresh()
    }

    override fun loadMore() {
        homeView.launch(Dispatchers.Main) {
            // The offset is the number of items already loaded, e.g. 20 loaded items request 10
            // more starting at 20; a null response ends the coroutine silently, and an
            // unsuccessful one is dropped.
            val data = repository.getDiscoverList(newsModel.getItemDataCount(), 10) ?: return@launch
            if (NetService.isSuccess(data)) {
                setNewsList(data)
            }
        }
    }

    /**
     * Returns a new empty object on every call.
     */
    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }

    override suspend fun refresh() {
        withContext(Dispatchers.Main) {
            // The banner request uses the news endpoint with an extra third argument.
            val bannerData = repository.getDiscoverList(0, 10, 0)
            // A failed or null response skips both caching and display, so the cached banner stays
            // on screen.
            if (NetService.isSuccess(bannerData) && bannerData != null) {
                PrefsHelper.setJson("cache_mars_banner", bannerData)
                setBannerList(bannerData)
            }
            val newsData = repository.getDiscoverList(0, 10)
            if (NetService.isSuccess(newsData) && newsData != null) {
                PrefsHelper.setJson("cache_mars_news", newsData)
                // The first page takes the place of the cached news shown on creation.
                setNewsList(newsData, true)
            }

            val rt = ReportNet()
            rt.fetchConfig()
            // Runs after fetchConfig, so it reads whatever config is stored at that point.
            setConfig()
        }
    }

    suspend fun setConfig() {
        withContext(Dispatchers.Main) {
            val json = PrefsHelper.getJson("Mars_Config")
            // optString yields an empty string for a missing key, so a missing slogan leaves the
            // current one unchanged.
            var slogan = json.optString("appSloganCn")
            if (slogan.length > 0) {
                homeView.setSlogan(slogan)
            }
        }
    }

    /**
     * A missing "data" or "list" becomes an empty array, so the view gets an empty banner list and
     * the banner is hidden. Each element is parsed into a Discover and wrapped in an ADBannerInfo.
     */
    suspend fun setBannerList(data: JSONObject) {
        withContext(Dispatchers.Main) {
            val json = data.optJSONObject("data")
            var array = json?.optJSONArray("list")
            if (array == null) {
                array = JSONArray()
            }
            val banners: MutableList<ADBannerInfo> = mutableListOf()
            for (i in 0 until array.length()) {
                val jsonStr = array.optString(i)
                val newData = AppUtils.instance.fromJson(jsonStr, Discover::class.java)
                banners.add(ADBannerInfo(newData))
            }
            homeView.setBannerData(banners)
            if (banners.isEmpty())
                homeView.hideBanner()
        }
    }

    /**
     * Unlike setBannerList, missing "data" or "list" returns without touching the adapter. The
     * default false is used for the cached first load and for loadMore.
     */
    suspend fun setNewsList(data: JSONObject, replace: Boolean = false) {
        withContext(Dispatchers.Main) {
            val json = data.optJSONObject("data") ?: return@withContext
            val array = json.optJSONArray("list") ?: return@withContext
            val newsList: MutableList<Discover> = mutableListOf()
            for (i in 0 until array.length()) {
                val jsonStr = array.optString(i)
                val newData = AppUtils.instance.fromJson(jsonStr, Discover::class.java)
                newsList.add(newData)
            }
            newsModel.addData(newsList, replace)
        }
    }
}
