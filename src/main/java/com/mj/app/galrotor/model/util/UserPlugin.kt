/*
 * Exposes the stored "login_token" preference to web pages. getToken sends the token back through
 * JSUtil.execute using the caller's callbackId, while syncGetToken returns it directly as the call
 * result.
 */
package com.mj.app.galrotor.model.util

import com.torsavio.main.jsbridge.JSUtil
import com.torsavio.main.jsbridge.WebPlugin
import com.torsavio.main.webview.IWebView

import app.report.util.prefs.PrefsHelper as PreferenceHelper

import org.json.JSONObject

class UserPlugin(webView: IWebView) : WebPlugin(webView){

    fun getToken(callbackId: String, data: JSONObject) {
        println("浏览器--》开始调用方法--")
        JSUtil.execute(webView, PreferenceHelper.getString("login_token"), callbackId, true, true)
    }

    fun syncGetToken(callbackId: String, data: JSONObject): String? {
        println("浏览器--》开始调用方法--")
        return PreferenceHelper.getString("login_token")
    }
}
