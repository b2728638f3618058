/*
 * Stores queued requests as RequestBean rows and answers the queue's questions about them. Each
 * row has a status, a type (json request, file, or both), a pending flag, its task and the code of
 * its RequestType. The add methods write new rows, the mark methods move a row between statuses
 * and types, and the find methods pick the next row for a stage to work on. Most counts and
 * lookups skip rows with status 0. A true pending flag hides a row from every find method until a
 * mark, reset or clearPendingFlags sets it back to false.
 */
package app.request.store

import app.db.session.MarsBox
import app.db.session.equal
import app.queue.RequestType
import com.mj.app.galrotor.common.bean.RequestBean
import com.mj.app.galrotor.common.bean.RequestBean_

/**
 * 原子请求信息管理
 */
object RequestRepository {

    /**
     * One box is held for the object's whole life and opened when RequestRepository is first used.
     */
    private val dao = MarsBox.getInstance().getBox(RequestBean::class.java)

    // 状态： -1 拦截 0 已发送 1 正在发送 2 发送完毕
    // 类型： -1 拦截 0 请求 1 文件 2 请求+文件

    /**
     * 确定请求是否都完成了
     */
    fun hasNoPending(taskId: Long, taskType: Int): Boolean {
        // A taskId or taskType of 0 or less drops that filter, so hasNoPending(0, 0) asks about
        // the whole store.
        return countByTask(taskId, taskType) <= 0L
    }

    fun countPending(): Long {
        // A sent row is set back to status 0; every other status still waits in the queue.
        return dao.query().apply {
            notEqual(RequestBean_.status, 0L)
        }.build()
            .count()
    }

    fun countByTaskType(taskType: Int = 0): Long {
        return countByTask(-1L, taskType)
    }

    fun countByTask(taskId: Long, taskType: Int): Long {
        return countByTaskAndRequest(taskId, taskType, RequestType.Default)
    }

    fun countByRequestType(requestType: RequestType): Long {
        // The -1 arguments drop the task and kind filters, leaving only the status check and the
        // entry's code.
        return countMatching(-1L, -1, requestType, -1L)
    }

    fun countByTaskAndType(taskId: Long, taskType: Int, type: Long): Long {
        return countMatching(taskId, taskType, RequestType.Default, type)
    }

    fun countByTaskAndRequest(taskId: Long, taskType: Int, requestType: RequestType): Long {
        return countMatching(taskId, taskType, requestType, -1L)
    }

    /**
     * 根据是文件是普通请求，统计待处理 正在处理 已完成的请求数
     */
    fun countByType(type: Long, status: Long = -1L): Long {
        return dao.query().apply {
            equal(RequestBean_.type, type)
            // With the default -1 every status counts, including 0; unlike countMatching, sent
            // rows are not skipped here.
            if (status > -1) {
                equal(RequestBean_.status, status)
            }
        }.build().count()
    }

    /**
     * 判断请求路径是否存在
     */
    fun hasPendingPath(path: String?): Boolean {
        // Null or blank paths return false without a query.
        if (path.isNullOrBlank()) return false
        return dao.query().apply {
            equal(RequestBean_.path, path)
            notIn(RequestBean_.status, longArrayOf(0L))
        }.build().count() > 0L
    }

    /**
     * 根据id判断记录是否存在
     */
    fun existsById(id: Long): Boolean {
        return dao.get(id) != null
    }

    /**
     * 根据taskId taskType state 找
     */
    fun countMatching(
        taskId: Long,
        taskType: Int,
        requestType: RequestType,
        type: Long
    ): Long {
        // Each filter is added only when its argument is in range. A taskId or taskType of 0 or
        // less, a type of -1 or less, and Default for requestType each mean any value. For
        // example, countMatching(-1, -1, Default, 2) keeps just type == 2 and status != 0.
        return dao.query().apply {
            if (taskType > 0) {
                equal(RequestBean_.taskType, taskType.toLong())
            }
            if (taskId > 0) {
                equal(RequestBean_.taskId, taskId)
            }
            if (type > -1) {
                equal(RequestBean_.type, type)
            }
            notIn(RequestBean_.status, longArrayOf(0L))
            if (requestType != RequestType.Default) {
                equal(RequestBean_.requestType, requestType.code.toLong())
            }
        }.build().count()
    }

    fun findRunningRequest(taskType: Int = 0): RequestBean? {
        return dao.query().apply {
            // Looks for a status 1 row of type 2 that is not pending. findFirst returns the first
            // match or null, and no ordering is set.
            equal(RequestBean_.status, 1L)
            equal(RequestBean_.type, 2L)
            equal(RequestBean_.pending, false)
            if (taskType > 0) {
                equal(RequestBean_.requestType, taskType.toLong())
            }
        }.build().findFirst()
    }

    /**
     * 查找已完成的文件
     */
    fun findFinishedRequest(taskType: Int = 0): RequestBean? {
        return dao.query().apply {
            // markCompleted writes status 2 with type 2, so a row it marks is returned here.
            equal(RequestBean_.status, 2L)
            equal(RequestBean_.type, 2L)
            equal(RequestBean_.pending, false)
            if (taskType > 0) {
                equal(RequestBean_.requestType, taskType.toLong())
            }
        }.build().findFirst()
    }

