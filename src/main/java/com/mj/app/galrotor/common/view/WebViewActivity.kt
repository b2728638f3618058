/*
 * Extends the web activity. It runs Bootstrap preparation and config before the base onCreate,
 * wires the header's right button to share the page URL to WeChat, and installs a callback that
 * stores each finished page load as an OpenWeb user action.
 */
package com.mj.app.galrotor.common.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.cache.sync.UserActionStore
import app.report.presenter.WeChatHelper
import app.lib.client.support.core.Bootstrap
import com.torsavio.main.WebActivity
import com.torsavio.main.webview.IWebView
import com.torsavio.main.webview.WebViewCallback
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.UserAction

class WebViewActivity : WebActivity() {

    class WebPageCallback : WebViewCallback {
        override fun onProgressChanged(view: IWebView?, progress: Int) {
        }

        /**
         * Stores the finished URL and the page title, with empty strings in place of null, so the
         * saved action never holds null text.
         */
        override fun onPageFinished(view: IWebView?, s: String?) {
            UserActionStore.getInstance().saveAction(
                UserAction(
                    UserAction.Action.OpenWeb,
                    0,
                    s ?: "",
                    view?.webView?.title ?: ""
                )
            )
        }

        override fun onPageStarted(view: IWebView?, s: String?, bitmap: Bitmap?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both Bootstrap calls run before super.onCreate, so their setup is done before the base
        // activity's own creation begins.
        Bootstrap.prepare(this)
        Bootstrap.applyConfig(this)

        super.onCreate(savedInstanceState)


        // The lookup comes after super.onCreate; before a content view is set, findViewById finds
        // nothing.
        findViewById<View>(R.id.head_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val url = this@WebViewActivity.url
                val wxModel = 0


                val format = "分享给您一个链接"
                WeChatHelper.shareToWx(this@WebViewActivity, url, wxModel, "莫斯简报", format)
            }
        })
        // The callback is installed last, after the share button is wired.
        setMainCallback(WebPageCallback())
    }

    override fun onStart() {
        super.onStart()
    }
}
