/*
 * A search entry screen: a key that is typed, picked from the history tags or delivered by a QR
 * scan message is saved to the history cache. The result screen then opens with a bundle that
 * carries the key and the spinner's selected position as the search type. onCreate binds the
 * layout before init wires the listeners. onStart reloads the tags from the cache each time the
 * screen becomes visible and focuses the input.
 */
package com.mj.app.galrotor.common.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.lib.client.support.core.Bootstrap
import app.databinding.SearchBaseBinding
import app.cache.sync.HistoryCacheRepository
import app.util.PageRouter as ActivityNavigator
import app.ui.adapter2.StringTagFlowAdapter as TagFlowAdapter
import app.member.presenter.SimplePresenter
import app.member.presenter.view.LifecycleView as Presenter
import app.view.util.ViewInflater
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.HistoryCache
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import com.mj.app.galrotor.common.view.BaseActivity

class TaskSearchActivity : BaseActivity() {

    companion object {
        /**
         * These values serve as spinner positions: setSelection(SEARCH_DETAIL) preselects position
         * 2, and SearchType is sent as the selected position, so they must follow the spinner's
         * item order.
         */
        val SEARCH_TASK = 0
        val SEARCH_PL = 1
        val SEARCH_DETAIL = 2

        // The same search types under the names the result screen reads them by.
        val taskSearchType = SEARCH_TASK
        val plSearchType = SEARCH_PL
        val detailSearchType = SEARCH_DETAIL
    }

    private lateinit var binding: SearchBaseBinding
    private val adapter = TagFlowAdapter(mutableListOf())
    private val presenter = SimplePresenter(this)

    /**
     * Re-queried on every read and keeps only MMSDetailSearch entries, mapped to their content
     * strings in the order the repository returns them.
     */
    private val history: List<String>
        get() =
            HistoryCacheRepository.findByType(HistoryCache.Type.MMSDetailSearch.value)
                .map {
                    it.content
                }

    private fun init() {
        // 13 is passed through unchanged to the hint helper
        ViewInflater.applyHint(binding.editSearch, R.string.search_hint, 13)
        // Returning true consumes the keyboard's search action; any other action returns false and
        // is left to default handling.
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                    true
                }
                else -> false
            }
        }
        binding.searchButton.setOnClickListener {
            search()
        }
        binding.tag.adapter = adapter
        // The tag text is placed in the input before search(), so a tapped tag passes the same
        // empty check and is saved again like a typed key.
        binding.tag.setOnTagClickListener { _, position, _ ->
            binding.editSearch.setText(adapter.getItem(position))
            search()
            true
        }
        // The list is reloaded from the repository rather than cleared locally, so the tags show
        // whatever the cache still holds after the delete.
        binding.clearButton.setOnClickListener {
            HistoryCacheRepository.deleteByType(HistoryCache.Type.MMSDetailSearch)
            runOnUiThread {
                adapter.setData(history)
            }
        }
        binding.taskInfoButton.setOnClickListener {
            val bundle = intent.extras ?: Bundle()
            bundle.putInt("SearchType", binding.typeSearch.selectedItemPosition)
            ActivityNavigator.openTaskInfo(this, bundle)
        }
        binding.typeSearch.setSelection(SEARCH_DETAIL)
        binding.backButton.setOnClickListener { finish() }
        // The observer is bound to this activity's lifecycle and listens on the channel named
        // after DefaultMessage; only QrScan is handled.
        LiveEventBus
            .get(DefaultMessage::class.java.name, DefaultMessage::class.java)
            .observe(this, Observer {
                when (it.action) {
                    DefaultMessage.Action.QrScan -> {
                        // The scan is stored under MarsSearch, not the MMSDetailSearch type that
                        // history reads, so it never appears as a tag here.
                        HistoryCacheRepository.save(
                            HistoryCache(
                                it.data.toString(),
                                HistoryCache.Type.MarsSearch.value,
                                ""
                            )
                        )
                        val bundle = intent.extras ?: Bundle()
                        bundle.putInt("SearchType", binding.typeSearch.selectedItemPosition)
                        bundle.putString("SearchKey", it.data.toString())
                        ActivityNavigator.openTaskSearchResult(this, bundle)
                    }
                    else -> {
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.setup(this)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_search
        )
        // finish() does not return from onCreate, so init() still runs after it.
        if (getInt("SearchFinish") == -1) {
            finish()
        }
        init()
    }

    override fun getViewTitle(): String {
        return "扫一扫--任务"
    }

    override fun getPresenter(): Presenter {
        return presenter
    }

    override fun onStart() {
        super.onStart()
        adapter.setData(history)
        // Posting defers focus until the view is attached and laid out, while the soft input is
        // requested right away.
        binding.editSearch.post {
            binding.editSearch.requestFocus()
            binding.editSearch.isFocusable = true
            binding.editSearch.isFocusableInTouchMode = true
        }
        ViewInflater.showSoftInput(this, binding.editSearch)
    }

    private fun saveKey(key: String) {
        HistoryCacheRepository.save(
            HistoryCache(
                key,
                HistoryCache.Type.MMSDetailSearch.value,
                ""
            )
        )
    }

    private fun search() {
        val key = binding.editSearch.text.toString()
        // An empty key saves nothing and opens nothing, but a whitespace-only key passes this
        // check.
        if (key.isEmpty()) {
            return
        }
        saveKey(key)
        val bundle = intent.extras ?: Bundle()
        bundle.putString("SearchKey", key)
        bundle.putInt("SearchType", binding.typeSearch.selectedItemPosition)
        ActivityNavigator.openTaskSearchResult(this, bundle)
    }
}
