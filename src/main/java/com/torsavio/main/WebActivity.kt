package com.torsavio.main

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torsavio.main.webview.IWebView
import com.torsavio.main.webview.MyWebView
import com.torsavio.main.webview.WebViewCallback
import org.json.JSONObject

/**
 * The web page host: a title bar (back, the page's title, a right-hand action the subclass wires)
 * over a load progress bar and a MyWebView with the JS bridge. It opens the extra "url" with the
 * request headers of the extra "header" (a JSON object); "hideTitleBar" hides the bar. Back goes
 * back in the page history first. Subclasses hear page events through setMainCallback.
 */
open class WebActivity : AppCompatActivity(), WebViewCallback {

    /** The address the page was opened with. */
    var url: String = ""
        protected set

    protected lateinit var webView: MyWebView
    private lateinit var progressBar: ProgressBar
    private lateinit var titleView: TextView
    private var mainCallback: WebViewCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progress)
        titleView = findViewById(R.id.head_title)
        findViewById<ImageView>(R.id.head_left).setOnClickListener { onBackPressed() }
        val extras = intent.extras ?: Bundle()
        if (extras.getBoolean("hideTitleBar", false)) {
            findViewById<View>(R.id.head_bar).visibility = View.GONE
        }
        webView.init(this, this)
        url = extras.getString("url") ?: ""
        webView.loadUrl(url, readHeaders(extras.getString("header")))
    }

    /** Page events are handed on to this callback as well. */
    fun setMainCallback(callback: WebViewCallback) {
        mainCallback = callback
    }

    private fun readHeaders(header: String?): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        if (header.isNullOrEmpty()) return headers
        val json = JSONObject(header)
        json.keys().forEach { key ->
            // A blank name cannot go into an HTTP request.
            if (key.isNotBlank()) headers[key] = json.optString(key)
        }
        return headers
    }

    override fun onProgressChanged(view: IWebView?, progress: Int) {
        progressBar.progress = progress
        progressBar.visibility = if (progress in 0..99) View.VISIBLE else View.GONE
        mainCallback?.onProgressChanged(view, progress)
    }

    override fun onPageStarted(view: IWebView?, url: String?, favicon: Bitmap?) {
        mainCallback?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: IWebView?, url: String?) {
        titleView.text = view?.webView?.title ?: ""
        mainCallback?.onPageFinished(view, url)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        IApp.Instance.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        webView.closeWebView()
        super.onDestroy()
    }
}
