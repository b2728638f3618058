package com.torsavio.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mj.app.galrotor.R;
import com.torsavio.main.webview.IWebView;
import com.torsavio.main.webview.MyWebView;
import com.torsavio.main.webview.WebViewCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The web page screen of the web shell: a head (back, the page title, an action button head_right)
 * over a MyWebView that loads the "url" extra, sending the "header" extra (a JSON object) as request
 * headers; "hideTitleBar" hides the head. Page events go to the main callback that a subclass sets.
 */
public class WebActivity extends AppCompatActivity implements WebViewCallback {

    private String url = "";
    private MyWebView webView;
    private WebViewCallback mainCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url", "");
            if (extras.getBoolean("hideTitleBar", false)) {
                findViewById(R.id.head_view).setVisibility(View.GONE);
            }
        }
        findViewById(R.id.head_left).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.init(this, this);
        webView.loadUrl(url, headers(extras == null ? null : extras.getString("header")));
    }

    private static Map<String, String> headers(String json) {
        Map<String, String> headers = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return headers;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.isEmpty()) {
                    headers.put(key, object.optString(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    /** The address of the page shown. */
    public String getUrl() {
        return url;
    }

    public void setMainCallback(WebViewCallback callback) {
        mainCallback = callback;
    }

    @Override
    public void onProgressChanged(IWebView view, int progress) {
        if (mainCallback != null) {
            mainCallback.onProgressChanged(view, progress);
        }
    }

    @Override
    public void onPageStarted(IWebView view, String url, Bitmap favicon) {
        if (url != null) {
            this.url = url;
        }
        if (mainCallback != null) {
            mainCallback.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(IWebView view, String url) {
        ((TextView) findViewById(R.id.head_title)).setText(webView.getTitle());
        if (mainCallback != null) {
            mainCallback.onPageFinished(view, url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.closeWebView();
        }
        super.onDestroy();
    }
}
