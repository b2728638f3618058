package com.torsavio.main;

import android.app.Application;

/**
 * The web module's start, made once from the splash screen with the Application. The module's
 * helpers (plugins, NativeUtil, IApp) need nothing else before a web page opens.
 */
public class AppCore {

    public AppCore(Application application) {
    }
}
