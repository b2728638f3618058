package app.galrotor.helper.webtask

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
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
        val uri = "$baseUrl" +
                "transfer?action=${URLEncoder.encode(path, "utf-8")}&data=${URLEncoder.encode(data, "utf-8")}"
        openUrl(activity, uri)

    }


    fun openWebView(activity: Activity, bundle: Bundle) {
        bundle.putAll(addAuthHeader(bundle))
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
