/*
 * Base holder for a web-view plugin: the target view, plus a callback id that is null until
 * assigned.
 */
package com.torsavio.main.jsbridge;

import com.torsavio.main.webview.IWebView;

/***
 * @WebPlugin webview 插件类
 */
public class WebPlugin {

    public IWebView webView;
    public String callbackId = null;

    public WebPlugin(IWebView webView) {
        this.webView = webView;
    }

}
