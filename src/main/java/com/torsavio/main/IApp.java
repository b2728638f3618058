package com.torsavio.main;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.torsavio.main.webview.ActivityCallback;

/**
 * The web module's hold on a pending permission request: the module's helpers register what to do
 * when the answer comes (NativeUtil, MyWebView's downloads), and the page host (WebActivity) hands
 * the answer on.
 */
public enum IApp {
    Instance;

    private ActivityCallback.RequestPermissionsResult result;

    /** Replaces the pending listener; null clears it. */
    public void setResult(ActivityCallback.RequestPermissionsResult result) {
        this.result = result;
    }

    public ActivityCallback.RequestPermissionsResult getResult() {
        return result;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (result != null) {
            result.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
