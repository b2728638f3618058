/*
 * Declares the lifecycle hooks a web container can receive from its host Activity, with each of
 * onCreate through onStop given the Activity; the nested interfaces split key handling, activity
 * results, permission results and destruction into listeners that can be implemented separately.
 */
package com.torsavio.main.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

public interface ActivityCallback {

    interface KeyPressedListening {

        void onBackPressed(Activity activity);

        boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    }

    interface Result {

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    }

    /**
     * Mirrors Activity.onRequestPermissionsResult with the Activity added as the first argument;
     * entries in grantResults pair by index with entries in permission.
     */
    interface RequestPermissionsResult {
        void onRequestPermissionsResult(Activity activity, int reqCode, @NonNull String[] permission, @NonNull int[] grantResults);
    }

    interface ActivityDestroy {
        void onDestroy();
    }

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onPause(Activity activity);

    void onStop(Activity activity);

}
