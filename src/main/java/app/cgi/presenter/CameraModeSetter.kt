/*
 * Stores the camera mode flag under the "camera_mode" preference key.
 */
package app.cgi.presenter

import app.report.util.prefs.PrefsHelper.AppPrefs

internal val CameraModeSetter: (Boolean) -> Unit = { b ->
    AppPrefs.putBoolean("camera_mode", b)
}
