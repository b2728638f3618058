package com.mj.app.camera.view2

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The camera module's settings: how long a video may run (seconds), how many items one session
 * keeps, whether photos and videos may be taken, and the folder new media are written to, which
 * InitProvider sets up when the app starts.
 */
object ImageLimits {
    @JvmField
    var maxRecordTime = 15

    @JvmField
    var minRecordTime = 1

    @JvmField
    var maxCount = 9

    @JvmField
    var enablePhoto = true

    @JvmField
    var enableVideo = true

    private var dir = ""

    @JvmStatic
    fun setup(context: Context) {
        val base = context.getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: File(context.filesDir, "camera")
        dir = base.path
    }

    /** The media folder; the system's temporary folder until setup has run. */
    @JvmStatic
    fun getDir(): String = dir.ifEmpty { File(System.getProperty("java.io.tmpdir") ?: "", "camera").path }
}

/** How many items one camera session may keep (MediaRepository). */
val MAX_COUNT: Int
    get() = ImageLimits.maxCount

/** The folder MediaRepository writes new photos and videos to. */
fun outputDir(): String = ImageLimits.getDir()
