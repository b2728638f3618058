package com.torsavio.main.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The page client of MyWebView: http(s) links load in the view itself, other schemes (tel:, mailto:,
 * app links) go to the app that handles them; page starts and ends are handed to the screen's
 * WebViewCallback.
 */
public class MyWebViewClient extends WebViewClient {

    private final IWebView iWebView;

    public MyWebViewClient(IWebView iWebView) {
        this.iWebView = iWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            iWebView.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (iWebView.getViewCallback() != null) {
            iWebView.getViewCallback().onPageStarted(iWebView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (iWebView.getViewCallback() != null) {
            iWebView.getViewCallback().onPageFinished(iWebView, url);
        }
    }
}
