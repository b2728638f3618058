/*
 * Customises the WebView's JavaScript dialogs and progress reporting. window.prompt carries the
 * bridge protocol: onJsPrompt forwards each message to MainPlugin.download or MainPlugin.exec and
 * confirms the prompt with exec's result, which gives the page a synchronous return value. Alerts
 * appear as native dialogs that only their button can close, and progress goes to the optional
 * WebViewCallback held by the shared IWebView.
 */
package com.torsavio.main.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class MyWebChromeClient extends WebChromeClient {

    private final static String TAG = MyWebChromeClient.class.getSimpleName();
    private IWebView iWebView;
    /**
     * This client has its own MainPlugin, separate from the one MyWebView registers as a
     * JavaScript interface, so each path keeps its own plugin cache.
     */
    private MainPlugin plugin;


    public MyWebChromeClient(IWebView iWebView) {
        this.iWebView = iWebView;
        plugin = new MainPlugin(iWebView);
    }

    @Override
    public void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
        return super.onCreateWindow(webView, b, b1, message);
    }

    /**
     * 通过JsResult通知js可以继续执行
     * 注：js 中用window.alert(""), 一定要重写WebChromeClient.onJsAlert方法，返回true，或者，返回false，但是调用jsResult.cancel()或者jsResult.confirm();
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {

        AlertDialog.Builder builder = new AlertDialog.Builder(iWebView.getActivity());
        builder.setMessage(message)
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    jsResult.confirm();
                });
        // Swallowing every key, including back, together with setCancelable(false), keeps the
        // page's script paused until the button calls confirm().
        builder.setOnKeyListener((dialog, keyCode, event) -> true);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String s, String s1, JsResult jsResult) {

        return super.onJsBeforeUnload(view, s, s1, jsResult);
    }

    /**
     * 通过JsResult确认用户决定的值，如果result.confirm()，返回值为true，否则为false
     */
    @Override
    public boolean onJsConfirm(WebView view, String s, String s1, JsResult jsResult) {

        return super.onJsConfirm(view, s, s1, jsResult);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        //此处会相互调用
        //第一个参数 回调ID，为sync时同步返回结果；
        //第二个参数 插件标识；
        //第三个参数 方法名，第四个 参数数据
        Log.e("webView", "message:" + message);
        Log.e("webView", "url:" + url);
        Log.e("webView", "defaultValue:" + defaultValue);
        Log.e("webView", "result:" + result.toString());
        // The prompt is confirmed with an empty string before the download runs, so the page's
        // script is released before the data is decoded and saved.
        if (message.startsWith("download//:")) {
            result.confirm("");
            plugin.download(message);
            return true;
        }

        // For the callback id 'sync' the prompt returns the plugin method's result as a string;
        // for any other id, or on failure, it returns an empty string.
        result.confirm(plugin.exec(message));
        return true;

    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The callback is null when MyWebView.init was called without one.
        if (iWebView.getViewCallback() != null) {
            iWebView.getViewCallback().onProgressChanged(iWebView, i);
        }
        super.onProgressChanged(webView, i);
    }


}
