/*
 * Search entry screen: takes a key from the text field, saves it in the cached search history and
 * opens a result screen with the key and the ids from this activity's extras. onStart reads the
 * history list from CacheModel, so keys saved by search() appear when the user comes back from a
 * result screen. Tapping a row copies it into the field, and the clear button deletes the history
 * by type. The scan button forwards the same extras plus the spinner position to
 * QRCodeScanActivity. Extras with "type" equal to 2 hide the spinner and send searches to
 * MainResultActivity instead.
 */
package com.mj.app.galrotor.common.view.mars

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavio.main.util.helper.QMUIStatusBarHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.HistoryCache
import com.mj.app.galrotor.common.view.BaseActivity

import app.ui.adapter2.DividerItemDecoration as ListDividerDecoration
import com.mj.app.galrotor.common.adapter.SearchHistoryAdapter
import app.report.task.listener.OnItemClickListener
import app.member.presenter.SimplePresenter as DefaultPresenter
import app.member.presenter.view.LifecycleView as Presenter
import app.view.util.ViewInflater as DialogHelper
import com.mj.app.galrotor.tools.cache.CacheModel
import app.util.AppUtils as DownloadUtils
import com.mj.app.galrotor.tools.helper.StorageHelper
import app.common.util.ResUtils

class SearchActivity : BaseActivity()
{
    private val cacheMode = CacheModel()
    private val presenter: Presenter = DefaultPresenter(this)
    override fun getPresenter(): Presenter = presenter

    /**
     * Each call queries the cache again and keeps only each entry's content text, so the result
     * includes keys saved since the last call.
     */
    private fun getHistory() = cacheMode.queryByType(HistoryCache.Type.MMSDetailSearch.value).map { it.content }

    /**
     * Starts empty; onStart fills it from getHistory().
     */
    private val adapter = SearchHistoryAdapter(ArrayList())

    private fun init()
    {
        DialogHelper.setHint(findViewById<MultiAutoCompleteTextView>(R.id.edit_search), R.string.hint_search, 13)
        // With type 2 the spinner is hidden, because search() then ignores the search type and
        // opens MainResultActivity.
        if (getInt("type") == 2)
        {
            findViewById<Spinner>(R.id.type_search).visibility = View.GONE
            findViewById<TextView>(R.id.type_search_line).visibility = View.GONE
        }
        // Returns true only for the keyboard's search action, consuming it; any other action is
        // left to the default handling.
        findViewById<MultiAutoCompleteTextView>(R.id.edit_search).setOnEditorActionListener { _, i, _ ->
            return@setOnEditorActionListener if (i == EditorInfo.IME_ACTION_SEARCH)
            {
                search()
                true
            } else false
        }
        findViewById<TextView>(R.id.search).setOnClickListener { search() }
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            addItemDecoration(ListDividerDecoration(this@SearchActivity, LinearLayoutManager.VERTICAL, 3, ResUtils.getColor(R.color.bg_grey)))
            itemAnimator = DefaultItemAnimator()
            adapter = this@SearchActivity.adapter
        }
        adapter.setOnItemClickListener(object : OnItemClickListener
        {
            override fun onItemClick(view: View, position: Int)
            {
                // Copies the tapped history key into the field without searching; the user still
                // has to press search.
                findViewById<MultiAutoCompleteTextView>(R.id.edit_search).setText(adapter.getData()[position])
            }
        })
        findViewById<TextView>(R.id.clear_search_history).setOnClickListener {
            // Deletes every cached entry of this history type, then empties the adapter so the
            // list matches the cache.
            cacheMode.deleteByType(HistoryCache.Type.MMSDetailSearch.value)
            runOnUiThread { adapter.setData(ArrayList());adapter.notifyDataSetChanged() }
        }
        findViewById<TextView>(R.id.scan).setOnClickListener {
            DownloadUtils.startActivity(this, Bundle().apply {
                putInt("type", this@SearchActivity.getInt("type"))
                putLong("Task_Id", this@SearchActivity.getId("Task_Id"))
                putLong("PackList_Id", this@SearchActivity.getId("PackList_Id"))
                putInt("TASK_TYPE", this@SearchActivity.getInt("TASK_TYPE"))
                // Unlike the other values, SearchType comes from the spinner's current position,
                // not from this activity's extras.
                putInt("SearchType", findViewById<Spinner>(R.id.type_search).selectedItemPosition)
            }, QRCodeScanActivity::class.java)
        }
        // Restores the spinner to the SearchType position received in the extras, for example
        // position 1 when opened with SearchType 1.
        findViewById<Spinner>(R.id.type_search).setSelection(getInt("SearchType"))
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    private fun saveKey(k: String)
    {
        cacheMode.insert(HistoryCache(k, HistoryCache.Type.MMSDetailSearch.value, ""))
    }

    private fun search()
    {
        val k = findViewById<MultiAutoCompleteTextView>(R.id.edit_search).text.toString()
        // An empty field does nothing: no history entry and no navigation.
        if (k.isEmpty()) return
        // The key is saved before navigating, so it is listed when onStart runs again on return.
        saveKey(k)
        Bundle().apply {
            putString("SearchKey", k)
            // the activity's extras are read here, not the new bundle's
            if (this@SearchActivity.getInt("type") == 2)
            {
                putInt("type", this@SearchActivity.getInt("type"))
                DownloadUtils.startActivity(this@SearchActivity, this, MainResultActivity::class.java)
                // Because apply is inline, this return leaves search() itself and skips the
                // SearchResultActivity path below.
                return
            }
            // Bundle has no getId, so these calls resolve to the activity's getId and copy the ids
            // received in its extras.
            putLong("Task_Id", getId("Task_Id"))
            putLong("PackList_Id", getId("PackList_Id"))
            putInt("TASK_TYPE", this@SearchActivity.getInt("TASK_TYPE"))
            putInt("SearchType", findViewById<Spinner>(R.id.type_search).selectedItemPosition)
            DownloadUtils.startActivity(this@SearchActivity, this, SearchResultActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?)
    {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_type_search)
        // An extra SearchFinish of -1 calls finish() here; init() below still runs.
        if (getInt("SearchFinish") == -1) finish()
        init()
    }

    override fun onStart()
    {
        super.onStart()
        // Reloaded on every start, so returning from a result screen shows the key that search()
        // just saved.
        adapter.setData(getHistory())
        adapter.notifyDataSetChanged()
        // Queued with post, so focus is requested after onStart returns rather than during it.
        findViewById<MultiAutoCompleteTextView>(R.id.edit_search).post {
            findViewById<MultiAutoCompleteTextView>(R.id.edit_search).run { requestFocus();isFocusable = true;isFocusableInTouchMode = true }
        }
    }
}
