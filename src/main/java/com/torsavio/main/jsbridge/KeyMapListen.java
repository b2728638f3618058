/*
 * Gives page scripts a key-press entry point tied to one web view, and declares the listener
 * contract for native key events.
 */
package com.torsavio.main.jsbridge;

import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.torsavio.main.webview.IWebView;

public class KeyMapListen {

    private IWebView webView;

    public KeyMapListen(IWebView webView) {
        this.webView = webView;
    }

    /**
     * The annotation exposes this method to page scripts, which call it on a background thread
     * rather than the UI thread.
     */
    @JavascriptInterface
    public void onKeyDown(String data) {

    }

    //监听器模型
    public interface KeyMapListeners {
        /**
         * 按键响应回调
         * @param keyCode 被按下的按键的键值，此处所有的键值常量都是keyEvent的常量值
         * @param event   封装按键事件的event对象
         * @return 事件被侦听器处理后的返回值
         */
        public boolean onKeyDown(int keyCode, KeyEvent event);
    }

}
