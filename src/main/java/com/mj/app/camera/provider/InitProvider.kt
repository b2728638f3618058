/*
 * Runs once at app startup through AndroidX App Startup. It sets up ImageLimits from the context,
 * points the cache at the directory ImageLimits reports, and registers the Exo-based player
 * manager. It declares no other initializers it depends on.
 */
package com.mj.app.camera.provider

import android.content.Context
import androidx.startup.Initializer
import lib.cache.config.CacheSettings
import com.mj.app.camera.view2.ImageLimits
import lib.video.player.factory.PlayerRegistry
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import java.util.Collections

/**
 * 初始化
 */
class InitProvider : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        // Runs before the two cache calls, which both read ImageLimits.getDir().
        ImageLimits.setup(context)

        // 缓存设置
        CacheSettings.setup(true, ImageLimits.getDir())
        CacheSettings.setPath(ImageLimits.getDir() + "/")

        // 设置GSY视频参数
        PlayerRegistry.register(Exo2PlayerManager::class.java);

        println("初始化：我初始化了")

        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return Collections.emptyList()
    }
}
