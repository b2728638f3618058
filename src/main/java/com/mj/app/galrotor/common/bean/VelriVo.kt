/*
 * Stores one sorted media item as an ObjectBox entity with defaults for every field. A secondary
 * constructor fills it from a pack list and derives originPath, toMingleBannerInfo maps it to a
 * banner object, and setNewFileName renames it.
 */
package com.mj.app.galrotor.common.bean

import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskType
import app.util.FileUtils
import io.objectbox.annotation.Entity

/*
* VelriVo
* 分拣媒体信息 由TaskPackList创建时沿用其plId、taskId与taskType
* */
@Entity
data class VelriVo(
    var localId: Long = 0,
    var id: Long = 0,
    var data: String = "",
    var frontCover: String = "",
    var originPath: String = "",
    var taskId: Long = -1,
    var taskType: Int = 0,
    var plId: Long = -1,
    var mediaType: Int = 2,
    var fullPath: String = "",//当前图片完整文件路径
    var oldFileName: String = "",//历史文件名可为空
    var fileName: String = "",//当前图片文件名
    var isDir: Boolean = false,
    var remark: String = "",
    var status: Int = 1,
    var dataTimeStamp: Long = 0,
    var isDeleted: Boolean = false

) {

    constructor(
        packList: TaskPackList,
        fullPath: String,
        fileName: String,
        mediaType: Int,
        data: String,
        dataTimeStamp: Long,
        isDir: Boolean = false
    ) : this() {
        id = 0
        plId = packList.plId
        taskType = packList.taskType
        taskId = packList.taskId
        this.fullPath = fullPath
        this.dataTimeStamp = dataTimeStamp
        this.fileName = fileName
        this.mediaType = mediaType
        this.data = data
        // frontCover starts as a copy of data, so later edits to data leave it unchanged.
        frontCover = data
        this.isDir = isDir
        // Uses the taskId just copied from packList; directories get the fixed name .folder in
        // place of fileName.
        originPath = FileUtils.buildOriginPath(
            TaskType.getType(packList.taskType),
            taskId,
            "sort",
            fileName = if (isDir) ".folder" else fileName
        )
    }

    /**
     * id fills two positional parameters of MingleBannerInfo.
     */
    fun toMingleBannerInfo(): MingleBannerInfo {
        return MingleBannerInfo(
            mediaType,
            data,
            frontCover,
            remark,
            originPath,
            id,
            id,
            fileName
        )
    }


    //用于判定归档动作状态
    companion object {
        const val ARCHIVE: Long = 1
        const val IS_ARCHIVED: Long = 2
    }

    fun setNewFileName(name: String) {
        // Only directories keep the previous name: renaming directory a to b sets oldFileName to
        // a, while files clear it.
        oldFileName = if (isDir) fileName else ""
        fileName = name
    }

}
