/*
 * Opens web pages in WebViewActivity, passing the url and display options in a Bundle. openUrl,
 * openUrlWithoutTitleBar and openTransferUrl all end in openWebView. openWebView adds a JSON login
 * header only when isOwnSite finds the url's host among the configured hosts.
 */
package app.galrotor.helper.webtask

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.config.AppConfig2
import app.report.util.prefs.PrefsHelper
import app.util.PageRouter as ActivityNavigator
import com.mj.app.galrotor.common.view.WebViewActivity
import org.json.JSONObject
import java.net.URLEncoder

/**
 *web 相关导航工具类
 */
class WebNavigator {

    fun openTransferUrl(activity: Activity, path: String, data: String, baseUrl: String) {
        // Both parts are URL-encoded as UTF-8, so path "taskGroup" with data "{}" gives baseUrl +
        // "transfer?action=taskGroup&data=%7B%7D"; baseUrl must end with a slash, as none is
        // added.
        val uri = "$baseUrl" +
                "transfer?action=${URLEncoder.encode(path, "utf-8")}&data=${URLEncoder.encode(data, "utf-8")}"
        openUrl(activity, uri)

    }


    fun openWebView(activity: Activity, bundle: Bundle) {
        // The login token goes only to the company's own sites, not to an outside page.
        if (isOwnSite(bundle.getString("url"))) bundle.putAll(addAuthHeader(bundle))
        ActivityNavigator.instance.startActivity2(activity, bundle, WebViewActivity::class.java)
    }

    fun openUrl(activity: Activity, url: String) {
        openWebView(activity, bundleOf(
                "url" to url
        ))
    }

    fun openUrlWithoutTitleBar(activity: Activity, url: String) {
        openWebView(activity, bundleOf(
                "url" to url,
                "hideTitleBar" to true
        ))
    }

    private fun isOwnSite(url: String?): Boolean {
        val env = AppConfig2.environment
        val host = PrefsHelper.getJsonObject("Mars_Config").optString("host")
        // A null url, or one without a host, never counts as an own site. Otherwise its host must
        // equal the host of apiUrl, siteUrl, h5Url, bbsUrl or the host stored under "Mars_Config".
        return Uri.parse(url ?: return false).host?.let { own ->
            listOf(env.apiUrl, env.siteUrl, env.h5Url, env.bbsUrl, host).any { Uri.parse(it).host == own }
        } ?: false
    }

    /**
     * Writes the header into the given bundle as a JSON string under "header" and returns that
     * same bundle; the Authorization value is the saved login token.
     */
    fun addAuthHeader(bundle: Bundle): Bundle {
        val header = JSONObject().let {
            it.put("", "1")
            it.put("Authorization", PrefsHelper.getString("login_token"))
            it
        }
        bundle.putString("header", header.toString())
        return bundle
    }

}
