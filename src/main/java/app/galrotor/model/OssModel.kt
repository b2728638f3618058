/*
 * Moves files between the app and object storage buckets through short-lived client objects that
 * are built from a cached temporary credential. createOssClient reads that credential from
 * LocalCache, fetches a new one only when the cache is empty or a refresh is forced, and builds a
 * new OSSClient on every call. getOssClient is used by the suspend functions and runs that work on
 * the IO dispatcher, while the blocking functions call createOssClient directly on the caller's
 * thread. Downloads read whole objects into memory before writing a file, and uploads attach
 * metadata from buildMetadata. Other functions return time-limited presigned URLs, some with an
 * image or video processing parameter.
 */
package app.galrotor.model

import android.app.Activity
import android.net.Uri
import android.os.Looper
import androidx.core.widget.ContentLoadingProgressBar
import app.common.util.ReportLog
import app.config.getAppKey
import app.report.util.prefs.PrefsHelper
import app.image.helper.ImageHelper
import app.location.LocationHelper
import app.network.FileNet
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.LocalCache
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.user.bean.User
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 对象存储管理（阿里云OSS）
 */
object OssModel {

    /** The object itself, for callers that write OssModel.instance. */
    val instance = this

    // 定义日志目录
    val logDirectory by lazy {
        // Computed once, on first access; with app key "k" and version "2.1" this gives
        // "android/log/k/2.1/", and a null versionName becomes the text "null" in the path.
        val app = getAppKey()
        val versionName = MarsApplication.context.packageManager.getPackageInfo(MarsApplication.context.packageName, 0).versionName
        "android/log/${app}/$versionName/"
    }

    private suspend fun getByte(key: String, uri: Uri): ByteArray {
        // The suffix check is case-sensitive, so a key ending in ".PNG" takes the raw stream
        // branch instead of the ImageHelper conversion.
        return if (key.endsWith(".png") || key.endsWith(".jpg")) {
            val file = ImageHelper.uriToFileAsync(
                MarsApplication.context,
                uri
            )
            // If either branch yields null, an empty array is returned, and callers still upload
            // it as a zero-length object.
            file?.readBytes() ?: byteArrayOf()
        } else {
            MarsApplication.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: byteArrayOf()
        }

    }

