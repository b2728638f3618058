/*
 * Connects web page calls to native community features: checking the clipboard for a link, opening
 * the screen that creates a dynamic, and sharing to WeChat. Each method answers the page through
 * JSUtil.execute with the callback id it was given. createDynamic records its id and observes the
 * "BBS-Create" bus, and onChanged later answers every recorded id with the posted value, stops
 * observing and clears the record.
 */
package com.mj.app.galrotor.bbs

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.util.PatternsCompat
import androidx.lifecycle.Observer
import app.report.presenter.WeChatHelper
import app.util.AlertUtil
import app.util.AppUtils
import com.torsavio.main.jsbridge.JSUtil
import com.torsavio.main.jsbridge.WebPlugin
import com.torsavio.main.webview.IWebView
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.bbs.view.CreateDynamicActivity
import org.json.JSONObject

class BbsPlugin(private val webView: IWebView) : WebPlugin(webView), Observer<String> {
    /**
     * Pending callback id mapped to the bus name it waits on; createDynamic fills it and onChanged
     * empties it.
     */
    private val callIds = mutableMapOf<String, String>()

    /**
     * 判断是否显示链接动态
     * 判断依据剪贴版复制了链接
     */
    fun canShowLinkDynamic(callbackId: String, data: JSONObject) {
        // matches() needs the whole clipboard text to be a URL, so a link surrounded by other
        // words gives false.
        val matches = PatternsCompat.WEB_URL.matcher(AppUtils.getClipboardText()).matches()
        JSUtil.execute(webView, matches.toString(), callbackId, true, matches)
    }


    /**
     * 创建动态
     */
    fun createDynamic(callbackId: String, data: JSONObject) {
        webView.activity.startActivity(Intent().apply {
            putExtras(bundleOf("type" to data.optInt("type")))
            setClass(webView.activity, CreateDynamicActivity::class.java)
        })
        // observeForever has no lifecycle owner, so this plugin stays attached until onChanged
        // removes it.
        MarsEventBus.getEventBus<String>("BBS-Create").observeForever(this)
        callIds[callbackId] = "BBS-Create"
    }

    fun share(callbackId: String, data: JSONObject) {
        // The two WeChat branches differ only in their last flag; any other action shows a message
        // and reports false.
        val ok = when (data.optString("action")) {
            "wxMoment" -> {
                WeChatHelper.shareToWx(
                    webView.activity,
                    data.optString("url"),
                    0,
                    data.optString("title"),
                    data.optString("description"),
                    true
                )
            }
            "wxFriend" -> {
                WeChatHelper.shareToWx(
                    webView.activity,
                    data.optString("url"),
                    0,
                    data.optString("title"),
                    data.optString("description"),
                    false
                )
            }
            else -> {
                AlertUtil.DialogUtils.showMessage("不支持的操作")
                false
            }
        }
        JSUtil.execute(webView, "", callbackId, true, ok)
    }

    override fun onChanged(t: String) {
        // Every pending callback receives the same posted value t.
        callIds.forEach { (t1, t2) ->
            println("我回掉了$t1,,,,,$t2,,,,,$t")
            JSUtil.execute(webView, t, t1, true, true)
            MarsEventBus.getEventBus<String>(t2).removeObserver(this)
        }
        // Cleared after the loop, so the map is not changed while it is being iterated.
        callIds.clear()
    }
}
