package com.torsavio.main.webview;

import android.graphics.Bitmap;

/**
 * Told of a web page's loading: its progress, its start and its end. A screen hands one to the web
 * view through IWebView.
 */
public interface WebViewCallback {

    void onProgressChanged(IWebView view, int progress);

    void onPageFinished(IWebView view, String url);

    void onPageStarted(IWebView view, String url, Bitmap favicon);
}
