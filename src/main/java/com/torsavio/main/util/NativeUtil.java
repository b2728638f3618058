/*
 * Single-instance set of device helpers for the app's native bridge. It detects installed login
 * apps, writes Base64 or downloaded images to files, draws text lines onto an image saved to the
 * gallery, shares a file and reports device information. init must run first: it creates the
 * option map that getSysMsg fills and asks for phone-state permission. Device details are read at
 * once if the permission is already held, or when the grant arrives through the IApp result
 * listener. getSysMsg then hands the map to notifyGank, which posts it through NetWork.
 */
package com.torsavio.main.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.torsavio.main.IApp;
import com.torsavio.main.webview.Config;
import com.torsavio.main.webview.LoadOption;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONArray;

public enum NativeUtil {

    /**
     * The single enum constant gives one shared instance, so option is shared by every caller.
     */
    Instance;

    /**
     * The only HTTP status that notifyGank treats as a successful report.
     */
    private final int SUCCESS_CODE = 200;//通信成功码
    /**
     * Null until init runs; getSysMsg writes into it and notifyGank posts it.
     */
    private Map<String, String> option = null;//获取设备信息

    /***
     * @canLogin 检查已安装的第三方登录应用 如QQ微信
     * @param data 登录方式列表
     * @param activity 当前context
     */
    public JSONArray canLogin(JSONArray data, Context activity) {
        // Each requested name adds its package names to map, keyed by package. Names outside the
        // switch add nothing. One name adds two packages, so its label can appear twice in the
        // result if both are installed.
        int len = data.length();
        Map<String, String> map = new HashMap<>(len);
        for (int i = 0; i < len; i++) {
            String account = data.optString(i);
            switch (account) {
                case "QQ":
                    map.put("com.tencent.mobileqq", "QQ");
                    map.put("com.tencent.tim", "QQ");
                    break;
                case "wx":
                    map.put("com.tencent.mm", "wx");
                    break;
                case "weibo":
                    map.put("com.sina.weibo", "weibo");
                    break;
            }
        }
        PackageManager manager = activity.getPackageManager();
        JSONArray back = new JSONArray();
        //检查应用是否安装
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        //请求保存的设备列表中是否包含登录需要的第三方
        for (PackageInfo value : pinfo) {
            String loginId = value.packageName;
            if (map.keySet().contains(loginId)) {
                back.put(map.get(loginId));
            }
        }
        return back;
    }