    /**
     * 生成oss元数据
     */
    private fun buildMetadata(): Map<String, String> {
        var metadata = mutableMapOf<String, String>()
        // The user id is set before the try block, so it is present even when the location lookup
        // fails.
        metadata["x-oss-meta-uid"] = User.getDefault().userId
        try {
            // If getLocation throws, only the uid entry remains; if getLngLat throws, the encoded
            // address set on the line before it is kept.
            val location = LocationHelper.instance.getLocation()
            metadata["x-oss-meta-address"] = URLEncoder.encode(location.address, "utf-8")
            metadata["x-oss-meta-location"] = LocationHelper.instance.getLngLat()
            metadata["x-oss-meta-location-radius"] = ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return metadata
    }

    /**
     * 下载OSS文件
     * @param activity 活动不能为空
     * @param objectName 存储空间内路径
     * @param file 文件存储路径
     * @param bucketName 存储空间名称
     */
    suspend fun downloadFileWithDialog(
        activity: Activity,
        objectName: String,
        file: File,
        bucketName: String = "mars-report"
    ): Boolean = withContext(Dispatchers.IO) {
        // 创建获取对象的请求
        val getObjectRequest = GetObjectRequest(bucketName, objectName)

        // 配置进度回调
        var dialog = withContext(Dispatchers.Main) {
            // 显示对话框
            val view = ViewInflater.instance.inflate(activity, R.layout.dialog_loading_with_pb)
            // The dialog and its progress bar are built on the Main dispatcher, and the listener
            // is attached to the request before the download starts.
            val pb = view.findViewById<ContentLoadingProgressBar>(R.id.progress)
            val dialog = AlertUtil.createDialog(view)
            getObjectRequest.setProgressListener(
                OSSProgressCallback<GetObjectRequest> { request, currentSize, totalSize ->
                    pb.max = totalSize.toInt()
                    pb.progress = currentSize.toInt()
                })
            dialog.show()
            dialog
        }
        // 执行下载
        try {
            // A null client, which happens with no login token or when the credential fetch fails,
            // gives false without an exception.
            val result = getOssClient()?.getObject(getObjectRequest)
            if (result != null) {
                val byteArray = result.objectContent.use { it.readBytes() }
                file.writeBytes(byteArray)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Runs on success, failure and exception alike, so the dialog is always dismissed once
            // the download attempt ends.
            dialog.dismiss()
        }
    }

    suspend fun downloadFileNoProgress(
        ossPath: String,
        file: File,
        bucket: String = "mars-report"
    ): Boolean =
        withContext(Dispatchers.IO) {
            //如果存在这个文件，就删除
            if (file.exists()) file.delete()
            // The existing file has already been deleted at this point, so a failed download
            // leaves no file at the target path.
            val getObjectRequest = GetObjectRequest(bucket, ossPath)
            var result = false
            try {
                val byteArray = getOssClient()?.getObject(getObjectRequest)?.let {
                    val objectMetadata = it.metadata
                    val lastModified = objectMetadata.lastModified
                    it.objectContent.use { stream -> stream.readBytes() }
                }
                // Only a non-null byte array is written; a null client leaves result false.
                byteArray?.let {
                    file.writeBytes(it)
                    result = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result = false
            }
            result
        }

    suspend fun downloadReportFile(
        objectName: String,
        file: File
    ): Boolean {
        // Same as downloadFileNoProgress, with the bucket fixed to "mars-report".
        return downloadFileNoProgress(objectName, file, "mars-report")
    }

    /**
     * 获取图片的缩略图
     */
    suspend fun getMiniImage(
        key: String,
        mode: String = "fixed",
        w: Int = 150,
        h: Int = 150,
        l: Int = 150
    ): String =
        withContext(Dispatchers.IO) {
            // 添加样式参数，调整图片大小
            // 创建 GeneratePresignedUrlRequest 对象
            val request = GeneratePresignedUrlRequest("mars-report", key, 3600)
            // With the defaults the parameter is "image/resize,m_fixed,w_150,h_150,l_150", and the
            // presigned URL is valid for 3600 seconds; an empty string is returned when there is
            // no client.
            request.process = "image/resize," +
                    "m_$mode,w_${w},h_${h},l_${l}"
            // 生成预签名 URL
            getOssClient()?.presignConstrainedObjectURL(request) ?: ""
        }

    suspend fun getOssClient(): OSSClient? {
        // Keeps the cache lookup, the possible credential fetch and the client construction off
        // the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            createOssClient()
        }
    }

    /**
     * 显式调用需在协程里
     */
    fun createOssClient(forceCreate: Boolean = false): OSSClient? {
        //获取token
        var cacheObject = LocalCache.getInstance(MarsApplication.context)
            .getJsonObject("mars-report-token")
        // The cached credential is reused unless forceCreate is true; a forced call always fetches
        // a new one and overwrites the cache entry.
        if (cacheObject == null || forceCreate) {
            val token = PrefsHelper.getString("login_token")
            // A blank login token returns null before any credential fetch.
            if (token.isBlank()) {
                return null
            }
            cacheObject = FileNet.instance.getOSSToken()
            if (cacheObject == null) {
                // A failed fetch clears the cache entry, so the next call tries again instead of
                // reusing an old credential.
                LocalCache.getInstance(MarsApplication.context).remove("mars-report-token")
                return null
            }
            // The entry is stored with a lifetime of 3000 in LocalCache's unit, after which the
            // lookup returns null and a new credential is fetched.
            LocalCache.getInstance(MarsApplication.context)
                .put("mars-report-token", cacheObject, 3000)
        }

        // optString returns an empty string for a missing key, so a credential without these
        // fields still builds a client.
        val credentialProvider = OSSStsTokenCredentialProvider(
            cacheObject.optString("tempAK"),
            cacheObject.optString("tempSK"),
            cacheObject.optString("securityToken")
        )
        return OSSClient(MarsApplication.context, getEndpoint(), credentialProvider)
    }

    private fun getEndpoint(): String {
        System.getProperty("galrotor.backend")?.let { return it.trimEnd('/') }
        // Without the override, the result of isInChina decides between the two endpoints, and the
        // toast is shown only when the accelerate endpoint is chosen.
        return if (LocationHelper.instance.isInChina()) {
            AlertUtil.showToast("正在为您开启全球加速...")
            "https://oss-accelerate.aliyuncs.com"
        } else "https://oss-cn-shanghai.aliyuncs.com"
    }

    /**
     * 免密访问链接（3600秒有效）
     */
    suspend fun getPublicUrl(name: String): String {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike getMiniImage, exceptions here are caught and also produce an empty
                // string.
                getOssClient()?.presignConstrainedObjectURL(
                    "mars-report", name, 3600
                ) ?: ""
            } catch (e: Exception) {
                println("getOssClient() Error ${e.message}")
                ""
            }
        }

    }


    /**
     * 同步
     * 阻塞型的上传文件
     * 一次只能上传一个文件
     * 可以显式调用
     */
    fun putObjectSync(
        name: String,
        bytes: ByteArray,
        metaData: Map<String, String>,
        bucketName: String
    ): Boolean {
        // Blocking: the credential fetch and the upload both run on the calling thread.
        ReportLog.log("当前文件大小为${bytes.size}")
        val request = PutObjectRequest(bucketName, name, bytes)
        // 设置元数据（可选）
        val metadata = ObjectMetadata()
        metadata.userMetadata = metaData
        request.metadata = metadata
        try {
            val result = createOssClient()?.putObject(request)
            if (result != null) {
                ReportLog.log(result.toString())
                // Only HTTP 200 counts as success; a null client or a ClientException or
                // ServiceException returns false, and other exceptions reach the caller.
                return result.statusCode == 200
            }
        } catch (e: ClientException) {
            e.printStackTrace()
        } catch (e: ServiceException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 判断oss是否可用
     */
    fun isClientAvailable(): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Rejects the main thread because the forced client creation below fetches a new
            // credential synchronously.
            throw Exception("不能在主线程初始化oss")
        }
        // Forcing the refresh means this checks that a new credential can be obtained now, not
        // just that one is cached.
        return createOssClient(true) != null
    }

