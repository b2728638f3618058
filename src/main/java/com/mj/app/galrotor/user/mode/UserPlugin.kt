package com.mj.app.galrotor.user.mode

import com.torsavio.main.jsbridge.JSUtil
import com.torsavio.main.jsbridge.WebPlugin
import com.torsavio.main.webview.IWebView
import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import app.util.PhoneContactHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class UserPlugin(private var webView: IWebView) : WebPlugin(webView) {

    fun getContact(callbackId: String, data: JSONObject) {
        val contactHelper = PhoneContactHelper()
        contactHelper.requestContactsPermission(webView.activity) {
            val acc = JSONArray()
            for (item in contactHelper.queryPhoneNumbers()) {
                acc.put(JSONObject().apply {
                    put("name", item.name)
                    put("mobile", item.number)
                    put("areaCode", item.countryCode)
                })
            }
            JSUtil.execute(webView, acc.toString(), callbackId, true, true)
        }
        val acc = JSONArray()
        for (item in contactHelper.queryPhoneNumbers()) {
            acc.put(JSONObject().apply {
                put("name", item.name)
                put("mobile", item.number)
                put("countryCode", item.countryCode)
            })
        }
        JSUtil.execute(webView, acc.toString(), callbackId, false, true)
    }

    fun getLocalLanguage(callbackId: String, data: JSONObject) {
        val locale = Locale.getDefault()
        val language = locale.language
        JSUtil.execute(webView, language, callbackId, false, true)
    }

    fun getToken(callbackId: String, data: JSONObject) {
        JSUtil.execute(
            webView, PrefsHelper.AppPrefs.getString(
                "login_token"
            ), callbackId, true, true
        )
    }

    fun syncGetToken(callbackId: String, data: JSONObject): String {
        ReportJsonUtils.logMessage("syncGetToken")
        return PrefsHelper.AppPrefs.getString("login_token")
    }
}
