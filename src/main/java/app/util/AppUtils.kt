/*
 * Collects app-wide helpers in one Kotlin object: input checks, date and number formatting,
 * clipboard and dialer access, screen navigation, JSON through one shared Gson, and the in-app
 * update flow. The update flow needs a fixed order of calls. hasNewVersion stores the server's
 * version code under updateAppVersionCode and then calls showImprint. The confirm button there
 * downloads the package, stores its path under updateAppDownloadFile and calls installNewVersion,
 * which checks both keys before it starts the installer and then clears the download keys. Task
 * ids pass between screens in the packed form from makeTaskId, and many helpers reach the system
 * through MarsApplication.context rather than a caller's context.
 */
package app.util

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.AbnormalType
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.callback.DownLoadBroadcast
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.search.TaskSearchActivity
import com.mj.app.galrotor.common.view.SplashActivity
import app.common.util.ResUtils
import app.galrotor.helper.webtask.TaskNavigator
import app.data.im.MarsImHelper
import app.menu.UpdateDialog
import app.network.BasicNet
import app.network.Net
import app.queue.ReportServiceManager
import app.request.store.RequestRepository as QueueStore
import app.report.task.listener.ValueCallback
import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * 公共函数
 *
 */
object AppUtils {

    /** The object itself, for callers that write AppUtils.instance. */
    @JvmField
    val instance = this

    /**
     * Polynomial string hash: it starts from SEED and, for each char, multiplies the running value
     * by 31 and adds the char code, wrapping silently on Long overflow. An empty string returns
     * SEED unchanged, and equal strings always give equal values.
     */
    fun hashString(string: String): Long {
        val PRIME = 31L // 关键参数：质数
        val SEED = 98764321261L // 种子值

        // 计算哈希值的逻辑
        var hash = SEED
        for (char in string.toCharArray()) {
            hash = PRIME * hash + char.code
        }
        return hash
    }

    /**
     * Splits off the last decimal digit, which undoes makeTaskId: 573 gives [57, 3]. It returns
     * null for any value below 10, negatives included, since those have no second part.
     */
    fun splitLongPair(long: Long): Array<Long>? {
        val str = long.toString()
        // The long < 10 test also covers negatives such as -5, whose string "-5" has length 2 and
        // would otherwise pass.
        if (str.length < 2 || long < 10) return null;
        val part1 = str.substring(0, str.length - 1).toLong()
        val part2 = str.substring(str.length - 1).toLong()
        return kotlin.arrayOf(part1, part2)
    }

