/*
 * Wraps the task-related HTTP endpoints: each suspend method switches to Dispatchers.IO and turns
 * its arguments into a map, a JSON string or a multipart form. It then sends that through the
 * lazily created TaskApi service, through Net.post, or as a raw OkHttp call on Net.client.
 * Responses are unwrapped with Net.parseRetrofitJson, parseRetrofitArray, executeJson or
 * executeJsonData, and most JSONObject-returning methods substitute an empty JSONObject when those
 * yield null. Many endpoint paths carry a segment taken from the task type, via
 * TaskType.getType(...).abbreviation or Net.getTaskAbbreviation. Besides the service, the class
 * keeps no state of its own.
 */
package app.network

import app.config.AppConfig2
import app.util.AppUtils
import app.util.FileUtils
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.mms.bean.MmsDailyReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class TaskNet {
    /**
     * The service is built by Net.createService on the first read of service, not when TaskNet is
     * constructed; Kotlin's default lazy is synchronized, so concurrent first reads still create
     * it only once.
     */
    private val serviceLazy = lazy {
        Net.createService(TaskApi::class.java)
    }

    val service: TaskApi by serviceLazy

    suspend fun userCompanyBind(
        taskId: Long,
        companyId: Long,
        taskType: Int
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            // All three ids are sent as strings, and a null parse result is replaced by an empty
            // JSONObject, so callers never receive null here.
            val body = mutableMapOf(
                "taskId" to taskId.toString(),
                "companyId" to companyId.toString(),
                "taskType" to taskType.toString()
            )
            val result = service.userCompanyBind(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun createDailyReport(
        taskId: Long,
        plId: Long,
        remark: String,
        file: File
    ): String {
        return withContext(Dispatchers.IO) {
            // Built by hand instead of through TaskApi: the report goes as a multipart form with
            // three text parts and the file streamed from disk as application/octet-stream.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("taskId", taskId.toString())
                .addFormDataPart("plId", plId.toString())
                .addFormDataPart("remark", remark)
                .addFormDataPart(
                    "file",
                    file.name,
                    file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .build()
            // The relative path is appended straight to baseUrl, so baseUrl must end with its own
            // separator for the URL to be well formed.
            val request = Request.Builder()
                .url("${AppConfig2.environment.baseUrl}api/mms/createDateReport")
                .post(body)
                .build()

            val call = Net.client.newCall(request)
            val result = Net.executeJsonData(call)
            // Only the path field of the response data is returned; a null result or a missing
            // field both yield an empty string.
            result?.optString("path").orEmpty()
        }
    }

    suspend fun createDetail(detail: TaskPackListDetail): JSONObject {
        return withContext(Dispatchers.IO) {
            // The detail is serialized whole, then the cached URL and the creation and
            // modification stamps and users are removed before sending.
            val body = JSONObject(AppUtils.instance.toJson(detail)).apply {
                remove("cacheUrl")
                remove("gmtCreated")
                remove("userCreated")
                remove("gmtModified")
                remove("userModified")
            }
            // A positive plDetailId marks an existing row to update; zero or a negative value
            // means a new row, and its id key is removed first. Example: plDetailId 0 with
            // abbreviation x posts to api/x/addDetail.
            val urlSuffix = if (detail.plDetailId > 0) {
                "updateDetail"
            } else {
                body.remove("plDetailId")
                "addDetail"
            }
            val url = "api/${TaskType.getType(detail.taskType).abbreviation}/$urlSuffix"
            Net.post(body.toString(), url)
        }
    }

    suspend fun createPackageList(
        list: TaskPackList,
        lengthUnit: Int,
        weightUnit: Int,
        pathKey: String
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            // The unit codes are added on top of the serialized fields, while id and plId are
            // removed so the new list is sent without identifiers.
            val body = JSONObject(AppUtils.instance.toJson(list)).apply {
                put("lengthUnit", lengthUnit)
                put("weightUnit", weightUnit)
                remove("id")
                remove("plId")

                // An empty pathKey is left out of the body entirely rather than sent blank.
                if (pathKey.isNotEmpty()) {
                    put("pathKey", pathKey)
                }
            }
            // Package-list create and update go under the task/ prefix, whereas the detail calls
            // use api/.
            val url = "task/${TaskType.getType(list.taskType).abbreviation}/createPl"
            Net.post(body.toString(), url)
        }
    }

    suspend fun createTask(task: Task): JSONObject {
        return withContext(Dispatchers.IO) {
            // Every value is a string: a null vesselId becomes an empty string, and the four
            // expected times are sent as their timestamp numbers in text form.
            val body = mapOf(
                "taskName" to task.taskName,
                "taskType" to task.taskType.toString(),
                "vesselName" to task.vesselName,
                "vesselId" to (task.vesselId?.toString().orEmpty()),
                "voyage" to task.voyage,
                "portName" to task.portName,
                "terminalName" to task.terminalName,
                "customer" to task.customer,
                "expectStartTime" to task.expectStartTimeStamp.toString(),
                "expectEndTime" to task.expectEndTimeStamp.toString(),
                "expectBerthTime" to task.expectBerthTimeStamp.toString(),
                "expectDepartureTime" to task.expectDepartureTimeStamp.toString(),
                "description" to task.description,
            )
            val result = service.addTask(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    /**
     * Unlike the neighbouring methods, this returns the nullable parse result as is, with no
     * empty-object fallback.
     */
    suspend fun delDetail(detail: TaskPackListDetail) =
        withContext(Dispatchers.IO) {
            // The id is sent as its numeric value rather than converted to a string as in the task
            // calls.
            val body = mutableMapOf("plDetailId" to detail.plDetailId)
            val result = service.delDetail(
                TaskType.getType(detail.taskType).abbreviation,
                body
            )

            Net.parseRetrofitJson(result)
        }

    suspend fun delPackListInfo(
        plId: Long, taskType: Int
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf("plId" to plId)
            // The task-type path segment here comes from Net.getTaskAbbreviation, while other
            // methods derive it from TaskType.getType(...).abbreviation.
            val result = service.delPl(
                Net.getTaskAbbreviation(taskType),
                body
            )
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun delTask(task: Task): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf(
                "taskId" to task.taskId,
                "taskType" to task.taskType.toLong()
            )
            val result = service.delTask(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun downloadPackingList(list: TaskPackList): File? {
        // Runs without its own withContext. The list is selected by its plId in the query string,
        // and the saved file gets a generated name with an xls extension.
        return Net.getDownload(
            "api/${TaskType.getType(list.taskType).abbreviation}/downloadPl?plId=${list.plId}",
            FileUtils.generateFileName("xls")
        )
    }

    suspend fun finishTasks(
        taskId: Long, taskType: Int
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf(
                "taskId" to taskId.toString(),
                "taskType" to taskType.toString()
            )
            val result = service.finishTask(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun getDailyReport(
        taskId: Long,
        plId: Long
    ): List<MmsDailyReport> {
        return withContext(Dispatchers.IO) {
            // Both ids go as strings; a null array from the parser gives an empty list.
            val body = hashMapOf(
                "taskId" to taskId.toString(),
                "plId" to plId.toString(),
            )
            val result = service.getDateReport(body)
            Net.parseRetrofitArray(result)?.let { array ->
                mutableListOf<MmsDailyReport>().apply {
                    // Each element is read back as JSON text with optString and mapped to
                    // MmsDailyReport one at a time, so n elements yield n reports in the order the
                    // server sent them.
                    repeat(array.length()) { i ->
                        val str = array.optString(i)
                        add(AppUtils.instance.fromJson(str, MmsDailyReport::class.java))
                    }
                }
            } ?: mutableListOf()
        }
    }

    suspend fun getImages(
        taskId: Long,
        taskType: Int,
        plId: Long,
        plDetailId: Long,
        photoType: Int
    ): JSONArray? {
        return withContext(Dispatchers.IO) {
            // Keys are added case by case, so the body can be empty: for a non-MMS task with plId
            // 0, nothing is sent.
            val body = HashMap<String, Long>()
            // Only MMS tasks send taskId, photoType and plDetailId.
            if (taskType == TaskType.MMS.type) {
                body["taskId"] = taskId
                body["photoType"] = photoType.toLong()
                body["plDetailId"] = plDetailId
            }
            // For any task type, plId is included only when it is positive.
            if (plId > 0) {
                body["plId"] = plId
            }
            // CGI tasks fetch list pictures from a separate endpoint; every other type uses
            // getImages.
            if (taskType == TaskType.CGI.type) {
                Net.parseRetrofitArray(service.listPlPicture(body))
            } else {
                Net.parseRetrofitArray(service.getImages(body))
            }
        }
    }

    suspend fun getPackListDetail(
        taskId: Long,
        plId: Long?,
        taskType: Int
    ): JSONArray? {
        return withContext(Dispatchers.IO) {
            // plId is added only when non-null; a null plId sends taskId alone.
            val body = mutableMapOf<String, Long>("taskId" to taskId).apply {
                plId?.let { this["plId"] = plId }
            }
            val result = service.getPackListDetail(
                Net.getTaskAbbreviation(taskType),
                body
            )
            Net.parseRetrofitArray(result)
        }
    }

    suspend fun getPackListInfo(
        plId: Long, taskType: Int
    ): JSONArray? {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf("taskId" to plId)
            val result = service.listPl(
                Net.getTaskAbbreviation(taskType),
                body
            )
            Net.parseRetrofitArray(result)
        }
    }

    suspend fun getSinglePlInfo(plId: Long, taskType: Int): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf(
                "plId" to plId.toString(),
                "taskType" to taskType.toString()
            )
            val result = service.getPlInfo(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun getTask(
        offset: Int,
        taskType: Int,
        start: Int,
        status: Int
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            // The page size is fixed at 10, and the page number is offset / 10 with integer
            // division. For example, offset 25 requests page 2, as does every offset from 20 to
            // 29.
            val map = mutableMapOf(
                "pageSize" to 10,
                "pageNum" to (offset / 10),
            ).apply {
                // A status of -1 or lower sends no status key, and a taskType of 0 or lower sends
                // no taskType key.
                if (status > -1) {
                    this["status"] = status
                }
                if (taskType > 0) {
                    this["taskType"] = taskType
                }
            }
            return@withContext Net.parseRetrofitJson(service.listTaskByPage(map)) ?: JSONObject()
        }
    }

    suspend fun getTaskInfo(taskId: Long, taskType: Int): JSONObject {
        return withContext(Dispatchers.IO) {
            val result = service.getTaskInfo(
                mutableMapOf(
                    "taskId" to taskId.toString(),
                    "taskType" to taskType.toString()
                )
            )
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun revertDetail(detail: TaskPackListDetail, type: Int): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf(
                "plDetailId" to detail.plDetailId,
                "plId" to detail.plId,
                "taskId" to detail.taskId,
                "type" to type.toLong()
            )
            // The path segment comes from the detail's own taskType, not from the type argument,
            // which is sent in the body instead.
            val result = service.revertDetail(
                TaskType.getType(detail.taskType).abbreviation,
                body
            )
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun searchDetail(
        type: Int, keyword: String
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            // The three search calls build the same keyword and task-type pair as strings and
            // differ only in the TaskApi endpoint they hit.
            val body = mutableMapOf<String, String>(
                "keyword" to keyword,
                "taskType" to type.toString()
            )
            val result = service.searchDetail(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun searchPl(
        type: Int, keyword: String
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf<String, String>(
                "keyword" to keyword,
                "taskType" to type.toString(),
            )
            val result = service.searchPl(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun searchTask(type: Int, keyword: String): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf<String, String>(
                "keyword" to keyword,
                "taskType" to type.toString(),
            )
            val result = service.searchTask(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun startTask(taskId: Long, taskType: Int): JSONObject {
        return withContext(Dispatchers.IO) {
            val body = mutableMapOf(
                "taskId" to taskId.toString(),
                "taskType" to taskType.toString()
            )
            val result = service.startTask(body)
            Net.parseRetrofitJson(result) ?: JSONObject()
        }
    }

    suspend fun updatePackageList(
        list: TaskPackList,
        lengthUnit: Int,
        weightUnit: Int,
        pathKey: String
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            // Unlike createPackageList, plId stays in the body to identify the list being updated;
            // only id is dropped.
            val body = JSONObject(AppUtils.instance.toJson(list)).apply {
                put("lengthUnit", lengthUnit)
                put("weightUnit", weightUnit)
                remove("id")

                if (pathKey.isNotEmpty()) {
                    put("pathKey", pathKey)
                }
            }
            val url = "task/${TaskType.getType(list.taskType).abbreviation}/updatePl"
            Net.post(body.toString(), url)
        }
    }

    suspend fun updateTask(task: Task): JSONObject {
        return withContext(Dispatchers.IO) {
            // The whole Task is serialized as is, without the field selection and string
            // conversion that createTask applies.
            val gson = AppUtils.instance
            Net.post(
                gson.toJson(task),
                "task/index/editTask"
            )
        }
    }

    /**
     * 上传装货清单文件
     */
    suspend fun uploadPackingListFile(
        list: TaskPackList,
        fileName: String,
        data: ByteArray
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            // The file content comes from the in-memory byte array, not from disk as in
            // createDailyReport.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                addFormDataPart("taskId", list.taskId.toString())
                addFormDataPart("taskType", list.taskType.toString())
                addFormDataPart(
                    "file",
                    fileName,
                    data.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                // plId is sent only when it is non-null and positive; a null is treated as -1 and
                // skipped.
                if ((list.plId ?: -1L) > 0L) {
                    addFormDataPart("plId", list.plId.toString())
                }
            }.build()

            // Posts to a check endpoint under baseUrl and unwraps the response with executeJson,
            // whereas createDailyReport uses executeJsonData.
            val request = Request.Builder()
                .url("${AppConfig2.environment.baseUrl}task/system/check")
                .post(body)
                .build()
            Net.executeJson(Net.client.newCall(request)) ?: JSONObject()
        }
    }
}
