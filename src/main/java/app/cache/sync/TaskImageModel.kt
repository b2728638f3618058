/*
 * Keeps the local task image table in step with the server and turns local edits into queued
 * requests. upsert sets a CREATE or UPDATE status and passes the record to saveAll, and
 * deleteByPath sets DEL and calls save. save picks a request by task type (MMS or CGI) and status,
 * queues it in RequestRepository, then marks the row FINISH. Server data comes in through
 * syncData, which clears the finished rows of one pack or detail scope and rebuilds them from
 * JSON, skipping paths stored as deleted. The image path is the key shared by the table, the
 * request queue and the deleted-path set.
 */
package app.cache.sync

import app.db.session.DatabaseManager
import app.image.helper.ImageHelper
import app.galrotor.model.OssModel
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.FileUtils
import app.vessel.db.listener.DataListener
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.model.sql.mysql.TaskImagesDao
import org.json.JSONArray
import org.json.JSONObject

class TaskImageModel : DataListener<TaskImages> {
    /**
     * Resolved on first use, so the database session must be set up before any method here touches
     * the table.
     */
    val dao by lazy { DatabaseManager.getDaoSession().taskImagesDao }

    override fun save(data: TaskImages) {
        // A task type that is neither MMS nor CGI queues nothing, but the record is still marked
        // finished at the end.
        if (data.taskType == TaskType.MMS.type) {
            when (data.status) {
                DataStatus.DATA_STATUS_CREATE.code -> {
                    uploadMmsPhoto(data)
                }

                DataStatus.DATA_STATUS_UPDATE.code -> {
                    // Records with no server id yet get no remote update; this return also skips
                    // markFinished, so the row keeps its UPDATE status.
                    if (data.photoId < 1) return

                    // The MMS update body uses photoId and photoRemark, while the CGI body below
                    // uses id and remark; upsert writes both remark keys, so either body picks up
                    // new text.
                    JSONObject().apply {
                        put("photoId", data.photoId)
                        put("photoRemark", data.photoRemark)
                        put("updateTime", data.updateTimeStamp)
                    }.toString().apply {
                        RequestRepository.addRequest(
                            params = this,
                            taskId = data.taskId,
                            requestType = RequestType.MmsUpdateImages
                        )
                    }
                }

                // Queued whatever photoId holds; deleteByPath only reaches this branch for photoId
                // above 0.
                DataStatus.DATA_STATUS_DEL.code -> {
                    JSONObject().apply {
                        put("photoId", data.photoId)
                    }.toString().apply {
                        RequestRepository.addRequest(
                            params = this,
                            taskId = data.taskId,
                            requestType = RequestType.MmsDelImages
                        )
                    }
                }
            }
        } else if (data.taskType == TaskType.CGI.type) {
            when (data.status) {
                DataStatus.DATA_STATUS_CREATE.code -> {
                    uploadCgiPhoto(data)
                }
                DataStatus.DATA_STATUS_UPDATE.code -> {
                    if(data.photoId < 1) return

                    val json = JSONObject().apply {
                        put("id", data.photoId)
                        put("remark", data.photoRemark)
                        put("updateTime", data.updateTimeStamp)
                    }.toString()
                    RequestRepository.addRequest(json, data.taskId, RequestType.CgiUpdateDetailPicture)
                }

                DataStatus.DATA_STATUS_DEL.code -> {
                    val json = JSONObject().apply {
                        put("id", data.photoId)
                    }.toString()
                    RequestRepository.addRequest(json, data.taskId, RequestType.CgiDelDetailPicture)
                    dao.delete(data)
                }
            }
        }

        // Reached after every branch except the early returns; insertOrReplaceInTx also inserts
        // the row if it is not stored.
        markFinished(data)
    }

    /**
     * A record with a server id first gets a delete request queued through save. Any request
     * RequestRepository holds for the path is then dropped and the row deleted, so an image never
     * uploaded leaves no row. An unknown path does nothing.
     */
    fun deleteByPath(path: String) {
        val bean = findByPath(path)
        bean?.run {
            if(photoId > 0) {
                // DEL sends save down its delete branch; save then stores the row as FINISH, and
                // the delete a few lines on removes it.
                status = DataStatus.DATA_STATUS_DEL.code
                save(this)
            }
            RequestRepository.removeByPath(path)
            dao.delete(this)
        }
    }