    /**
     * 报告上传（同步）
     */
    fun uploadReportFile(address: File, path: String): Boolean? {
        // Three results: true or false from the upload, or null when reading the file or any other
        // step throws.
        return try {
            putObjectSync(path, address.readBytes(), buildMetadata(), "mars-report")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 论坛上传
     */
    fun uploadBbsFile(address: File, path: String): Boolean? {
        return try {
            // Same flow as uploadReportFile, writing to the "mars-bbs" bucket.
            putObjectSync(path, address.readBytes(), buildMetadata(), "mars-bbs")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun uploadBytes(array: ByteArray, path: String): Boolean {
        return putObjectSync(path, array, buildMetadata(), "mars-report")
    }

    /**
     * 异步
     */
    suspend fun putImageWithCompression(key: String, uri: Uri): Boolean {
        println("当前文件是$uri")
        // Unlike the sync uploads there is no try block, so read or upload exceptions reach the
        // caller.
        val byte = getByte(key, uri)
        val request = PutObjectRequest("mars-report", key, byte)
        // 设置元数据（可选）
        val metadata = ObjectMetadata()
        metadata.userMetadata = buildMetadata()
        request.metadata = metadata
        println("开始上传")

        // Null-safe chain: a null client gives null, which is not equal to 200, so the result is
        // false.
        return getOssClient()?.putObject(request)?.statusCode == 200

    }

    suspend fun putImageFromUri(key: String, uriString: String): Boolean {
        // Only parses the string; the key's suffix still decides how getByte reads the content.
        val uri = Uri.parse(uriString)
        return putImageWithCompression(key, uri)
    }

    /**
     * Both overloads resolve to putImageWithCompression, so uploads keep the same suffix-based
     * reading.
     */
    suspend fun upload(key: String, uriString: String) = putImageFromUri(key, uriString)

    suspend fun upload(key: String, uri: Uri) = putImageWithCompression(key, uri)

    /**
     * user相关
     * 图片存入阿里云异步
     */
    suspend fun putObject(
        name: String,
        bytes: ByteArray,
        metaData: Map<String, String>,
        bucketName: String
    ): String? {
        // Returns the object name when the status is 200 and an empty string in every other
        // handled case, so it never returns null even though its type allows it.
        println("当前文件大小为${bytes.size}")
        val request = PutObjectRequest(bucketName, name, bytes)
        // 设置元数据（可选）
        val metadata = ObjectMetadata()
        metadata.userMetadata = metaData
        request.metadata = metadata

        try {
            // The early return inside let is a return from putObject itself, so the final
            // empty-string return runs only when the client or the result is null, or after a
            // caught exception.
            getOssClient()?.putObject(request)?.let {
                return if (it.statusCode == 200) name else ""
            }
        } catch (e: ClientException) {
            e.printStackTrace()
        } catch (e: ServiceException) {
            e.printStackTrace()
        }
        return ""
    }

    suspend fun putUserFile(name: String, uri: Uri, compress: Boolean): String? {
        return withContext(Dispatchers.IO) {
            val byteArray: ByteArray
            // Without compression the stream is uploaded as it is; an unreadable URI gives an
            // empty array.
            if (!compress) {
                val byte = MarsApplication.context.contentResolver.openInputStream(uri)
                byteArray = byte?.use { it.readBytes() } ?: byteArrayOf()
            } else {
                byteArray =
                    MarsApplication.context.run {
                        // The compress path converts through ImageHelper, the same path getByte
                        // uses for ".png" and ".jpg" keys.
                        val file = ImageHelper.uriToFileAsync(this, uri)
                        file?.readBytes() ?: byteArrayOf()
                    }
            }
            // User files go to the "mars-user-img" bucket, and the call returns putObject's name
            // or empty-string result.
            putObject(name, byteArray, buildMetadata(), "mars-user-img")
        }
    }

    /**
     * 获取视频的第一帧
     */
    suspend fun getVideoFirst(
        name: String,
        mode: String = "fast",
        w: Int = 150,
        h: Int = 150
    ): String =
        withContext(Dispatchers.IO) {
            // 创建 GeneratePresignedUrlRequest 对象
            val request = GeneratePresignedUrlRequest("mars-report", name, 3600)
            // 设置视频截帧参数
            request.process = "video/snapshot,t_1,f_jpg,m_$mode,w_${w},h_${h}"
            // 生成预签名 URL
            getOssClient()?.presignConstrainedObjectURL(request) ?: ""
        }
}
