package com.torsavio.main.webview;

import android.graphics.Bitmap;

/**
 * What a page host hears from its web view: load progress (MyWebChromeClient) and the start and end
 * of each page load (MyWebViewClient).
 */
public interface WebViewCallback {
    void onProgressChanged(IWebView view, int progress);

    void onPageFinished(IWebView view, String url);

    void onPageStarted(IWebView view, String url, Bitmap favicon);
}