    /**
     * 获取已经被删除的图片路径集合
     */
    fun listDeletedPaths(taskType:Int): MutableSet<String> {
        // Returned mutable because the parse methods add to it while they read an array.
        val set = mutableSetOf<String>()
        dao.queryBuilder()
            .where(
                TaskImagesDao.Properties.Status.eq(DataStatus.DATA_STATUS_DEL.code),
                TaskImagesDao.Properties.TaskType.eq(taskType)
            )
            .list().forEach {
                set.add(it.path)
            }

        return set
    }

    /**
     * Only the first match is used, so each path is treated as one image.
     */
    fun findByPath(path: String): TaskImages? {
        return dao.queryBuilder()
            .where(TaskImagesDao.Properties.Path.eq(path))
            .list()
            .firstOrNull()
    }

    override fun markFinished(data: TaskImages) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao.insertOrReplaceInTx(data)
    }

    /**
     * Filters are layered: task, type and non-deleted always; plId only when above 0; then
     * plDetailId above 0 keeps that detail's detail media, otherwise only overall media. Example:
     * plId 5 with plDetailId 0 returns the overall images and videos of pack 5, while plId 0
     * returns every non-deleted media of the task, whatever plDetailId is.
     */
    suspend fun queryTaskPhotos(taskId: Long, taskType: Int, plId: Long, plDetailId: Long) =
        dao.queryBuilder()
            .where(
                TaskImagesDao.Properties.TaskId.eq(taskId),
                TaskImagesDao.Properties.TaskType.eq(taskType),
                TaskImagesDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code),
            ).apply {
                if (plId > 0) {
                    where(
                        TaskImagesDao.Properties.PlId.eq(plId)
                    )
                    if (plDetailId > 0) {
                        where(
                            TaskImagesDao.Properties.PlDetailId.eq(plDetailId),
                            TaskImagesDao.Properties.PhotoType.`in`(
                                MediaType.DetailVideo.type,
                                MediaType.DetailImage.type
                            )
                        )
                    } else {
                        where(
                            TaskImagesDao.Properties.PhotoType.`in`(
                                MediaType.OverallImage.type,
                                MediaType.OverallVideo.type
                            )
                        )
                    }
                }
            }
            .orderAsc(TaskImagesDao.Properties.CreateTimeStamp)
            .list()

    /**
     * Matches the detail on all four of its keys plus task type, excludes DEL rows, and sorts
     * newest id first, unlike queryTaskPhotos, which sorts by creation time.
     */
    fun queryByPackDetail(plDetail: TaskPackListDetail) = dao.queryBuilder().where(
        TaskImagesDao.Properties.PlDetailId.eq(plDetail.plDetailId),
        TaskImagesDao.Properties.PlId.eq(plDetail.plId),
        TaskImagesDao.Properties.TaskId.eq(plDetail.taskId),
        TaskImagesDao.Properties.PhotoType.`in`(
            MediaType.DetailImage.type,
            MediaType.DetailVideo.type
        ),
        TaskImagesDao.Properties.TaskType.eq(plDetail.taskType),
        TaskImagesDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code)
    ).orderDesc(TaskImagesDao.Properties.Id).list()

    /**
     * 解析CGI平台数据
     */
    suspend fun parseCgiPhoto(array: JSONArray, taskId: Long, taskType: Int, plId: Long, plDetailId: Long): List<TaskImages> {
        // Seeded with paths stored with DEL status, so server entries the user deleted locally are
        // not recreated.
        val urlSet = listDeletedPaths(TaskType.CGI.type)
        val list = mutableListOf<TaskImages>()
        array.run {
            for (index in 0 until length()) {
                this.optJSONObject(index).run {
                    val url = this.optString("url")
                    // add returns false for a deleted path or one already taken from this array,
                    // so duplicates inside the response are dropped as well.
                    if (!urlSet.add(url)) return@run

                    TaskImages().apply {
                        photoId = this@run.optLong("id")
                        photoRemark = this@run.optString("remark")
                        // Rows built from the server already exist remotely, so they start as
                        // FINISH and save never queues them again.
                        status = DataStatus.DATA_STATUS_FINISH.code
                        path = this@run.optString("url")
                        // url is the public address of the stored path; the cover is the video's
                        // first frame for videos and a small image otherwise.
                        this.url = OssModel.getPublicUrl(path)
                        frontCoverUrl = if (MediaType.isVideo(this@run.optInt("fileType"))) {
                            OssModel.getVideoFirst(path)
                        } else {
                            OssModel.getMiniImage(path)
                        }
                        updateTimeStamp = this@run.optLong("updateTimeStamp")
                        createTimeStamp = this@run.optLong("createTimeStamp")
                        // 注意: 服务器传过来的字段名为fileType, 与本地的photoType不一致
                        photoType = this@run.optInt("fileType")
                        this.taskType = taskType
                        this.taskId = taskId
                        this.plId = plId
                        this.plDetailId = plDetailId
                        this.cache = ImageHelper.getExistingUri(path)
                        list.add(this)
                    }
                }
            }
        }
        return list
    }

    suspend fun parseMmsPhoto(array: JSONArray, taskType: Int): List<TaskImages> {
        val urlSet = listDeletedPaths(TaskType.MMS.type)
        val list = mutableListOf<TaskImages>()
        array.run {
            for (index in 0 until length()) {
                this.optString(index).run {
                    // Each element is a JSON string, not an object, mapped straight onto
                    // TaskImages; fields not set below keep what the string carried.
                    val data = AppUtils.fromJson(this, TaskImages::class.java)
                    if (!urlSet.add(data.path)) return@run
                    data.taskType = taskType
                    data.cache = ImageHelper.getExistingUri(data.path)
                    data.url = OssModel.getPublicUrl(data.path)
                    data.frontCoverUrl = if(MediaType.isVideo(data.photoType)) {
                        OssModel.getVideoFirst(data.path)
                    } else {
                        OssModel.getMiniImage(data.path)
                    }
                    list.add(data)
                }
            }
        }
        return list
    }
    /**
     * 更新本地记录
     */
    fun upsert(data: TaskImages): TaskImages {
        // Reusing the stored primary key makes insertOrReplace below overwrite the existing row
        // instead of adding a second row for the same path.
        findByPath(data.path)?.apply {
            data.id = id
        }

        //如果是已经上传的图片，就要更新描述
        RequestRepository.findByPath(data.path)?.run {
            this.params = JSONObject(this.params).apply {
                put("remark", data.photoRemark ?: "")
                put("photoRemark", data.photoRemark ?: "")
            }.toString()

            RequestRepository.saveRequest(this)
        } ?: run {
            //根据photoId来确定是新增还是更新
            data.status = if (data.photoId > 0L) {
                DataStatus.DATA_STATUS_UPDATE.code
            } else {
                DataStatus.DATA_STATUS_CREATE.code
            }

            saveAll(mutableListOf(data))
        }

        // insertOrReplace returns the row id, which is set on data for the caller.
        data.id = dao.insertOrReplace(data)
        return data
    }

    suspend fun syncDetail(array: JSONArray, detail: TaskPackListDetail) {
        this@TaskImageModel.syncData(array, detail.taskId, detail.taskType, detail.plId, detail.plDetailId)
    }

    /**
     * 同步数据
     */
    suspend fun syncData(array: JSONArray, taskId: Long, taskType: Int, plId: Long, plDetailId: Long) {
        // Only FINISH rows in the scope are removed, so local rows still in CREATE, UPDATE or DEL
        // status survive the refresh. plId is always matched, including 0. Rows are deleted in the
        // table, while entities already loaded into the session stay cached.
        dao.queryBuilder().where(
            TaskImagesDao.Properties.PlId.eq(plId),
            TaskImagesDao.Properties.TaskId.eq(taskId),
            TaskImagesDao.Properties.TaskType.eq(taskType),
            TaskImagesDao.Properties.Status.eq(DataStatus.DATA_STATUS_FINISH.code),
        ).apply {
            if (plDetailId > 0) {
                run {
                    where(
                        TaskImagesDao.Properties.PlDetailId.eq(plDetailId),
                        TaskImagesDao.Properties.PhotoType.`in`(
                            MediaType.DetailVideo.type,
                            MediaType.DetailImage.type
                        )
                    )
                }
            } else {
                where(TaskImagesDao.Properties.PhotoType.`in`(MediaType.OverallVideo.type, MediaType.OverallImage.type))
            }
        }.buildDelete().executeDeleteWithoutDetachingEntities()

        // An unknown task type yields an empty list, so the scope is cleared and nothing is put
        // back.
        val list = when (taskType) {
            TaskType.MMS.type -> parseMmsPhoto(array, taskType)
            TaskType.CGI.type -> parseCgiPhoto(array, taskId, taskType, plId, plDetailId)
            else -> mutableListOf()
        }

        dao.insertOrReplaceInTx(list)
    }

    /**
     * Does nothing for an unknown path; otherwise the new text goes through upsert, which edits a
     * queued request or queues an update or upload.
     */
    fun updateRemark(path: String, msg: String) {
        findByPath(path)?.let {
            it.photoRemark = msg
            upsert(it)
        }
    }

    /**
     * fileType carries photoType, the same server field parseCgiPhoto reads back into photoType.
     */
    fun uploadCgiPhoto(images: TaskImages) {
        val json = JSONObject().apply {
            put("fileType", images.photoType)
            put("name", FileUtils.getFileNameFromPath(images.path))
            put("remark", images.photoRemark)
            put("url", images.path)
            put("takePhotoDate", images.createTimeStamp)
            put("plId", images.plId)
        }

        // Types 2 and 4 also send plDetailId and go as CgiUploadDetailPicture; 1 and 3 go as
        // CgiUploadPlPicture without it. Any other value queues nothing, though save still marks
        // the row FINISH afterwards.
        when (images.photoType) {
            2 -> {
                json.put("plDetailId", images.plDetailId)
                json.toString().let { body ->
                    RequestRepository.addMediaRequest(
                        params = body,
                        taskId = images.taskId,
                        requestType = RequestType.CgiUploadDetailPicture,
                        path = images.path,
                        cacheUrl = images.cache,
                        frontCover = images.frontCoverUrl,
                        frontCoverPath = images.frontCoverPath,
                        photoType = images.photoType
                    )
                }
            }

            4 -> {
                json.put("plDetailId", images.plDetailId)
                json.toString().let { body ->
                    RequestRepository.addMediaRequest(
                        params = body,
                        taskId = images.taskId,
                        requestType = RequestType.CgiUploadDetailPicture,
                        path = images.path,
                        cacheUrl = images.cache,
                        frontCover = images.frontCoverUrl,
                        frontCoverPath = images.frontCoverPath,
                        photoType = images.photoType
                    )
                }
            }

            1 -> {
                json.toString().let { body ->
                    RequestRepository.addMediaRequest(
                        params = body,
                        taskId = images.taskId,
                        requestType = RequestType.CgiUploadPlPicture,
                        path = images.path,
                        cacheUrl = images.cache,
                        frontCover = images.frontCoverUrl,
                        frontCoverPath = images.frontCoverPath,
                        photoType = images.photoType
                    )
                }
            }

            3 -> {
                json.toString().let { body ->
                    RequestRepository.addMediaRequest(
                        params = body,
                        taskId = images.taskId,
                        requestType = RequestType.CgiUploadPlPicture,
                        path = images.path,
                        cacheUrl = images.cache,
                        frontCover = images.frontCoverUrl,
                        frontCoverPath = images.frontCoverPath,
                        photoType = images.photoType
                    )
                }
            }
        }
    }

    /**
     * The body carries the record's own keys, including taskId, taskType and the cover path; the
     * local path and cover path are also passed to addMediaRequest along with the cached URI and
     * cover URL.
     */
    fun uploadMmsPhoto(images: TaskImages) {
        JSONObject().apply {
            put("path", images.path)
            put("frontCover", images.frontCoverPath)
            put("taskId", images.taskId)
            put("taskType", images.taskType)
            put("plId", images.plId)
            put("plDetailId", images.plDetailId)
            put("photoType", images.photoType)
            put("photoRemark", images.photoRemark)
            put("createTime", images.createTimeStamp)
        }.toString().let { body ->
            RequestRepository.addMediaRequest(
                params = body,
                taskId = images.taskId,
                requestType = RequestType.MmsUploadImages,
                path = images.path,
                cacheUrl = images.cache,
                frontCover = images.frontCoverUrl,
                frontCoverPath = images.frontCoverPath,
                photoType = images.photoType
            )
        }
    }

}
