package app.main.module.core.data

import app.galrotor.model.OssModel

/**
 * The address a stored proof photo is shown from: a signed OSS link to its key (empty when none can be made).
 */
object ProveLoader {

    suspend fun load(key: String): String = OssModel.getPublicUrl(key)
}