    /**
     * 根据接口路径和状态 尝试找记录
     */
    fun findByPath(path: String): RequestBean? {
        return dao.query().apply {
            equal(RequestBean_.path, path)
            notIn(RequestBean_.status, longArrayOf(0L))
        }.build().findFirst()
    }

    fun findCompletedPage(taskType: Int, offset: Long, limit: Long): List<RequestBean> {
        return dao.query().apply {
            equal(RequestBean_.status, 2L)
            // markCompletedAsFile writes type 1 rows. find(offset, limit) pages through them, and
            // the taskType argument is matched against the stored requestType field.
            equal(RequestBean_.type, 1L)
            equal(RequestBean_.pending, false)
            equal(RequestBean_.requestType, taskType.toLong())
        }.build().find(offset, limit)
    }

    fun findCompletedByType(requestType: RequestType): RequestBean? {
        return dao.query().apply {
            equal(RequestBean_.status, 2L)
            equal(RequestBean_.type, 1L)
            equal(RequestBean_.pending, false)
            equal(RequestBean_.requestType, requestType.code.toLong())
        }.build().findFirst()
    }

    fun saveRequest(request: RequestBean) {
        // put inserts a row with id 0 and overwrites a row with a known id, so the mark and reset
        // methods change rows in place.
        dao.put(request)
    }

    fun saveRequests(request: List<RequestBean>) {
        dao.put(request)
    }

    fun addRequest(
        params: String,
        taskId: Long,
        requestType: RequestType
    ) {
        val requestBean = RequestBean.getRequestBean(
            params, taskId, requestType,
        )
        saveRequest(requestBean)
    }

    /**
     * 存文件任务
     */
    fun addMediaRequest(
        params: String,
        taskId: Long,
        requestType: RequestType,
        path: String,
        cacheUrl: String,
        frontCover: String,
        frontCoverPath: String,
        photoType: Int,
    ) {
        val requestBean = RequestBean.getMediaRequestBean(
            params, taskId, requestType, path,
            cacheUrl, frontCover, frontCoverPath, photoType
        )
        saveRequest(requestBean)
    }

    fun addImageRequest(data: String, taskId: Long, requestType: RequestType, path: String, uri: String) {
        saveRequest(
            RequestBean.getImageRequestBean(
                data, taskId, requestType, path, uri
            )
        )
    }

    fun markCompleted(data: RequestBean) {
        // Clearing pending lets findFinishedRequest see the row at once.
        data.status = 2L
        data.type = 2L
        data.pending = false
        saveRequest(data)
    }

    fun markCompletedAsFile(data: RequestBean) {
        data.status = 2L
        // Same status, but type 1 moves the row to findCompletedPage and findCompletedByType
        // instead.
        data.type = 1L
        data.pending = false
        saveRequest(data)
    }

    fun markAllCompleted(data: List<RequestBean>) {
        // Each row keeps its type, so which find method sees it next depends on the type it
        // already had.
        for (r in data) {
            r.status = 2L
            r.pending = false
        }
        saveRequests(data)
    }

    fun markPending(data: RequestBean) {
        // A pending row is skipped by the find methods but is still counted.
        data.pending = true
        saveRequest(data)
    }

    fun markAllPending(data: List<RequestBean>) {
        for (r in data) {
            markPending(r)
        }
    }

    // 清楚异常标记
    fun clearPendingFlags() {
        val requests = dao.query().apply {
            // Only rows not yet sent are loaded, and each is saved again even if its flag was
            // already false.
            notEqual(RequestBean_.status, 0L)
        }.build().find()
        for (r in requests) {
            r.pending = false
        }
        saveRequests(requests)
    }


    fun resetRequest(data: RequestBean) {
        // Status 0 drops the row from the countMatching counts, the path checks and removeByPath,
        // but it stays in the box.
        data.status = 0L
        data.pending = false
        saveRequest(data)
    }
    fun resetRequests(data: List<RequestBean>) {
        for (r in data) {
            r.status = 0L
            r.pending = false
        }
        saveRequests(data)
    }

    fun removeRequest(data: RequestBean) {
        dao.remove(data)
    }

    fun removeRequests(data: List<RequestBean>) {
        dao.remove(data)
    }

    fun removeByPath(path: String) {
        dao.query().apply {
            equal(RequestBean_.path, path)
            notIn(RequestBean_.status, longArrayOf(0L))
        }.build().remove()
    }

    fun clear() {
        // Deletes every row whatever its status, sent ones included.
        dao.removeAll()
    }

    /** The next file row waiting to be compressed (status 1), as the queue reads it. */
    fun findNextRequest(): RequestBean? = findRunningRequest()

    /** The next compressed file row waiting to be uploaded (status 2), as the queue reads it. */
    fun findNextFileRequest(): RequestBean? = findFinishedRequest()

    /** Rows of one kind (1 json request, 2 file) not yet sent, over all tasks. */
    fun countActiveTasks(type: Long): Long = countByTaskAndType(-1L, -1, type)

    /** Every row not yet sent. */
    fun countUnuploaded(): Long = countByTaskType()

    /** Rows of one task not yet sent. */
    fun countPending(taskId: Long, taskType: Int): Long = countByTask(taskId, taskType)
}
