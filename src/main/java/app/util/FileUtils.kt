/*
 * Collects Android file helpers in one singleton: remote storage keys, local folders, names and
 * MIME types read from URIs, Intents that open, share or pick files, and downloads through
 * OssModel. Most helpers use MarsApplication.context rather than a passed Context. Most key
 * builders end in generateFileName, which adds the time and four random characters, so repeated
 * calls give different keys. The download helpers run on Dispatchers.IO and name the local file
 * from the remote path through getFileNameFromPath and getPicturesFile. The one-line members near
 * the end forward to the main methods under other names.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import app.common.util.MediaType2
import app.config.AppConfig2
import app.image.helper.ImageHelper
import app.galrotor.model.OssModel
import com.mj.app.camera.view2.ActivityUtils
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.common.view.viewutils.MarsReaderActivity
import com.mj.app.galrotor.user.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object FileUtils {

    const val PROVE_DIR = "prove"

    /**
     * Extension used when none is given: generateFileName falls back to it on a blank type, and
     * copyUriToPath passes it by default.
     */
    const val DEFAULT_EXT = "png"

    fun getFilesDirectory(context: Context = MarsApplication.context): File {
        return context.filesDir
    }

    fun isImageUri(uri: Uri): Boolean {
        // The ContentResolver supplies the type; a null type (unknown to the provider) gives
        // false, otherwise MediaType2 decides.
        val mime = MarsApplication.context.contentResolver.getType(uri)
        return mime?.let {
            MediaType2.isImage(mime)
        } ?: false
    }

    fun isImageName(name: String?): Boolean {
        if (name == null || name.isEmpty()) {
            return false
        }

        // Matching is a case-sensitive suffix test: "a.jpg" and "a.png" give true, "a.JPG" gives
        // false.
        return name.endsWith(".jpg") || name.endsWith("png")
    }

    fun isVideoUri(uri: Uri): Boolean {
        val mime = MarsApplication.context.contentResolver.getType(uri)
        return mime?.let {
            MediaType2.isVideo(mime)
        } ?: false
    }

    fun isVideoName(name: String?): Boolean {
        if (name == null || name.isEmpty()) {
            return false
        }
        // Also case-sensitive: "clip.mp4" and "clip.MOV" give true, "clip.mov" gives false.
        return name.endsWith(".mp4") || name.endsWith("avi") || name.endsWith("rmvb") || name.endsWith(
            "flv"
        ) || name.endsWith("MOV")
    }

    /**
     * 打开文档
     */
    fun openReader(activity: Activity, filePath: String, name: String) {
        val arguments = Bundle()
        arguments.putString("filePath", filePath)
        arguments.putString("fileName", name)
        PageRouter.instance.startActivity2(activity, arguments, MarsReaderActivity::class.java)
    }

    /**
     * 使用系统軟件打開文件
     */
    suspend fun openBySystem(activity: Activity, uri: Uri) {
        // Switches to the main thread, because openFileExternally calls this from a GlobalScope
        // coroutine, which runs on Dispatchers.Default.
        withContext(Dispatchers.Main) {
            val intent = Intent(Intent.ACTION_VIEW)
            //设置intent的data和Type属性。
            intent.setDataAndType(uri, getMimeType(uri))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            //授予临时读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            try {
                activity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 外部打开文件
     */
    fun openFileExternally(activity: Activity, file: File) {
        // FileProvider turns the file into a content uri under the configured authority; it throws
        // IllegalArgumentException for a file outside the paths set up for that authority.
        val uri = FileProvider.getUriForFile(activity, AppConfig2.fileProviderAuthority, file)
        // A coroutine is needed only because openBySystem is a suspend function.
        GlobalScope.launch {
            openBySystem(activity, uri)
        }
    }


    /**
     * 打开视频
     */
    fun openVideo(activity: BaseActivity, path: String) {
        // Runs in GlobalScope, so the lookup and playback are not cancelled when the activity goes
        // away.
        GlobalScope.launch {
            val url = OssModel.getPublicUrl(path)
            ActivityUtils.playVideo(activity, url)
        }
    }

    /**
     * 选择文件，在 onActivityResult() 中获取结果
     */
    fun chooseFile(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        try {
            // The result arrives in onActivityResult with request code 30004, which the caller has
            // to match.
            activity.startActivityForResult(Intent.createChooser(intent, "Choose File"), 30004);
        } catch (ex: ActivityNotFoundException) {
            // Reached when no app can handle GET_CONTENT for openable files.
            Toast.makeText(activity, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 分享Uri文件
     */
    fun shareUri(activity: Activity, uri: Uri) {
        val mime = FileUtils.getMimeType(uri)
        //创建分享的Intent
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.setDataAndType(uri, mime)
        // The uri is set both as data and as EXTRA_STREAM, the extra that ACTION_SEND receivers
        // read.
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        //开启临时权限
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        //创建分享的Dialog
        activity.startActivity(Intent.createChooser(intent, null))
    }

    suspend fun copyUriToPath(uri: Uri, needCompress: Boolean = false, ext: String = DEFAULT_EXT): String {
        // The key is appKey/userId/<time>-<4 chars>.ext, with ext defaulting to png whatever the
        // content is; a null result from putUserFile becomes "".
        val fileDest = buildUserPath(ext)
        return OssModel.putUserFile(fileDest, uri, needCompress).orEmpty()
    }

    fun clearCacheDirs(context: Context): Boolean {
        //删除图片、相机、缓存目录，只有后两者的结果被返回
        getExternalPicturesDir().deleteRecursively()
        File(getFilesDirectory(), "camera").deleteRecursively()
        // Because of &&, the picture folder is only deleted when deleting the cache folder
        // succeeded; the first two deletions' results are ignored.
        return context.cacheDir.deleteRecursively() && ImageHelper.getPictureDirectory().deleteRecursively()
    }

    fun getUriForFile(file: File): Uri {
        // Same conversion as openFileExternally, but using the application context.
        return FileProvider.getUriForFile(MarsApplication.context, AppConfig2.fileProviderAuthority, file)
    }

    /**
     * The folders counted here are not the ones clearCacheDirs removes: the databases folder is
     * counted but never deleted, and the external Pictures folder is deleted but not counted.
     */
    fun getCacheSize(context: Context): Long {
        var cache = getDirSize(context.cacheDir)
        println("cache总大小" + cache)
        val extra = getDirSize(ImageHelper.getPictureDirectory())
        println("extra" + extra)
        val file = getDirSize(File(getFilesDirectory(), "camera"))
        println("file" + file)
        val store = getDirSize(File(context.applicationInfo.dataDir, "databases"))
        println("idb大小" + store)

        // Sums the cache dir, the ImageHelper picture dir, the camera dir under filesDir and the
        // app's databases dir.
        cache += extra + file + store
        return cache
    }


    /**
     * 获取 Pictures/type/fileName 的文件，目录不存在则自动创建
     */
    fun getPicturesFile(fileName: String, type: String = ""): File {
        // A blank type falls back to the subfolder "mars".
        val t = if (type.isBlank()) "mars" else type
        val path = File(MarsApplication.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), t)
        path.mkdirs()
        val file = File(path, fileName)
        // A name such as "../x.png" canonicalizes outside the folder and throws; the trailing
        // separator keeps a sibling folder like "mars2" from passing the prefix test.
        if (!file.canonicalPath.startsWith(path.canonicalPath + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        return file
    }

    /**
     * /Pictures
     */
    fun getExternalPicturesDir(): File {
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files folder is used instead.
        val dir = MarsApplication.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: return getFilesDirectory()
        return dir
    }


    /**
     * 根据路径获取文件
     */
    suspend fun getFileByPath(path: String?): File? {
        return withContext(Dispatchers.IO) {
            path?.let {
                // The local name is what follows the first separator, so "report/a.pdf" is stored
                // as Pictures/mars/a.pdf.
                val fileName = getFileNameFromPath(path)
                val file = getPicturesFile(fileName)
                // An existing file with that name is returned without downloading, so the cache is
                // keyed only by the name.
                if (file.exists()) {
                    file
                } else {
                    val r = OssModel.downloadReportFile(path, file)
                    // A failed download gives null, as does a null path.
                    if (r) {
                        file
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * 根据路径获取文件，显示进度
     */
    suspend fun getFileByPathWithProgress(activity: Activity, path: String?): File? {
        return withContext(Dispatchers.IO) {
            path?.let {
                val fileName = getFileNameFromPath(path)
                val file = getPicturesFile(fileName)
                // Unlike getFileByPath, this always calls the download, even when the file already
                // exists.
                val r = OssModel.downloadFileWithDialog(activity, path, file)
                if (r) {
                    file
                } else {
                    null
                }
            }
        }
    }

    /**
     * 获取文件类型
     *
     * @param uri
     * @return
     */
    fun getMimeType(uri: Uri): String {
        val name = getDisplayName(MarsApplication.context, uri)
        return getMimeTypeByName(name)
    }

    fun getDefaultExt(): String {
        return DEFAULT_EXT
    }

    fun getMimeTypeByName(fileName: String): String {
        val extension = getFileExtension(fileName)
        return when (extension) {
            "pdf" -> //获取PDF类型
                "application/pdf"
            "jpg" -> "image/jpeg"
            "gif" -> "image/gif"
            "png" -> "image/png"
            "mp4" -> "video/mpeg"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "apk" -> "application/vnd.android.package-archive"
            "zip" -> "application/x-zip-compressed"
            else -> {
                "*/*"
            }
        }
    }

    /**
     * 根据服务器路径获取文件名
     */
    fun getFileNameFromPath(name: String): String {
        // Cuts at the first backslash if there is one, otherwise at the first slash: "a/b/c.png"
        // gives "b/c.png", and "c.png" (index -1, plus 1) gives the whole name.
        var index = name.indexOf("\\")
        if (index < 0) {
            index = name.indexOf("/");
        }
        return name.substring(index + 1);
    }

    /**
     * 不要走缓存, 根据远程路径下载文件
     */
    suspend fun getFileNoCache(path: String): File? {
        return withContext(Dispatchers.IO) {
            val fileName = getFileNameFromPath(path)
            val file = getPicturesFile(fileName)
            // Same local naming as getFileByPath, but an existing file is never reused.
            val r = OssModel.downloadFileNoProgress(path, file)
            if (r) {
                file
            } else {
                null
            }
        }
    }

    /**
     *
     * 截取文件后缀名
     *
     * @param paramString paramString
     * @return File Extension
     */
    fun getFileExtension(paramString: String): String {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        // Uses the last dot, so "a.tar.gz" yields "gz" and "report" yields "".
        val i = paramString.lastIndexOf('.');
        // The last dot in the whole string counts, so "dir.v1/file" gives "v1/file".
        if (i > -1) {
            return paramString.substring(i + 1);
        } else {
            return "";
        }
    }

    /**
     * 递归求取目录大小
     *
     */
    fun getDirSize(dir: File): Long {
        var size: Long = 0
        try {
            // listFiles returns null for a non-folder or an unreadable folder, which then counts
            // as 0; any exception is logged and the partial sum is returned.
            val files: Array<File>? = dir.listFiles()
            if (files != null) {
                for (child in files) {
                    size += if (child.isDirectory()) getDirSize(child) else child.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 方法描述：把文件长度由字节byte，转换成 KB .. MB. GB.
     */
    fun formatFileSize(length: Long): String {
        var result: String?
        var sub_string: String?
        if (length / 1024.0 < 1) {
            result = length.toString() + " Byte"
        } else if (length / 1024.0 / 1024 < 1) {
            sub_string = BigDecimal(length / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            result = "${sub_string}KB"
        } else if (length / 1024.0 / 1024 / 1024 < 1) {
            sub_string = BigDecimal(length / 1024.0 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            result = "${sub_string}MB"
        } else {
            sub_string = BigDecimal(length / 1024.0 / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            result = "${sub_string}GB"
        }
        return result
    }


    @SuppressLint("Recycle")
    fun getDisplayName(context: Context, uri: Uri): String {
        var fileName = ""
        // Content uris are asked for DISPLAY_NAME; the cursor is closed by use, which is why the
        // Recycle lint warning is suppressed.
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            val proj = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
            val cursor = context.contentResolver.query(uri, proj, null, null, null)
            if (cursor != null) {
                cursor.use {
                    val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    if (columnIndex >= 0 && it.moveToFirst()) {
                        fileName = it.getString(columnIndex) ?: ""
                    }
                }
                // The DocumentFile fallback only runs when the query returned a cursor.
                if (fileName.isEmpty()) {
                    fileName = DocumentFile.fromSingleUri(context, uri)?.name ?: ""
                }
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file uri gives its whole path, not just the last segment; extension lookups still
            // work because they use the last dot. Any other scheme gives "".
            fileName = uri.path ?: ""
        }
        return fileName
    }


    /**
     * 拼文件路径：AppKey/type/userid/fileName
     */
    fun buildUserFilePath(fileName: String, type: String = "dynamic"): String {
        val sb = StringBuilder().apply {
            append(AppConfig2.appKey)
            append("/").append(type)
            append("/").append(User.default.userId)
            // Only the given name's extension is kept; "scan.jpg" becomes
            // appKey/dynamic/<userId>/<time>-<4 chars>.jpg.
            append("/").append(generateFileName(getFileExtension(fileName)))
        }
        return sb.toString()
    }

    /**
     * 生成文件名称
     */
    fun generateFileName(type: String): String {
        val t = if (type.isBlank()) DEFAULT_EXT else type
        // SS is milliseconds padded to at least two digits, so 5 ms prints "05" and 123 ms prints
        // "123".
        val fmt = SimpleDateFormat("yyyy-MM-dd@HH-mm-ss-SS", Locale.getDefault())
        val date = fmt.format(Date())
        // The first four characters of a random UUID are hex digits, which separates names made in
        // the same millisecond.
        val rnd = UUID.randomUUID().toString().substring(0, 4)
        // yyyy-MM-dd@HH-mm-ss-SS-xxxx.jpg
        return "$date-$rnd.$t"
    }

    /**
     * 拼写im文件上传路径
     */
    fun buildImPath(targetId: String, type: String): String {
        val sb = StringBuilder().apply {
            append("${AppConfig2.appKey}/im/")
            append(targetId)
            // Here type is used as the extension directly, and a blank one becomes png.
            append("/").append(generateFileName(type))
        }
        return sb.toString()
    }

    fun buildReportConfigPath(type: String, fileType: String): String {
        val sb = StringBuilder().apply {
            append("${AppConfig2.appKey}/report/config")
            append("/").append(User.default.userId)
            // type and the millisecond time are joined with no separator, then four random
            // characters and "."+fileType; type "cfg" with fileType "json" gives
            // .../<userId>/cfg<millis>ab12.json.
            append("/").append(type).append(System.currentTimeMillis())
            append(UUID.randomUUID().toString().substring(0, 4))
            append(".").append(fileType)
        }
        return sb.toString()
    }


    /**
     * 获取任务的oss地址
     */
    fun buildTaskPath(
        taskType: TaskType,
        taskId: Long,
        dataType: String = "",
        detailId: Long = -1,
        subId: Long = -1,
        fileType: String
    ): String {
        // fileType is read as a file name: "x.jpg" gives jpg, but a bare "jpg" has no dot, gives
        // "" and so ends up as png.
        val f = generateFileName(getFileExtension(fileType))
        val sb = StringBuilder()
            .append("${AppConfig2.appKey}/task").append("/").append(taskType.abbreviation)
            .append("/").append(taskId)
        // Optional segments: a blank dataType and ids of 0 or less (the defaults are -1) are left
        // out of the key.
        if (dataType.isNotBlank()) {
            sb.append("/").append(dataType.trim())
        }
        if (detailId > 0) {
            sb.append("/").append(detailId)
        }
        if (subId > 0) {
            sb.append("/").append(subId)
        }
        //拼上文件名称
        sb.append("/").append(f)
        return sb.toString()
    }

    fun buildUserPath(type: String): String {
        // Unlike buildUserFilePath, type here is the extension itself rather than a file name.
        val f = generateFileName(type)
        val sb = StringBuilder()
            .append("${AppConfig2.appKey}").append("/")
            .append(User.default.userId)
            .append("/").append(f)
        return sb.toString()
    }


    fun buildVesselPath(type: String, fileType: String): String {
        val sb = StringBuilder().apply {
            append("${AppConfig2.appKey}/basic/vessel")
            append("/").append(User.default.userId)
            // type is glued to the generated name with no separator, and fileType is used as the
            // extension directly.
            append("/").append(type).append(generateFileName(fileType))

        }
        return sb.toString()
    }

    /**
     * These one-line members forward to the methods above; buildFileName and generate return full
     * storage keys, not bare names.
     */
    fun getFileName(context: Context, uri: Uri) = getDisplayName(context, uri)

    fun getSuffix(name: String) = getFileExtension(name)

    fun buildFileName(type: String, fileType: String) = buildVesselPath(type, fileType)

    fun generate(type: String, fileType: String) = buildReportConfigPath(type, fileType)

    fun selectFile(activity: Activity) = chooseFile(activity)

    /**
     * The uploaded key always gets the default png extension.
     */
    suspend fun uploadFile(uri: Uri, needCompress: Boolean) = copyUriToPath(uri, needCompress)

    fun buildUserFileName(fileName: String) = buildUserFilePath(fileName)

    /**
     * fileName is passed as fileType, so its extension sets the key's extension, and no detail or
     * sub id is added.
     */
    fun buildOriginPath(taskType: TaskType, taskId: Long, dataType: String, fileName: String) =
        buildTaskPath(taskType, taskId, dataType, fileType = fileName)

    /** The app's cache directory, or a folder [name] in it. */
    fun getCacheDir(name: String = ""): File =
        if (name.isEmpty()) MarsApplication.context.cacheDir else File(MarsApplication.context.cacheDir, name)

    /** Where downloads are kept: the app's external Download folder, else one in its files. */
    fun getDownloadDir(): File =
        MarsApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(getFilesDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }

    /**
     * Resolves in the download folder, not in the Pictures folder that the download helpers above
     * use.
     */
    fun getFile(fileName: String) = File(getDownloadDir(), fileName)

    fun getFileInDir(fileName: String) = getFile(fileName)

    /**
     * A local file path for the content of [uri]: a file uri gives its own path; other content is
     * copied into the app's files directory (under its display name) and that copy's path returned.
     */
    fun getPath(context: Context, uri: Uri): String {
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path ?: ""
        // A uri with no display name gets a generated "<time>-<4 chars>.png" name.
        val name = getDisplayName(context, uri).ifEmpty { generateFileName("") }
        // The UUID prefix keeps same-named content apart; each call writes a new copy to filesDir.
        val file = File(getFilesDirectory(context), "${UUID.randomUUID()}_$name")
        // When the resolver gives no stream, no output file is opened and "" is returned.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return ""
        return file.absolutePath
    }
}
