/*
 * Runs the background upload queue: local request rows are compressed, their files uploaded, and
 * their JSON bodies posted to the server stage by stage, while user activity records are sent
 * alongside. start() is the entry point. It needs a login token, clears pending flags and
 * schedules up to three TaskScheduler jobs: compressPending, uploadFiles and
 * dispatchTask(RequestType.Default). The compression and file-upload jobs hand control to
 * dispatchTask on their own thread when no dispatch job is active. dispatchTask walks stages in
 * RequestType.next() order, calling uploadBatch or uploadSingle, which call it back to move on. A
 * repeating watchdog calls start() every minute, so a stopped or reset queue resumes by itself.
 */
package app.queue

import android.net.Uri
import app.cache.sync.UserActionStore
import app.common.util.ReportLog
import app.config.AppConfig2
import app.image.helper.ImageHelper
import app.galrotor.model.OssModel
import app.network.Net
import app.report.util.prefs.PrefsHelper
import app.report.util.ReportJsonUtils
import app.request.store.RequestRepository
import com.mj.app.camera.image.media.MediaCompressor
import app.util.AppUtils
import app.util.FileUtils
import app.util.TaskScheduler
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.RequestBean
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.task.TaskType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class MarsQueue {
    /**
     * -1 until startWatchdog stores the repeating job id; stopTimers reads a negative value as
     * "watchdog never started".
     */
    private var watchdogId = -1
    /**
     * -1 until start schedules a job; start only replaces an id once TaskScheduler.isDone reports
     * it finished, so at most one job of each kind is scheduled from here.
     */
    private var compressJobId: Int = -1
    private var uploadJobId: Int = -1
    /** 0 until the first dispatch job: stopTimers(queueJobId) must not read as stopTimers(-1), which stops every job. */
    private var queueJobId: Int = 0

    /**
     * 上传本地用户活跃数据，存活标记更新。
     */
    private var userActionJobId: Int = -1

    fun requestSingle(model: RequestBean, url: String): Int {
        // nextValue yields a JSONArray, a JSONObject or another value. Only the array branch
        // strips the five audit fields, the object branch is posted unchanged, and anything else
        // is sent as the raw params text.
        val android = JSONTokener(model.params).nextValue()
        val data = if (android is JSONArray) {
            val jsonArray = JSONArray()
            val jsonArr = (android as JSONArray)
            for (index in 0 until jsonArr.length()) {
                // Each element is read back as a string and parsed again; an element that is not
                // JSON object text makes the JSONObject constructor throw, and the exception
                // leaves this method.
                val jsonObjItem = JSONObject(jsonArr.optString(index))
                jsonObjItem.remove("cacheUrl")
                jsonObjItem.remove("gmtCreated")
                jsonObjItem.remove("userCreated")
                jsonObjItem.remove("gmtModified")
                jsonObjItem.remove("userModified")
                jsonArray.put(jsonObjItem)
            }
            jsonArray.toString()
        } else if (android is JSONObject) {
            (android as JSONObject).toString()
        } else {
            model.params
        }
        // A null response and a response without "code" both become 500, which uploadSingle treats
        // as a server failure that resets the whole queue.
        val response: JSONObject? = Net.postJson(data, url)
        return if (response != null) {
            response.optInt("code", 500)
        } else 500
    }

    fun requestBatch(modelList: List<RequestBean>, url: String): Int {
        val array = JSONArray()
        for (model in modelList) {
            // Every row's params must be JSON object text; one row that is not makes this throw
            // before anything is posted.
            val json = JSONObject(model.params)
            json.remove("cacheUrl")
            json.remove("gmtCreated")
            json.remove("userCreated")
            json.remove("gmtModified")
            json.remove("userModified")
            array.put(json)
        }
        val data = array.toString()
        val response: JSONObject? = Net.postJson(data, url)
        return if (response != null) {
            // A response without "code" reads as 500, as in requestSingle.
            response.optInt("code", 500)
        } else 500
    }

    @Synchronized
    fun startWatchdog() {
        synchronized(
            watchdogId as Any
        ) {
            // The isRunning check keeps a second repeating job from being scheduled. The first run
            // comes after 60000 ms and then every 60000 ms; each run calls start(), which calls
            // back here and takes the "running" branch.
            if (!TaskScheduler.isRunning(watchdogId)) {
                watchdogId = TaskScheduler.scheduleRepeating(
                    {
                        ReportJsonUtils.logMessage("看门狗启动进程")
                        start()
                    }, 60000L,
                    60000L
                )
                ReportJsonUtils.logMessage("看门狗启动成功！$watchdogId")
            } else {
                ReportJsonUtils.logMessage("看门狗运行中！$watchdogId")
            }
        }
    }

    fun stopWatchdog() {
        // This cancels the queue, upload and compress jobs, but not the user-action job.
        // watchdogId keeps its old value, so the watchdogId < 0 check in stopTimers will not
        // restart the watchdog; only startWatchdog, called from start or resetQueue, does.
        stopTimers(-1)
        TaskScheduler.cancel(watchdogId)
    }

    /**
     * 按请求类型依次分发上传任务
     */
    @Synchronized
    private fun dispatchTask(taskEnum: RequestType) {
        // next() gives the stage after taskEnum. Each branch either uploads this stage or calls
        // dispatchTask with the stage itself to step past it, so stages run in next() order until
        // null or END. The steps nest as calls on the stack rather than looping.
        val requestType = taskEnum.next()
        if (requestType != null) {
            // The stage is posted across processes before any of its requests are counted or sent,
            // including stages that are only stepped over.
            MarsEventBus.postAcrossProcess(requestType)
            ReportLog.logMessage("队列 开始请求服务器 ${requestType.name}")
            when (requestType) {
                RequestType.VelriVoUploadFile -> uploadBatch(requestType)

                // Delete waits for uploads. While any VelriVoUploadFile request remains, this
                // stage is skipped, because dispatchTask moves on to the stage after it.
                RequestType.VelriVoDelFile ->
                    if (RequestRepository.countByRequestType(RequestType.VelriVoUploadFile) > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadSingle(requestType)
                    }

                RequestType.VelriVoRenameDir -> {
                    val countUpload = RequestRepository.countByRequestType(RequestType.VelriVoUploadFile)
                    val countDel = RequestRepository.countByRequestType(RequestType.VelriVoDelFile)
                    // Rename waits for both uploads and deletes; for example, 0 uploads and 2
                    // deletes still left gives a sum of 2, so the rename stage is passed over this
                    // round.
                    if (countDel + countUpload > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadSingle(requestType)
                    }
                }

                RequestType.Mms -> {
                    val modelCount = RequestRepository.countByTaskType(TaskType.MMS.type)
                    // With no MMS tasks, dispatch continues from MmsEnd, so the stages next()
                    // yields between Mms and MmsEnd are not visited. With tasks, it continues from
                    // the stage after Mms.
                    val nextRequest = if (modelCount > 0) requestType else RequestType.MmsEnd
                    dispatchTask(nextRequest)
                }

                RequestType.MmsEnd ->
                    dispatchTask(requestType)

                RequestType.Lps -> {
                    // Same gate as Mms, for LPS tasks and LpsEnd.
                    val modelCount = RequestRepository.countByTaskType(TaskType.LPS.type)
                    val lpsNextRequest = if (modelCount > 0) {
                        RequestType.Lps
                    } else {
                        RequestType.LpsEnd
                    }
                    dispatchTask(lpsNextRequest)
                }

                RequestType.UpdateBeforeLoading -> {
                    // Each Update stage waits for its matching Set stage. For example, 3
                    // SetBeforeLoading rows left means UpdateBeforeLoading is skipped until a
                    // later dispatch finds none.
                    if (RequestRepository.countByRequestType(RequestType.SetBeforeLoading) > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadBatch(requestType)
                    }
                }

                RequestType.UpdateShipSurvey -> {
                    if (RequestRepository.countByRequestType(RequestType.SetShipSurvey) > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadBatch(requestType)
                    }
                }

                RequestType.UpdateLoadingData -> {
                    if (RequestRepository.countByRequestType(RequestType.SetLoadingData) > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadBatch(requestType)
                    }
                }

                // These single-row stages have no precondition.
                RequestType.EntryEvlelinData ->
                    uploadSingle(requestType)

                RequestType.EntryPackageListEvlelinData ->
                    uploadSingle(requestType)

                RequestType.LpsEnd ->
                    dispatchTask(requestType)

                RequestType.CgiStart -> {
                    val cgiCount = RequestRepository.countByTaskType(TaskType.CGI.type)
                    // Same gate as Mms, using CGI task counts and CgiEnd.
                    val nextStage = if (cgiCount > 0) requestType else RequestType.CgiEnd
                    dispatchTask(nextStage)
                }

                RequestType.CgiUpdateDetailPicture -> {
                    if (RequestRepository.countByRequestType(RequestType.CgiUploadDetailPicture) > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadBatch(requestType)
                    }
                }

                RequestType.CgiEnd ->
                    dispatchTask(requestType)

                RequestType.Vds -> {
                    // Same gate as Mms, using VDS task counts and VdsEnd.
                    val modelCount = RequestRepository.countByTaskType(TaskType.VDS.type)
                    val vdsUploadTask = if (modelCount > 0) {
                        requestType
                    } else {
                        RequestType.VdsEnd
                    }
                    dispatchTask(vdsUploadTask)
                }

                RequestType.VdsUpdateShipSurvey ->
                    if (RequestRepository.countByRequestType(RequestType.VdsSetShipSurvey) > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadBatch(requestType)
                    }

                RequestType.VdsUpdateDischargingData ->
                    if (RequestRepository.countByRequestType(RequestType.VdsSetDischargingData) > 0) {
                        dispatchTask(requestType)
                    } else {
                        uploadBatch(requestType)
                    }

                RequestType.VdsEntryPackageListEvlelinData ->
                    uploadSingle(requestType)

                RequestType.VdsEnd ->
                    dispatchTask(requestType)

                else -> {
                    // Stages not listed above go through uploadBatch. END cancels only the
                    // dispatch job and leaves the compress and upload jobs as they are.
                    if (requestType != RequestType.END) {
                        uploadBatch(requestType)
                    } else {
                        stopTimers(queueJobId)
                    }
                }
            }
        } else {
            // A null next() means the stages are exhausted, which ends the dispatch job the same
            // way END does.
            stopTimers(queueJobId)
        }
    }

    /**
     * 批量上传
     * @param requestType 请求类型
     * @param page 页码数
     * @param pageSize 每页条数
     */
    private fun uploadBatch(requestType: RequestType, page: Int = 0, pageSize: Long = 50) {
        // Recursive calls pass no page, so every round reads page 0 again. The loop only advances
        // if the rows just sent no longer match findCompletedPage.
        val cacheAll = RequestRepository.findCompletedPage(requestType.code, page.toLong(), pageSize)
        ReportLog.logMessage("开始请求数据(传输多条数据)" + requestType.path+"-->"+cacheAll.size)
        if (cacheAll.isNotEmpty()) {
            RequestRepository.markAllPending(cacheAll)
            val response = requestBatch(cacheAll, requestType.path)
            when (response) {
                0 -> {
                    RequestRepository.resetRequests(cacheAll)
                    // The literal 50 is compared, not pageSize. With 120 rows, for example, rounds
                    // of 50 and 50 repeat this stage, and the final round of 20 moves on to the
                    // next stage.
                    if(cacheAll.size<50){
                        dispatchTask(requestType)
                    }else{
                        uploadBatch(requestType)
                    }
                }

                500 -> {
                    // Rows go back to completed and resetQueue cancels every job, so this stage is
                    // tried again when the watchdog next calls start, within about 60 seconds.
                    RequestRepository.markAllCompleted(cacheAll)
                    resetQueue()
                }

                -3004,-10004,-10003,-10002->{
                    // These codes drop the rows for good, and the same stage continues with the
                    // rows that remain.
                    RequestRepository.removeRequests(cacheAll)
                    uploadBatch(requestType)
                }
                else -> {
                    ReportJsonUtils.logMessage("队列 请求失败了 改回去了")
                    // Any other code leaves the rows marked pending and follows the same 50-row
                    // rule to choose between repeating this stage and moving on.
                    RequestRepository.markAllPending(cacheAll)
                    if(cacheAll.size<50){
                        dispatchTask(requestType)
                    }else{
                        uploadBatch(requestType)
                    }
                }
            }
        } else {
            dispatchTask(requestType)
        }
    }

    /**
     * 单条上传
     * @param requestType 请求类型
     */
    private fun uploadSingle(requestType: RequestType) {
        // Rows are taken one at a time, and each one adds a recursive call, so call depth grows
        // with the number of rows of this type.
        val request = RequestRepository.findCompletedByType(requestType)
        ReportJsonUtils.logMessage("开始请求数据(传输单条数据)" + requestType.path)
        if (request != null) {
            RequestRepository.markPending(request)
            val response = requestSingle(request, requestType.path)
            when {
                response == 0 -> {
                    RequestRepository.resetRequest(request)
                    uploadSingle(requestType)
                }
                response == 500 -> {
                    // On 500 the row is marked with markCompletedAsFile and the queue is reset;
                    // the watchdog's next start retries it.
                    RequestRepository.markCompletedAsFile(request)
                    resetQueue()
                }
                // These four codes delete the row and continue with the next row of the same type.
                response == -3004 -> {
                    RequestRepository.removeRequest(request)
                    uploadSingle(requestType)
                }
                response == -10004 -> {
                    RequestRepository.removeRequest(request)
                    uploadSingle(requestType)
                }
                response == -10003 -> {
                    RequestRepository.removeRequest(request)
                    uploadSingle(requestType)
                }
                response == -10002 -> {
                    RequestRepository.removeRequest(request)
                    uploadSingle(requestType)
                }
                else -> {
                    ReportJsonUtils.logMessage("队列 请求失败了 改回去了")
                    // Any other code gives the row the same mark as on 500, but the stage moves on
                    // instead of stopping the queue.
                    RequestRepository.markCompletedAsFile(request)
                    dispatchTask(requestType)
                }
            }
        } else {
            dispatchTask(requestType)
        }
    }

    /**
     * 准备上传文件
     */
    private fun compressPending() {
        // Only rows with status 1 are compressed. Once none is found, control passes to the
        // file-upload step.
        var selectReq = RequestRepository.findNextRequest()
        if (selectReq != null) {
            val status = selectReq.status ?: 0L
            if (status == 1L) {
                if (AppConfig2.isDebug) ReportLog.logMessage("开始压缩文件" + selectReq.path)
                RequestRepository.markPending(selectReq)
                if (MediaType.isImage(selectReq.fileType)) {
                    val newData = if (selectReq.data.startsWith("content://")) {
                        ImageHelper.uriToFile(
                            MarsApplication.context, Uri.parse(selectReq.data)
                        )
                    } else {
                        ImageHelper.compressFile(File(selectReq.data))
                    }
                    if (newData != null) {
                        selectReq.data = newData.path
                    } else {
                        // On failure the row stays marked pending and is not completed, and the
                        // next row is tried.
                        compressPending()
                        return
                    }
                } else if (MediaType.isVideo(selectReq.fileType)) {
                    val videoMd5 = MediaCompressor.compressMedia(if (selectReq.data.startsWith("content://"))
                        FileUtils.getPath(MarsApplication.context, Uri.parse(selectReq.data)) else selectReq.data)
                    if (videoMd5 != null) {
                        selectReq.data = videoMd5.path
                        selectReq.frontCoverData = videoMd5.name
                        // The cover path is the row path with every dot removed plus ".png"; for
                        // example, "report/a.mp4" becomes "report/amp4.png".
                        selectReq.frontCoverPath = selectReq.path.replace(".", "") + ".png"
                    } else {
                        if (AppConfig2.isDebug) ReportLog.logMessage("压缩视频失败")
                        compressPending()
                        return
                    }
                }
                // The row is marked completed only after data points at the compressed file, so a
                // later upload sends the new file. The recursion then continues to the next
                // status-1 row.
                RequestRepository.markCompleted(selectReq)
                compressPending()
                return
            } else {
                // The handoff happens only when no dispatch job is active, so this job does not
                // start a second file pass while the scheduled uploadFiles job may be running.
                if (TaskScheduler.isDone(queueJobId)) {
                    uploadFiles()
                }
            }
        } else {
            if (TaskScheduler.isDone(queueJobId)) {
                uploadFiles()
            }
        }
    }

    /**
     * 上传文件
     */
    @Synchronized
    private fun uploadFiles() {
        // Only rows with status 2 are uploaded, one per recursive call.
        var selectReq = RequestRepository.findNextFileRequest()
        if (selectReq != null) {
            val status = selectReq.status ?: 0L
            if (status == 2L) {
                if (AppConfig2.isDebug) ReportLog.logMessage("开始上传文件" + selectReq.path)
                RequestRepository.markPending(selectReq)
                val result = OssModel.uploadReportFile(File(selectReq.data), selectReq.path)
                // A null result, or a row deleted while its upload ran, removes the row. A false
                // result leaves it marked pending until clearPendingFlags runs in start or
                // resetQueue.
                if (result != null && RequestRepository.existsById(selectReq.id)) {
                    if (result) {   //成功了
                        RequestRepository.markCompletedAsFile(selectReq)
                    }
                } else {
                    RequestRepository.removeRequest(selectReq)
                }
                uploadFiles()
                return
            }
        }
        // After the files, dispatch runs on this job's thread, and only if no separate dispatch
        // job is active.
        if (TaskScheduler.isDone(queueJobId)) {
            dispatchTask(RequestType.Default)
        }
    }

    /**
     * 上传本地用户活跃数据，存活标记更新。
     */
    private fun uploadUserTimes() {
        // Stored records are polled first; when none is left, the current record is posted once
        // and never saved back on failure.
        val poll = UserActionStore.getInstance().pollUseTime()
        val logUserStart = poll ?: UserActionStore.getInstance().currentUseTime
        val logUserStr = AppUtils.toJson(logUserStart)
        val obj = JSONObject(logUserStr)
        obj.remove("id")
        obj.put("startTime", AppUtils.formatTime(logUserStart.startTime))
        obj.put("endTime", AppUtils.formatTime(logUserStart.endTime))
        val response = Net.postJsonSync(obj.toString(), "api/basic/v2/setLogUserStart", AppConfig2.environment.baseUrl)
        // Each successful stored record leads to the next poll. The first failure saves that
        // record back and stops the loop, and user actions are still sent afterwards.
        if (poll != null) {
            if (Net.isSuccess(response)) {
                uploadUserTimes()
                return
            }
            UserActionStore.getInstance().saveUseTime(logUserStart)
        }
        uploadUserActions()
    }

    /**
     * 上传本地用户操作行为数据
     */
    private fun uploadUserActions() {
        val actionArr = JSONArray()
        // All stored actions are taken in one call and sent as one array; if the post fails, the
        // whole list is restored.
        val lUserAction = UserActionStore.getInstance().takeUserActions()
        if (lUserAction.isNotEmpty()) {
            lUserAction.forEach { logUserAction ->
                val logActionStr = AppUtils.toJson(logUserAction)
                val logActionObj = JSONObject(logActionStr)
                logActionObj.put("actionTime", AppUtils.formatTime(logUserAction.actionTime))
                actionArr.put(logActionObj)
            }
            val response = Net.postJsonSync(actionArr.toString(), "api/basic/setLogUserAction", AppConfig2.environment.baseUrl)
            if (!Net.isSuccess(response)) {
                UserActionStore.getInstance().restoreActions(lUserAction)
            }
        }
        // Cancelling its own job lets isDone report done, so the next start can schedule user
        // uploads again.
        TaskScheduler.cancel(userActionJobId)
    }

    /**
     * 恢复上传队列
     */
    fun resumeQueue() {
        start()
    }

    /**
     * 延迟10秒后重启上传队列
     */
    fun restartDelayed() {
        // The restart runs on a TaskScheduler job 10000 ms after the call, not on the caller's
        // thread.
        TaskScheduler.scheduleDelayed({ restart() }, 10000L)
    }

    /**
     * 重置并重新启动上传队列
     */
    fun restart() {
        ReportJsonUtils.logMessage("等待重启中！")
        // resetQueue runs first, clearing pending flags and cancelling jobs, so the isDone checks
        // in start schedule fresh jobs.
        resetQueue()
        start()
    }


    @Synchronized
    fun start() {
        ReportJsonUtils.logMessage("系统启动上传队列系统isRunning->"+isRunning())
        // The watchdog starts before the token check, so a later login is picked up by the
        // watchdog's next start.
        startWatchdog()
        val token = PrefsHelper.AppPrefs.getString("login_token")
        if (token.isEmpty()) {
            ReportJsonUtils.logMessage("未登录，暂停上传！")
            stopTimers()
            return
        }
        // User records go out on an IO coroutine, apart from the queue jobs and without waiting
        // for the login check below.
        GlobalScope.launch(Dispatchers.IO) {
            UserActionStore.getInstance().finishUseTimeAsync()
            synchronized(userActionJobId as Any) {
                if (TaskScheduler.isDone(userActionJobId)) {
                    userActionJobId = TaskScheduler.schedule {
                        uploadUserTimes()
                    }
                }
            }
        }
        // Flags left pending by an interrupted run are cleared before counting, so those rows
        // count and are picked up again.
        RequestRepository.clearPendingFlags()
        var unupload = getUnuploadedLength()
        if (unupload > 0) {     //如果有未上传数据
            if (TaskScheduler.isDone(compressJobId)) {
                compressJobId = TaskScheduler.schedule {
                    compressPending()
                }
            }
            if (TaskScheduler.isDone(uploadJobId)) {
                uploadJobId = TaskScheduler.schedule {
                    uploadFiles()
                }
            }
            // A dispatch job is scheduled only when countActiveTasks(1L) is above 0; otherwise
            // dispatch happens only through the handoff from the compress or upload job.
            if (TaskScheduler.isDone(queueJobId)) {
                if (RequestRepository.countActiveTasks(1L) > 0) {
                    queueJobId = TaskScheduler.schedule {
                        dispatchTask(RequestType.Default)
                    }
                }
            }
        } else {
            // With nothing to upload, the three queue jobs are cancelled and the watchdog keeps
            // running.
            stopTimers()
            ReportLog.logMessage("无待上传数据")
        }
    }


    /**
     * 获取未上传数据的总长度
     */
    fun getUnuploadedLength(): Long {
        val countUnuploaded = RequestRepository.countUnuploaded()
        ReportJsonUtils.logMessage("未上传数据长度$countUnuploaded")
        return countUnuploaded
    }


    /**
     * 判断队列服务是否运行中
     */
    fun isRunning(): Boolean {
        // The file-upload job is not checked, so this can return false while uploadFiles still
        // runs.
        return TaskScheduler.isRunning(userActionJobId)
                || TaskScheduler.isRunning(queueJobId)
                || TaskScheduler.isRunning(compressJobId)
    }


    private fun stopTimers(type: Int = -1) {
        // Any other value cancels just that job id; -1 cancels the queue, upload and compress
        // jobs, but never the watchdog or the user-action job.
        if (type != -1) {
            TaskScheduler.cancel(type)
        } else {
            TaskScheduler.cancel(queueJobId)
            TaskScheduler.cancel(uploadJobId)
            TaskScheduler.cancel(compressJobId)
        }
        // watchdogId is below zero only before the first startWatchdog call.
        if (watchdogId < 0) {
            startWatchdog()
        }
        if (!isRunning()) {
            ReportJsonUtils.logMessage("队列上传结束")
        }
    }

    private fun resetQueue() {
        // Pending flags are cleared, all queue jobs stop, and the watchdog is kept running so the
        // queue restarts within a minute.
        RequestRepository.clearPendingFlags()
        stopTimers()
        startWatchdog()
    }

}
