package com.torsavio.main;

import com.torsavio.main.jsbridge.WebPlugin;
import com.torsavio.main.webview.IWebView;

/**
 * The one plugin MainPlugin registers by hand, under the service name "basic"; the app's own
 * plugins come from assets/plugin.xml. It adds no actions of its own to WebPlugin.
 */
public class BasicPlugin extends WebPlugin {
    public BasicPlugin(IWebView webView) {
        super(webView);
    }
}
