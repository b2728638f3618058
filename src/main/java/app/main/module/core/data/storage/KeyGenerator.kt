package app.main.module.core.data.storage

import app.config.AppConfig2
import app.util.FileUtils

/**
 * Storage (OSS) keys of the new user's proof photos: prefix/userId/<a new file name>, a new key on every call.
 */
object KeyGenerator {

    fun prefix(): String = "${AppConfig2.appKey}/user/prove"

    fun build(prefix: String, userId: String): String =
        "$prefix/$userId/${FileUtils.generateFileName(FileUtils.getDefaultExt())}"
}
