/*
 * Holds the host AppCompatActivity, the SDK WebView and two optional callbacks so the chrome
 * client, the JavaScript bridge and plugins can all reach them through one shared object. The
 * constructors differ only in which callbacks they fill, and any callback not passed stays null,
 * so users such as MyWebChromeClient null-check getViewCallback() before calling it.
 */
package com.torsavio.main.webview;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;

public class IWebView {
    private AppCompatActivity activity;
    private WebView webView;
    private WebViewCallback viewCallback;
    /**
     * Left null by the two- and three-argument constructors; only the four-argument constructor or
     * setCallback assigns it.
     */
    private ActivityCallback callback;

    public IWebView(AppCompatActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public IWebView(AppCompatActivity activity, WebView webView, ActivityCallback callback, WebViewCallback viewCallback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
        this.viewCallback = viewCallback;
    }

    public IWebView(AppCompatActivity activity, WebView webView, WebViewCallback viewCallback) {
        this.activity = activity;
        this.webView = webView;
        this.viewCallback = viewCallback;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public ActivityCallback getCallback() {
        return callback;
    }

    public WebViewCallback getViewCallback() {
        return viewCallback;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

    public void setViewCallback(WebViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
