package shared.mars.report.core.util.file.cache

import com.bumptech.glide.Glide
import com.mj.app.galrotor.MarsApplication

/**
 * The photos a photo grid has decoded into memory (Glide's memory cache); clear() frees them when the screen
 * closes. Call it on the main thread.
 */
object PhotoCache {

    fun clear() {
        Glide.get(MarsApplication.context).clearMemory()
    }
}
