/*
 * Shows search results on three swipe-list pages in a tabbed ViewPager, one page per result kind.
 * Every trigger calls presenter.searchKeyword with the current search text inside launch2: the
 * keyboard search action, the search button, pull-to-refresh and switching tabs. The presenter
 * answers through the SearchResultView callbacks, which fill a page's list, toggle the loading
 * spinner, set the search text or open a detail screen. The page index connects the two sides:
 * setAdapter targets a page by index, and viewPagerLocation reports the selected page.
 */
package com.mj.app.galrotor.common.search

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import androidx.annotation.Px
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.TabHostBinding
import app.lib.client.support.core.Bootstrap
import app.search.adapter.SearchResultPagerAdapter
import app.search.result.MainSearchResultPresenter
import app.search.view.SearchResultView
import app.search.view.SearchView
import app.view.util.ViewInflater
import app.util.TaskUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainResultActivity : BaseActivity(), SearchResultView {


    /**
     * The presenter is built with this activity as its SearchResultView, so its results come back
     * through the overrides below.
     */
    private val presenter: SearchView = MainSearchResultPresenter(this)


    override fun getPresenter(): SearchView = presenter
    override val baseActivity: BaseActivity
        get() = this
    override fun getViewTitle(): String = "搜索结果"

    private lateinit var binding: TabHostBinding


    private val adapter: SearchResultPagerAdapter = SearchResultPagerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<TabHostBinding>(
            this,
            R.layout.activity_search_result_mars
        )

        Bootstrap.install(this)
        ViewInflater.setupBackView(binding.goBack)
        binding.goBack.setOnClickListener {
            finish()
        }
        // Returning true consumes only the IME search action; returning false leaves every other
        // editor action to default handling.
        binding.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                launch2 {
                    presenter.searchKeyword(binding.searchView.text.toString())
                }
                true
            } else {
                false
            }
        }
        binding.searchTv.setOnClickListener {
            launch2 {
                presenter.searchKeyword(binding.searchView.text.toString())
            }
        }

        // All three pages come from the same layout, and views and titles pair by position: index
        // 0 is task, 1 is pl and 2 is type_detail_. These are the indices that setAdapter and
        // viewPagerLocation use.
        adapter.addPages(
            listOf<View>(
                ViewInflater.inflate(this, R.layout.basic_swipe_list_layout),
                ViewInflater.inflate(this, R.layout.basic_swipe_list_layout),
                ViewInflater.inflate(this, R.layout.basic_swipe_list_layout),
            ), listOf<Int>(R.string.task, R.string.pl, R.string.type_detail_)
        )


        adapter.setOnRefreshListener(refresh = { listener ->
            launch2 {
                presenter.searchKeyword(binding.searchView.text.toString())
                // This is cleared only after searchKeyword returns inside the launched block, so
                // the refresh spinner stays up for the whole search.
                listener.isRefreshing = false
            }
        })
        binding.pager.adapter = adapter
        binding.mTabs.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                @Px positionOffsetPixels: Int
            ) {
            }

            // Selecting a tab reruns the search for the same text, so the newly selected page,
            // readable through viewPagerLocation, gets its own results.
            override fun onPageSelected(position: Int) {
                launch2 {
                    presenter.searchKeyword(binding.searchView.text.toString())
                }
            }

        })

        val extras = intent.extras
        // With no extras the value is -1, and getInt returns 0 for a missing key. Neither switches
        // pages; a value such as 3 opens page 2.
        val searchType = extras?.getInt("SearchType") ?: -1
        // A given search type opens the detail tab
        if (searchType > 0) {
            binding.pager.setCurrentItem(2, true)
        }
    }

    override fun <T : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>, index: Int) {
        // Index must be 0 to 2, and each page view must contain a RecyclerView with id list.
        val list = this.adapter.getViewAt(index).findViewById<RecyclerView>(R.id.list)
        list.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    val searchKey: String
        get() = binding.searchView.text.toString()

    override val viewPagerLocation: Int
        get() = binding.pager.currentItem


    override suspend fun setSearchKey(key: String?) {
        // Presenter callbacks may run off the main thread, so view changes are switched to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            binding.searchView.setText(key)
        }
    }

    override suspend fun showLoading() {
        withContext(Dispatchers.Main) {
            binding.loading.visibility = View.VISIBLE
            binding.searchTv.visibility = View.GONE
            val loadAnimation = AnimationUtils.loadAnimation(this@MainResultActivity, R.anim.loading_rotate)
            loadAnimation.interpolator = LinearInterpolator()
            binding.loading.animation = loadAnimation
            binding.loading.startAnimation(loadAnimation)
        }
    }

    /**
     * Unlike showLoading, this touches views without switching dispatcher, so it must be called on
     * the main thread.
     */
    override suspend fun stopLoading() {
        binding.loading.clearAnimation()
        binding.loading.visibility = View.GONE
        binding.searchTv.visibility = View.VISIBLE
    }

    /**
     * Navigation is handed to TaskUtil with this activity as the starting context.
     */
    override fun toDetailInfo(task: Task, detail: TaskPackListDetail) {
        TaskUtil.openDetail(this@MainResultActivity, task, detail)
    }
    override fun toPackageList(pl: TaskPackList) {
        TaskUtil.openPackListDetail(this@MainResultActivity, pl)
    }

    override fun toTask(task: Task) {
        TaskUtil.openTaskMain(this@MainResultActivity, task)
    }
}
