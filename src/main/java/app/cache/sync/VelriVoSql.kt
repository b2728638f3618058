/*
 * Keeps a local ObjectBox copy of media entries, each identified by plId, taskType, parent folder
 * path (fullPath) and fileName; a folder's contents sit under fullPath + fileName + "/". syncData
 * replaces one folder's direct listing with entries parsed from JSON and fills in their URLs
 * through OssModel. saveMedia updates a matching row in place and, when a folder is renamed,
 * rewrites every descendant's path. removeMediaList clears folder contents before removing the
 * rows themselves.
 */
package app.cache.sync

import app.db.session.MarsBox
import app.db.session.equal
import app.db.session.startsWith
import app.galrotor.model.OssModel
import app.report.util.logMessage
import com.google.gson.GsonBuilder
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.bean.VelriVo_
import com.mj.app.galrotor.common.bean.image.MediaType
import io.objectbox.Box
import io.objectbox.kotlin.equal
import org.json.JSONArray

/**
 * Box for VelriVo rows. Lookups here only see rows with status 1 that are not marked deleted.
 */
class VelriVoSql {
  private val box: Box<VelriVo> = MarsBox.getInstance().getBox(VelriVo::class.java)

  /**
   * fileName is passed separately so saveMedia can match by the old name while the other keys come
   * from the edited entry.
   */
  fun findMedia(media: VelriVo, fileName: String): VelriVo? {
    val builder = box.query()
    builder.equal(VelriVo_.plId, media.plId)
      .equal(VelriVo_.taskType, media.taskType.toLong())
      .equal(VelriVo_.fullPath, media.fullPath)
      .equal(VelriVo_.fileName, fileName)
      .equal(VelriVo_.status, 1)
      .equal(VelriVo_.isDeleted, false)
    val query = builder.build()
    return query.findFirst()
  }


  /**
   * Only direct children match. Folders come first because isDir sorts true above false in
   * descending order, then entries sort by dataTimeStamp, newest first when descORasc is true.
   */
  fun listByPath(
    plId: Long,
    taskType: Int,
    fullPath: String,
    descORasc: Boolean,
  ): List<VelriVo> {
    logMessage(fullPath)
    val builder = box.query()
    builder.equal(VelriVo_.plId, plId)
    builder.equal(VelriVo_.taskType, taskType.toLong())
    builder.equal(VelriVo_.fullPath, fullPath)
      .equal(VelriVo_.isDeleted, false)
      .equal(VelriVo_.status, 1)
      .orderDesc(VelriVo_.isDir)
    if (descORasc) {
      builder.orderDesc(VelriVo_.dataTimeStamp)
    } else {
      builder.order(VelriVo_.dataTimeStamp)
    }
    return builder.build().find()
  }

  /**
   * Prefix matching reaches every depth: "/a/" matches "/a/" and "/a/b/c/" but not "/ab/", because
   * of the trailing slash.
   */
  fun listUnderPath(plId: Long, taskType: Int, fullPath: String): List<VelriVo> {
    logMessage(fullPath)
    val builder = box.query()
    builder.equal(VelriVo_.plId, plId)
    builder.equal(VelriVo_.taskType, taskType.toLong())
    builder.startsWith(VelriVo_.fullPath, fullPath)
      .equal(VelriVo_.isDeleted, false)
      .equal(VelriVo_.status, 1)
    return builder.build().find()
  }

  fun saveMedia(velriVo: VelriVo) {
    // 获取原名称
    val origName = velriVo.oldFileName.ifEmpty { velriVo.fileName }
    // 查找原记录
    val origMedia = findMedia(velriVo, origName)
    if (origMedia != null) {
      // Reusing the stored id makes put overwrite that row instead of adding a duplicate.
      velriVo.id = origMedia.id
      // 文件夹被重命名时，更新其子项路径
      if (velriVo.isDir && velriVo.oldFileName.isNotEmpty()) {
        // 被修改的文件夹路径
        val origPath = origMedia.fullPath + origMedia.fileName + "/"
        // 需要被更新的节点
        val nodes = listUnderPath(velriVo.plId, velriVo.taskType, origPath)
        // For example, if folder "old" in "/docs/" is renamed to "new", origPath is "/docs/old/",
        // and a child at "/docs/old/x/" moves to "/docs/new/x/".
        nodes.forEach {
          // 把编辑后的文件夹路径更新上去
          val updPath = velriVo.fullPath + velriVo.fileName + "/"
          val afterRenamePath = it.fullPath.removePrefix(origPath)
          it.fullPath = updPath + afterRenamePath
        }
        box.put(nodes)
      }
    }
    box.put(velriVo)
  }

  fun saveMediaList(velriVo: List<VelriVo>) {
    box.put(velriVo)
  }

  fun removeMediaList(data: List<VelriVo>) {
    val dirList = mutableListOf<VelriVo>()
    data.forEach {
      if (it.isDir) {
        dirList.add(it)
      }
    }
    dirList.forEach {
      removeChildren(it)
    }
    box.remove(data)
  }

  /**
   * 删除文件夹内子项
   */
  fun removeChildren(media: VelriVo) {
    // Unlike the lookups, this ignores status and isDeleted, so inactive or flagged descendants
    // are removed too.
    if (media.isDir) {
      val builder = box.query()
      builder.equal(VelriVo_.plId, media.plId)
        .equal(VelriVo_.taskType, media.taskType.toLong())
        .startsWith(VelriVo_.fullPath, media.fullPath + media.fileName + "/")
      val query = builder.build()
      query.remove()
    }
  }

  /**
   * 同步数据
   */
  suspend fun syncData(plId: Long, taskType: Int, path: String, array: JSONArray) {
    val insertList = ArrayList<VelriVo>()
    val eCount = array.length()
    for (i in 0 until eCount) {
      val json = array.optString(i)
      val media = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .serializeNulls()
        .create()
        .fromJson(json, VelriVo::class.java)
      media.data = OssModel.getPublicUrl(media.originPath)
      if (MediaType.isImage(media.mediaType)) {
        media.frontCover = OssModel.getMiniImage(media.originPath)
      } else if (MediaType.isVideo(media.mediaType)) {
        media.frontCover = OssModel.getVideoFirst(media.originPath)
      } else {
        media.frontCover = media.data
      }
      insertList.add(media)
    }
    // Only active direct children of path are replaced; nested entries and inactive rows stay.
    // Removal and insertion are separate calls, not one transaction.
    val delList = listByPath(
      plId, taskType, path, false
    )
    box.remove(delList)
    box.put(insertList)
  }
}
