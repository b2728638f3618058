package com.torsavio.main.webview;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * MyWebView's page client: pages load in the view itself, and the start and end of each load are
 * handed to the host's WebViewCallback.
 */
public class MyWebViewClient extends WebViewClient {
    private final IWebView iWebView;

    public MyWebViewClient(IWebView iWebView) {
        this.iWebView = iWebView;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (iWebView.getViewCallback() != null) {
            iWebView.getViewCallback().onPageStarted(iWebView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (iWebView.getViewCallback() != null) {
            iWebView.getViewCallback().onPageFinished(iWebView, url);
        }
    }
}
