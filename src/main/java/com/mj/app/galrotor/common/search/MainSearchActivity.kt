/*
 * Shows a search screen with a text field and a tag cloud of past keys read from the history cache
 * under the MarsSearch type. A search starts from the keyboard's search action, the search button
 * or a tapped tag, and each route ends in search(), which saves the key before opening the result
 * page. The scan button opens the QR scanner, whose result comes back as a QrScan message on the
 * event bus and opens the result page directly, without being saved to history. The binding must
 * be set in onCreate before init() wires listeners on it, and onStart reloads the tags each time
 * the screen returns.
 */
package com.mj.app.galrotor.common.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.cache.sync.HistoryCacheRepository
import app.databinding.SearchBindingBase
import app.member.presenter.SimplePresenter
import app.member.presenter.view.LifecycleView
import app.lib.client.support.core.Bootstrap
import app.ui.adapter2.StringTagFlowAdapter as TagFlowAdapter
import app.view.util.ViewInflater
import app.util.PageRouter
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.HistoryCache
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import com.mj.app.galrotor.common.view.BaseActivity

class MainSearchActivity : BaseActivity() {
    private val adapter = TagFlowAdapter(ArrayList())
    private val presenter = SimplePresenter(this)

    private lateinit var binding: SearchBindingBase

    private fun getHistory(): List<String> {
        // Keeps only the content of each cached entry, so the tags are plain key strings.
        return HistoryCacheRepository.findByType(HistoryCache.Type.MarsSearch.value).map { it.content }
    }

    private fun init() {

        ViewInflater.setupEditText(binding.editSearch, R.string.search_hint, 13)

        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                // Returning true consumes the search action; any other IME action returns false
                // and keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.searchButton.setOnClickListener {
            search()
        }
        binding.tag.adapter = adapter
        binding.tag.setOnTagClickListener { view, position, parent ->
            binding.editSearch.setText(adapter.getItem(position))
            search()
            true
        }
        binding.clearHistoryButton.setOnClickListener {
            HistoryCacheRepository.deleteByType(HistoryCache.Type.MarsSearch)
            // Reloading from the repository shows the now empty list.
            runOnUiThread { adapter.setData(getHistory()) }
        }

        binding.scanButton.setOnClickListener { PageRouter.openQrScan(this) }

        binding.backButton.setOnClickListener { finish() }

        // A scanned code is searched like a typed key
        MarsEventBus.observe<DefaultMessage>(this) {
            when (it.action) {
                DefaultMessage.Action.QrScan -> {
                    // Unlike search(), this path neither checks for an empty string nor saves the
                    // key.
                    PageRouter.openSearchResult(this, it.data.toString(), 2)
                }
                else -> {
                }
            }
        }

    }

    private fun saveKey(key: String) {
        HistoryCacheRepository.save(HistoryCache(key, HistoryCache.Type.MarsSearch.value, ""))
    }

    private fun search() {
        val key = binding.editSearch.text.toString()
        // Only the empty string is rejected, so a key of spaces is still saved and searched.
        if (key.isEmpty()) return
        saveKey(key)
        PageRouter.openSearchResult(this, key)
    }

    override fun getPresenter(): LifecycleView {
        return presenter
    }

    override fun getViewTitle(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.setup(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_search_main)
        // finish() only schedules the close, so init() below still runs.
        if (getInt("SearchFinish") == -1) {
            finish()
        }
        init()
    }

    override fun onStart() {
        super.onStart()
        // Refreshing here shows keys saved before leaving for the result page once the user comes
        // back.
        adapter.setData(getHistory())
        // Posting defers the focus change until the field has been attached and laid out.
        binding.editSearch.post {
            binding.editSearch.requestFocus()
            binding.editSearch.isFocusable = true
            binding.editSearch.isFocusableInTouchMode = true
        }
        ViewInflater.showKeyboard(this, binding.editSearch)
    }
}