    /***
     * @downloadFileByBase64  base64方式下载图片
     * @param context 当前上下文
     * @param data base64数据 如 data:image/png;base64,iVBORw0K
     */
    public File downloadFileByBase64(Context context, String data) {
        // Example: "data:image/png;base64,iVBO" gives the suffix "png", the text between the first
        // slash and ";base64,". Everything after that 8-character marker is decoded. Input without
        // ";base64," makes substring throw.
        String suffix = data.substring(data.indexOf("/") + 1, data.indexOf(";base64,"));
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, System.currentTimeMillis() + "." + suffix);
        // Malformed Base64 raises IllegalArgumentException out of this method, because only
        // IOException is caught below.
        byte[] bytes = Base64.decode(data.substring(data.indexOf(";base64,") + 8), Base64.DEFAULT);
        try {
            // The suffix comes from the caller's data and may contain path separators. The name
            // can therefore resolve outside dir, and in that case null is returned.
            if (!isInsideDir(dir, file)) {
                return null;
            }
            // If the write throws, the catch below returns null.
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            sink.write(bytes);
            sink.flush();
            sink.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean isInsideDir(File dir, File file) throws IOException {
        // Canonical paths resolve "..", so a name that escapes dir fails the prefix test. A
        // separator is appended so that a sibling such as Download2 does not pass as inside
        // Download. A null dir is compared against the current working directory.
        String base = (dir == null ? new File("") : dir).getCanonicalPath();
        return file.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /***
     * @getImageByData 获取图片
     * @param ctx 当前的context
     * @param date 图片地址或base64数据
     */
    public File getImageByData(Context ctx, String date) {
        File dirs = new File(ctx.getFilesDir(), "image");
        dirs.mkdirs();
        File file = new File(ctx.getFilesDir(), "image-" + System.currentTimeMillis() + ".png");
        // A valid URL is downloaded with 20-second connect, read and write timeouts. Otherwise,
        // text containing "base64" goes to downloadFileByBase64, and anything else returns null.
        if (URLUtil.isValidUrl(date)) {
            OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            Request req = new Request.Builder().url(date).get().build();
            try {
                // execute blocks the calling thread, so this must not run on the main thread,
                // where Android refuses network access with NetworkOnMainThreadException.
                Response response = client.newCall(req).execute();
                // A non-2xx status gives null.
                if (!response.isSuccessful()) {
                    response.close();
                    return null;
                }
                // The whole body is read into memory and written under a .png name, whatever the
                // content type.
                byte[] bytes = response.body().bytes();
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                sink.write(bytes);
                sink.flush();
                sink.close();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (date.contains("base64")) {
            return downloadFileByBase64(ctx, date);
        }
        return null;
    }

    /***
     * @getMineType 获取minetype格式
     * @param content base64字符串
     */
    public String getMineType(String content) {
        // Example: "data:image/png;base64,AAAA" has "data:" at 0 and the marker at 14, so the
        // substring from 5 to 14 is "image/png". Content must contain both "data:" and ";base64,",
        // or substring throws.
        int start_index = content.indexOf(";base64,");
        int base64_index = content.indexOf("data:");
        return content.substring(base64_index > -1 ? base64_index + 5 : base64_index, start_index);
    }

    /***
     * @getSysMsg 获取系统信息
     */
    @SuppressLint("MissingPermission")
    public void getSysMsg(Activity activity) {
        // A missing service or a SecurityException leaves who as an empty string.
        TelephonyManager phoneMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        if (null != phoneMgr) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = phoneMgr.getImei();
                } else {
                    imei = phoneMgr.getDeviceId();
                }
            } catch (SecurityException e) {
                imei = "";
            }
        }
        // Stays "unknown" only if looking up the app's own package fails.
        String versionName = "unknown";
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // option must already exist; before init it is null and this line throws
        // NullPointerException.
        option.put("who", imei);
        option.put("lineNumber", "unknown");
        option.put("phone", Build.BRAND + Build.MODEL);
        option.put("os", Build.VERSION.RELEASE);
        option.put("version", versionName);
        // If getOption gives null, the stored text is "null".
        option.put("appid", String.valueOf(LoadOption.getOption("app_id")));//获取webview参数
        option.put("channelid", String.valueOf(LoadOption.getOption("channel")));//获取webview参数
        // notifyGank overwrites this type before sending.
        option.put("type", "open");//用户打开应用
        notifyGank(activity);
    }

    /**
     * Must run before anything else uses option. Request code 3303 ties the later permission
     * result to this request.
     */
    public void init(@NonNull Activity activity) {//不能少，千万不能少
        option = new HashMap<>();
        requestPermissions(activity, 3303, new String[]{
                Manifest.permission.READ_PHONE_STATE
        }, data -> {
            // data is the Boolean from requestPermissions, compared here with a boxed true.
            if (data.equals(true)) {
                getSysMsg(activity);
            } else {
                // Results with any other request code are ignored by this listener.
                IApp.Instance.setResult((activity1, requestCode, permissions, grantResults) -> {
                    if (requestCode == 3303) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            getSysMsg(activity);
                        }
                    }
                });
            }
        });
    }

    /***
     * @requestPermissions 请求权限
     * @param requestCode 请求码
     * @param permissions 请求的权限数组
     */
    public void requestPermissions(Activity activity, int requestCode, String[] permissions, final NativeCallBack call) {
        // Before Android 6.0 permissions are granted at install time, so true is reported straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                // At the first missing permission, false is reported and every listed permission
                // is requested together. true is reported only if all are already held, and a
                // later grant reaches the activity, not call.
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    // call runs before the system request is made, so a listener installed by the
                    // callback is in place before any result arrives.
                    call.call(false);
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);//请求权限
                    return;
                }
            }
        }
        call.call(true);
    }

    /***
     * @saveAccount 保存字条成图片
     * @param activity 当前activity
     * @param backCall 返回路径
     */
    public void saveAccount(Activity activity, NativeCallBack backCall, String... content) {
        Bitmap bitmap = createBitmap();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(25);
        paint.setTypeface(Typeface.DEFAULT);
        // Each string is drawn in 25px black at x 20, with baselines at 50, 100 and 150. On the
        // 180-pixel-high image only three lines fit; a fourth baseline at 200 falls outside.
        for (int i = 0; i < content.length; i++) {
            canvas.drawText(content[i], 20, (i + 1) * 50, paint);
        }
        // Request code 400 matches the check in the result listener below.
        requestPermissions(activity, 400, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, (data) -> {
            if (data.equals(true)) {
                // insertImage returns the new item's content URI as text, or null on failure. An
                // empty result ends the method without calling backCall.
                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
                if (!bitmap.isRecycled()) {//判断bitmap没有回收
                    bitmap.recycle(); //回收图片所占的内存
                }
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The content URI is resolved to a file path through the DATA column.
                backCall.call(getRealPathFromURI(activity, Uri.parse(url)));
            } else {
                // A result for code 400 clears the listener; if granted, the whole save is
                // retried. A denial or any other code reports an empty path.
                IApp.Instance.setResult((activity1, requestCode, permissions, grantResults) -> {
                    if (requestCode == 400) {
                        IApp.Instance.setResult(null);
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // The retry redraws the bitmap and asks again; with the permission now
                            // held, it takes the true path.
                            saveAccount(activity, backCall, content);
                        } else {
                            backCall.call("");
                        }
                    } else {
                        backCall.call("");
                    }
                });
            }
        });
    }

    /**
     * @createBitmap 创建白色背景的图片
     */
    private Bitmap createBitmap() {
        // ARGB_8888 uses 4 bytes per pixel: 360 x 180 x 4 = 259,200 bytes.
        Bitmap bitmap = Bitmap.createBitmap(360, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /***
     * @getRealPathFromURI 获取真实路径
     * @param context 当前上下文
     * @param contentUri
     */
    private String getRealPathFromURI(Context context, Uri contentUri) {
        // Returns the DATA column of the first row, or an empty string when the resolver gives no
        // cursor. The cursor is closed on every path, and a missing column makes
        // getColumnIndexOrThrow throw.
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Map<String, String> getSystemMsg() {
        // Returns an empty map rather than null when init has not run.
        if (option == null) return new HashMap<>();
        return option;
    }

    private void notifyGank(@NonNull Activity activity) {
        // FIRST_START defaults to true, so the first report after install is labelled install.
        boolean isFirst = UtilShared.getBoolean(activity, UtilShared.FIRST_START, true);
        NetWork.Instance.doPostNet(new INetWork() {
            @Override
            public Map<String, Object> setData() {
                String url = Config.test.getUrl();//上传信息地址
                // setData runs inside doPostNet before the request is built, so type is set in the
                // shared map just before sending, replacing getSysMsg's value.
                option.put("type", isFirst ? "install" : "open");//用户第一次安装
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                map.put("data", getSystemMsg());
                return map;
            }

            @Override
            public void success(Call call, Response response) throws IOException {
                // After a 200 reply to the install report, the flag is cleared and notifyGank runs
                // again; it now reads false and sends an open report. A first launch therefore
                // sends two posts, and later launches send one. Other statuses and failures change
                // nothing, so an unconfirmed install is reported again on the next run.
                if (response.code() == SUCCESS_CODE) {
                    if (isFirst) {
                        UtilShared.saveBoolean(activity, UtilShared.FIRST_START, false);
                        notifyGank(activity);
                    }
                }
            }

            @Override
            public void fail(Call call, IOException e) {

            }

        });
    }

    /***
     * @shareImage 分享图片
     * @param activity 获取页面
     * @param file 所要分享的图片文件
     */
    public void shareImage(Activity activity, File file) {
        try {
            Uri dataUri;
            // The authority is the package name plus ".file.provider", which must match a
            // FileProvider declared for the app. A file outside its configured paths makes
            // getUriForFile throw, and the catch below handles it.
            dataUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".file.provider", file);
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_STREAM, dataUri);
            it.setType(activity.getContentResolver().getType(dataUri));
            it.addCategory(Intent.CATEGORY_DEFAULT);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The grants let the receiving app open the content URI.
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Intent chooser = Intent.createChooser(it, "分享到：");
            activity.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast goes through runOnUiThread so it works even when shareImage runs off the
            // main thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show());
        }
    }

    /***
     * @saveImageToGallery 保存图片到相册
     * @param context 当前上下文
     * @param file 图片文件
     */
    public boolean saveImageToGallery(Context context, File file) {
        try {
            ContentResolver cr = context.getContentResolver();
            Uri uri = Uri.fromFile(file);
            // Decodes the file into a bitmap and inserts a copy into the media store. false is
            // returned only when the file cannot be read.
            try (InputStream in = cr.openInputStream(uri)) {
                MediaStore.Images.Media.insertImage(cr, BitmapFactory.decodeStream(in), file.getName(), "示例APP保存照片");
            }
            //发送广播刷新媒体库，否则相册不可见
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