    /**
     * 验证手机格式
     */
    fun isValidPhone(phoneNum: String): Boolean {
        // Matches exactly 11 digits: a leading 1, a second and third digit drawn from the listed
        // ranges, then any 8 digits; anchoring with ^ and $ rejects spaces and a "+" prefix.
        val temp =
            "^[1](([3][0-9])|([4][5-9])|([5][0-3,5-9])|([6][5,6])|([7][0-8])|([8][0-9])|([9]([189])))[0-9]{8}$"
        val p = Pattern.compile(temp, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(phoneNum)
        return m.matches()
    }

    /**
     * 验证邮箱地址正确性
     */
    fun isValidEmail(email: String): Boolean {
        val temp = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"
        val p = Pattern.compile(temp, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(email)
        return m.matches()
    }

    /**
     * 验证文件名是否只包含字母数字中文
     */
    fun isValidFileName(fileName: String): Boolean {
        val temp = "^[A-Za-z0-9\\u4e00-\\u9fa5]*\$"
        val p = Pattern.compile(temp, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(fileName)
        return m.matches()
    }

    /**
     * 验证手机号码
     */
    fun isValidPhoneWithRegion(phone: String, prefix: String): Boolean {
        if (phone == "5899") return true
        if (phone.isEmpty()) return false
        return try {
            // With a prefix, the number is built in international form, e.g. prefix 86 and
            // 13800000000 become +8613800000000, so the device region passed below is used only
            // when no prefix is given.
            val countryCode = if (prefix.isNotEmpty()) "+$prefix$phone" else phone
            val phoneUtil = PhoneNumberUtil.getInstance()
            // parse throws on text it cannot read, and the catch below turns that into false.
            val pn = phoneUtil.parse(countryCode, Locale.getDefault().country)
            PhoneNumberUtil.getInstance().isValidNumber(pn)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 校验密码
     */
    fun isValidPassword(pwd: String): Boolean {
        // Passwords of six or more characters pass; content is not checked.
        return pwd.length > 5
    }

    /**
     * 清除更新缓存
     */
    fun clearUpdateCache() {
        // These are the keys written during the update download; installNewVersion calls this
        // after starting the installer so a later call finds no path.
        PrefsHelper.AppPrefs.remove("updateAppDownloadFile")
        PrefsHelper.AppPrefs.remove("updateAppDownloadId")
    }


    /** 复制文本到粘贴板 */
    fun copyToClipboard(msg: String) {
        val clipboard =
            MarsApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", msg)
        clipboard.setPrimaryClip(clip)
    }

    /** 添加到下载队列 */
    fun enqueueDownload(url: String, fileName: String = ""): Long {
        val downloadManager =
            MarsApplication.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // No destination is set unless fileName is given, so DownloadManager's default location is
        // used.
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedOverMetered(true) // 下载移动数据连接上得文件类型
        request.setVisibleInDownloadsUi(true)
        request.setAllowedOverRoaming(true)  // 是否允许漫游状态下下载
        if (fileName.isNotEmpty()) {
            request.setDestinationInExternalFilesDir(
                MarsApplication.context,
                FileUtils.getDownloadDir().path,
                fileName
            )
        }
        // The returned id is what the ACTION_DOWNLOAD_COMPLETE broadcast carries, which lets a
        // receiver match the finished download.
        val downloadId = downloadManager.enqueue(request)
        Log.e("downloadId:{}", downloadId.toString())
        return downloadId
    }

    //字符串转Date对象
    fun parseDate(data: String): Date {
        try {
            // A new SimpleDateFormat per call, because instances of that class must not be shared
            // across threads.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Both an unparseable string and a null result come back as the current time, so
            // callers cannot tell a failure from a real value.
            return formatter.parse(data) ?: Date()
        } catch (_: ParseException) {

        }
        return Date()
    }


    //DATE转换字符串
    fun dateToString(data: Date): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(data) ?: ""
    }

    /** 获取剪切板文本 */
    fun getClipboardText(): String {
        val clipboard =
            MarsApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            // Without this check, primaryClip would be read for an empty clipboard; both empty
            // cases return "".
            if (!clipboard.hasPrimaryClip()) {
                return ""
            }
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val item = clip.getItemAt(0)
                return item.text.toString()
            }
        }
        return ""

    }


    /** gson */
    val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .serializeNulls()
        .create()

    //是否登录
    fun isLoggedIn(): Boolean {
        // Any non-blank stored token counts as logged in; the token is not checked against the
        // server.
        return PrefsHelper.AppPrefs.getString("login_token").isNullOrBlank() == false
    }

    //退出登录
    fun logout(context: Context) {
        //清除用户缓存数据
        PrefsHelper.AppPrefs.remove("login_token")
        // Local login state is cleared first, then IM, the queue service and pending requests are
        // stopped, and only then is the app restarted.
        PrefsHelper.AppPrefs.remove("user_info")
        //退出im
        MarsImHelper.instance.logout2()
        //停止queue服务
        ReportServiceManager.finishService()
        Net.cancelAll()//取消网络请求
        //重启启动app
        val intent = Intent().apply {
            // CLEAR_TASK together with NEW_TASK drops the whole back stack, and NEW_TASK also lets
            // a non-activity context start the splash screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setClass(context, SplashActivity::class.java)
            putExtra("action", 103)
        }
        context.startActivity(intent)
    }

    //将任务id转换为实际数值，个位为任务类型，其余位为任务id
    fun makeTaskId(taskId: Long, taskType: Int): Long {
        // The task type takes the last decimal digit, so it must lie between 0 and 9 to be read
        // back: task 57 with type 3 gives 573, and splitLongPair(573) gives [57, 3].
        return taskId * 10 + taskType
    }


    /**
     * Holds the registered receiver so the disable branch below can unregister it; null means none
     * is registered.
     */
    var downloadReceiver: DownLoadBroadcast? = null //下载广播
    //下载应用监听
    fun registerDownloadReceiver(enable: Boolean, callback: ValueCallback<Intent>) {
        // Disabling when nothing is registered does nothing.
        if (!enable) {
            downloadReceiver?.let {
                MarsApplication.context.unregisterReceiver(it) //销毁广播
                downloadReceiver = null
            }
            return
        }
        val filter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)//下载完成
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)//通知被点击
        }
        // The receiver wraps the callback, which it receives for both completed downloads and
        // clicked download notifications.
        downloadReceiver = DownLoadBroadcast(callback)
        MarsApplication.context.registerReceiver(downloadReceiver, filter)
    }

    /*
       显示更新弹窗
     */
    suspend fun showImprint(activity: AppCompatActivity, data: JSONObject) {
        // The dialog is built and shown on the main thread, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            val mode = data.optInt("mode")
            val dialog = UpdateDialog(activity).apply {
                setTitleVisible(true)
                setContentVisible(true)
                setContent(data.optString("rn"))
                setTitle("检测到新版本（${data.optString("versionName")}）")
                setPositiveText(ResUtils.getString(R.string.ok))
                // Mode 1 adds a decline button; in other modes only the confirm button shows, and
                // setCancelable(false) keeps back-press from closing the dialog.
                if(mode == 1){
                    setNegativeText(ResUtils.getString(R.string.no))
                }
                setCancelable(false)
                setNegativeListener { it.dismiss() }
                setPositiveListener {
                    it.dismiss()
                    // Mode 2 also puts up a loading dialog on the activity's lifecycle scope, so
                    // it is cancelled when the activity is destroyed.
                    if(mode == 2){ //强制更新
                        activity.lifecycleScope.launch {
                            ToastUtil.createLoadingDialogAwaitDefault(activity)
                        }
                    }
                    val downloadUrl = data.optString("url")
                    // The download runs through TaskScheduler.schedule, so only the toast below
                    // follows at once; the stored path is what installNewVersion reads next.
                    TaskScheduler.schedule {
                        val outFile = FileUtils.getFileInDir("mars-${data.optInt("code")}.apk")
                        val downloadFile = Net.download(downloadUrl, outFile)
                        if (downloadFile.exists()) {
                            PrefsHelper.AppPrefs.put("updateAppDownloadFile", downloadFile.path)
                            installNewVersion()
                        }else{
                            ToastUtil.showToast("新版本下载失败")
                        }
                    }
                    ToastUtil.showToast("安装包下载中")
                }
                show()
            }
        }
    }

    /*
        跳转到报告页面
     */
    fun startMainActivity(context: Context) {
        val intent = Intent().apply {
            setClass(context, MainActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
    /*
        跳转到搜索页面
     */
    fun startTaskSearch(activity: Activity, searchType: Int, taskType: Int, taskId: Long = -1L, packListId:Long = -1L) {
        val params = Bundle()
        params.putInt("TASK_TYPE", taskType)
        if(taskId > 0){
            params.putLong("Task_Id", makeTaskId(taskId, taskType))
        }
        if(packListId > 0){
            params.putLong("PackList_Id", packListId)
        }
        params.putInt("SearchType", searchType)

        PageRouter.instance.startActivity2(activity, params, TaskSearchActivity::class.java)
    }


    // 拨打电话
    fun dialPhone(activity: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        activity.startActivity(intent)
    }

    // 队列中该任务的记录数不大于0
    fun isQueueEmpty(taskId: Long, taskType: Int): Boolean {
        return QueueStore.countByTask(taskId, taskType) <= 0L
    }

    //新版本是否可以下载
    suspend fun hasNewVersion(activity: AppCompatActivity): Boolean {
        return withContext(Dispatchers.Main) {
            val network = BasicNet()
            // The fixed value 383 is sent as the current code, and the server's answer is accepted
            // only when its code is greater.
            val rsp = network.getNewVersion(383.toString())
            if (!ReportJsonUtils.isSuccess(rsp)) return@withContext false
            val data = rsp?.getJSONObject("data") ?: return@withContext false
            val code = data.optInt("code")
            if (code > 383) {
                // The code must be stored before showImprint, because installNewVersion refuses to
                // run unless the stored code is above 383.
                PrefsHelper.AppPrefs.put("updateAppVersionCode", data.optInt("code"))
                showImprint(activity, data)
                return@withContext true
            }
            return@withContext false
        }
    }

    //安装新版本
    fun installNewVersion(): Boolean {
        val code = PrefsHelper.AppPrefs.getInt("updateAppVersionCode")
        // A stored code of 383 or less, including a missing one, means no newer package is
        // expected, so the stale download id is dropped.
        if (code <= 383) {
            PrefsHelper.AppPrefs.remove("updateAppDownloadId")
            return false
        }
        val path = PrefsHelper.AppPrefs.getString("updateAppDownloadFile")
        if (path.isNullOrBlank()) return false
        val downloadFile = File(path)
        if (!downloadFile.exists()) {
            ToastUtil.showToast("安装包不存在")
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // FLAG_GRANT_READ_URI_PERMISSION below lets the installer read the file through this URI;
        // NEW_TASK is needed because the application context, not an activity, starts it.
        val uri = FileUtils.getUriForFile(downloadFile)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        MarsApplication.context.startActivity(intent)
        clearUpdateCache()
        return true
    }

    //四舍五入保留小数位
    fun roundDouble(d: Double, scale: Int = 2): Double{
        if(d.isNaN()) return 0.0
        // BigDecimal(d) takes the exact binary value of d, so 2.675, stored slightly below, rounds
        // to 2.67 rather than 2.68.
        return BigDecimal(d).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /** A number for display: at most two decimals, trailing zeros dropped (12.50 shows as 12.5). */
    fun formatNumber(value: Double): String {
        if (value.isNaN() || value.isInfinite()) return "0"
        // stripTrailingZeros turns 12.50 into 12.5 and 3.00 into 3; toPlainString then writes
        // 10.00, reduced to 1E+1, as "10" rather than in exponent form.
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }

    fun formatDecimal(value: Double) = formatNumber(value)

    /**
     * Without this JVM name, the extension and formatDecimal(Double) above would compile to the
     * same JVM signature.
     */
    @JvmName("formatDecimalOf")
    fun Double.formatDecimal() = formatNumber(this)

    fun Double.formatValue() = formatNumber(this)

    /** A timestamp as text, yyyy-MM-dd HH:mm:ss unless another pattern is given; "" before 1970-01-01 00:00:01. */
    fun formatTime(time: Long?, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        // Values below 1000 ms, such as a default 0, are treated as unset.
        if (time == null || time < 1000) return ""
        return formatMillis(time, format)
    }

    //重量的格式化（吨）
    @JvmStatic
    fun formatWeight(packListDetail: TaskPackListDetail?): String {
        if (packListDetail == null) return ""
        // Both weights are divided by 1000 and rounded to two places: realWeight 12340 and
        // importWeight 20000 give "12.34/20.0(t)"; a null detail gives "".
        return "${roundDouble(packListDetail.realWeight / 1000f)}/${roundDouble(packListDetail.importWeight / 1000f)}(t)"
    }


    fun formatRelativeTime(timestamp: Long?): String {
        val date = Date(timestamp ?: System.currentTimeMillis())
        val dateCalendar = Calendar.getInstance().apply { time = date }
        val nowCalendar = Calendar.getInstance()
        // Only the day-of-year numbers are compared: the same number gives today plus HH:mm, one
        // less gives yesterday, and every other difference, future times included, falls to MM-dd
        // HH:mm.
        val diffDays = nowCalendar.get(Calendar.DAY_OF_YEAR) - dateCalendar.get(Calendar.DAY_OF_YEAR)
        return when (diffDays) {
            0 -> "${ResUtils.getString(R.string.today)}${
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(date)
            }"

            1 -> "${ResUtils.getString(R.string.yesterday)}${
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(date)
            }"

            else -> SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
        }
    }

    fun describeUpdate(detail: TaskPackListDetail): String {
        // formatTimestamp returns "" for an unset time, so the result then reads "name()".
        return "${detail.updaterName}(${formatTimestamp(detail.updateTimeStamp)})"
    }

    fun calcVolume(data: TaskPackListDetail): Double {
        // Converting to Double first keeps the product of the three sides from overflowing integer
        // arithmetic; 1000 × 2000 × 500 gives 1.0, the unit that roundVolume calls m³.
        return data.realLength.toDouble() * data.realWidth * data.realHeight / 1000000000
    }



    fun toJson(clazz: Any): String {
        return gson.toJson(clazz)
    }

    //转换毫秒数，1640995200000
    fun toMillis(str: String): Long {
        // An empty string gives 0; an unparseable one throws ParseException from parse, unlike
        // parseDate, which catches it.
        if (str.isEmpty()) return 0
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return (format.parse(str)?: Date()).time
    }

    //解析long到时间
    fun formatMillis(time: Long, format: String): String {
        // Same unset rule as formatTime; a malformed pattern in format makes SimpleDateFormat
        // throw.
        if (time < 1000) return "" //防止初始值
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
    }

    //获取时间，yyyy-MM-dd HH:mm:ss
    @JvmStatic
    fun formatTimestamp(time: Long? = System.currentTimeMillis(), default: String = ""): String {
        // The default time argument is taken when the call runs, so formatTimestamp() formats the
        // current moment.
        if (time == null || time < 1000) return default //防止初始值
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
    }

    //获取时间，yyyy-MM-dd HH:mm
    fun formatMinute(time: Long?): String {
        if (time == null || time < 1000) return ""
        // Seconds are dropped and ":00" appended, so the text has the same shape as
        // formatTimestamp's output with zero seconds.
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time)) + ":00"
    }


    //获取时间，HH:mm 或 MM月dd日
    fun formatTimeOrDate(time: Long?, isTime: Boolean): String {
        if (time == null || time < 1000) return ""
        return  SimpleDateFormat(if(isTime) "HH:mm" else "MM月dd日", Locale.getDefault()).format(Date(time))
    }

    //重新启动app
    fun restartApp() {
        // Same flags as logout, which clear the back stack, but nothing is cleared and no action
        // extra is sent.
        val intent = Intent().apply {
            setClass(MarsApplication.context, SplashActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        MarsApplication.context.startActivity(intent)
    }

    /*
     * 获取软件版本号
     * android9.0及之后，调用getLongVersionCode  android9.0之前，调用getVersionCode
     * @return 返回版本号
     */
    fun getVersionCode(): Long {
        val context = MarsApplication.context
        // longVersionCode exists only from API 28 (P); older devices read the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        }
    }

    /*
    获取版本名
     */
    fun getVersionName(): String {
        val context = MarsApplication.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /*
       将 Json 字符串转换为对象
     */
    fun <T> fromJson(key: String, clazz: Class<T>): T {
        // Uses the shared gson, so its date pattern and null handling apply.
        return gson.fromJson(key, clazz)
    }

    /*
       将异常类型装换为字符串
     */
    fun abnormalTypeText(type: Int): String {
        return AbnormalType.getAbnormalString(type)
    }

    // The forms under which the older screens call this object (imported as DownloadUtils).
    fun download(context: Context, url: String) = enqueueDownload(url)

    /**
     * The context argument of these forwarding forms is unused; the work always goes through
     * MarsApplication.context.
     */
    fun enqueueDownload(context: Context, url: String) = enqueueDownload(url)

    /**
     * A null callback is replaced with an empty one, so enabling still registers a receiver.
     */
    fun setDownloadReceiver(context: Context, callback: ValueCallback<Intent>?, enable: Boolean) =
        registerDownloadReceiver(enable, callback ?: ValueCallback {})

    fun setDownloadListener(context: Context, callback: ValueCallback<Intent>?, enable: Boolean) =
        setDownloadReceiver(context, callback, enable)

    fun openFile(activity: Activity, path: String, name: String) = FileUtils.openReader(activity, path, name)

    fun openUrl(activity: Activity, url: String) = TaskNavigator.instance.openUrl(activity, url)

    fun startActivity(context: Context, bundle: Bundle, clazz: Class<out Activity>) = PageRouter.startActivity(context, bundle, clazz)

    fun goActivity(context: Context, bundle: Bundle, clazz: Class<out Activity>) = PageRouter.startActivity(context, bundle, clazz)

    fun startActivityForResult(activity: Activity, bundle: Bundle, clazz: Class<out Activity>, requestCode: Int) =
        PageRouter.startActivityForResult(activity, bundle, clazz, requestCode)

    /**
     * format and parse use the same yyyy-MM-dd HH:mm:ss pattern in opposite directions.
     */
    fun format(time: Long) = formatTimestamp(time)

    fun parse(str: String) = parseDate(str)

    /** fromJson with the class taken from the type argument, as the cache models call it. */
    inline fun <reified T> fromJson(json: String): T? = gson.fromJson(json, T::class.java)

    /** A volume in m³ rounded for display, e.g. 6.4999 gives 6.5. */
    fun roundVolume(volume: Double) = roundDouble(volume)

    /** roundDouble and formatTimestamp under the names the bindings call. */
    fun round(d: Double, scale: Int) = roundDouble(d, scale)

    fun formatTimeStamp(time: Long?, default: String) = formatTimestamp(time, default)

    // The forms the CGI detail list (CgiDetailListActivity) calls.

    fun Double.formatVolume() = roundVolume(this)

    /** Opens the in-task search with the caller's bundle (Task_Id, PackList_Id, TASK_TYPE, SearchType). */
    fun openSearch(activity: Activity, bundle: Bundle) =
        PageRouter.startActivity2(activity, bundle, TaskSearchActivity::class.java)

    /** Opens the abnormal-records screen of a pack list. */
    fun openAbnormal(activity: Activity, packList: com.mj.app.galrotor.common.bean.TaskPackList) {
        val bundle = Bundle()
        // The task id is packed with the task type here, the same form startTaskSearch sends.
        bundle.putLong("Task_Id", makeTaskId(packList.taskId, packList.taskType))
        // A null pack-list id is sent as -1.
        bundle.putLong("PackList_Id", packList.id ?: -1L)
        PageRouter.startActivity2(activity, bundle, com.mj.app.galrotor.mms.activity.AbnormalActivity::class.java)
    }
}
