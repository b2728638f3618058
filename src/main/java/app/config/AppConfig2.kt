package app.config

import com.mj.app.galrotor.MarsApplication

/**
 * 应用配置
 */
object AppConfig2 {

    /**
     * Getter rather than a stored field, so Environment2.getCurrent() can read it while this
     * object initializes.
     */
    val environment = Environment2.getCurrent()

    val appKey: String
        get() = "mars"

    val fileProviderAuthority = MarsApplication.getInstance().let { "${it.packageName}.file.provider" }

    val buildTag: String = "pre84"

    val isDebug: Boolean
        get() = false

}

/** AppConfig2.appKey, for callers that import it as a function. */
fun getAppKey(): String = AppConfig2.appKey
