/*
 * Subclasses the SDK WebView to act as the app's web container. init wires things up in order: it
 * builds the shared IWebView, installs MyWebViewClient and MyWebChromeClient, applies the
 * WebSettings and registers a MainPlugin under the JavaScript name MarsAndroid. The callback
 * variant also adds the long-press image menu and a download listener. Downloads ask for storage
 * permission first, then either stream blob URLs back through the bridge as base64 or hand http(s)
 * URLs to DownloadManager.
 */
package com.torsavio.main.webview;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavio.main.IApp;
import com.torsavio.main.util.NativeUtil;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.menu.MenuDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class MyWebView extends WebView {

    /**
     * Set by init and cleared by destroy; methods that read it, such as downloadFile, need init to
     * have run first.
     */
    private IWebView iWebView;
    private static final String TAG = MyWebView.class.getSimpleName();


    /**
     * Any URL containing this prefix gets an extra Referer header in loadUrl.
     */
    public final String WX_PAY_URL = "https://wx.tenpay.com";

    /**
     * Only long presses on image hit types open the two-item menu; other types return false so the
     * default long-press handling still runs. The chosen position indexes the list, where 0 saves
     * and 1 shares.
     */
    private void listener(Activity activity) {
        setOnLongClickListener(v -> {
            HitTestResult result = getHitTestResult();
            if (result.getType() == HitTestResult.IMAGE_TYPE || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            }else{
                return false;
            }
            //长按事件

            ArrayList<String> list = new ArrayList<>();
            list.add("保存图片到本地");
            list.add("分享图片");
            new MenuDialog
                    (activity, list, (position) -> {
                        // The image behind getExtra is fetched on a new thread, and every Toast or
                        // share call goes back through runOnUiThread.
                        new Thread(() -> {
                            String extra = result.getExtra();
                            NativeUtil nativeUtil = NativeUtil.Instance;

                            File file = nativeUtil.getImageByData(getContext(), extra);
                            if (file == null) {
                                activity.runOnUiThread(() -> Toast.makeText(activity, "照片保存失败", Toast.LENGTH_SHORT).show());
                                return;
                            }

                            switch (position) {
                                case 0:
                                    boolean b = nativeUtil.saveImageToGallery(getContext(), file);
                                    activity.runOnUiThread(() -> {
                                        if (b) {
                                            Toast.makeText(activity, "照片保存到相册", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, "照片保存失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Only the save branch deletes the fetched file; the share
                                    // branch leaves it in place.
                                    file.delete();
                                    break;
                                case 1:
                                    activity.runOnUiThread(() -> nativeUtil.shareImage(activity, file));
                                    break;
                            }
                        }).start();
                    }).show();
            return true;
        });
    }

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Blanks the content and clears history while the view is still alive, then detaches it and
     * calls destroy() last. getParent() must be a ViewGroup at this point, or the cast fails.
     */
    public void closeWebView() {
        //加载空白页
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        ((ViewGroup) getParent()).removeView(MyWebView.this);
        removeAllViews();
        destroy();
        if (this.iWebView != null) {
            this.iWebView = null;
        }
    }

    /**
     * Enables JavaScript, file access, zoom, a wide viewport, multiple windows, an app cache under
     * a 'mars' folder on external storage, and database and DOM storage. It also appends
     * '-MarsWebAndroid' to the existing user agent string.
     */
    private void initWebViewSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);


        //布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);

        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + "-MarsWebAndroid");
        //使用缓存
        webSettings.setAppCacheEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(0);
        //设置缓存地址
        String appCacheDir =
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/mars";
        webSettings.setAppCachePath(appCacheDir);
        //设置缓存大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        //支持数据库
        webSettings.setDatabaseEnabled(true);
        //DOM 设置支持
        webSettings.setDomStorageEnabled(true);
        //支持定位
        webSettings.setGeolocationEnabled(true);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    /**
     * Minimal setup without a WebViewCallback, long-press menu or download listener. Call it
     * before loading a page so the MarsAndroid object exists when that page runs.
     */
    public void init(AppCompatActivity activity) {
        iWebView = new IWebView(activity, this, null);
        setWebContentsDebuggingEnabled(LoadOption.isDebug);

        //设置WebViewClient
        setWebViewClient(new MyWebViewClient(iWebView));
        setWebChromeClient(new MyWebChromeClient(iWebView));
        //设置WebSettings
        initWebViewSettings();

        // Exposed to pages as window.MarsAndroid; the blob download script in downloadFile calls
        // MarsAndroid.download through it.
        this.addJavascriptInterface(new MainPlugin(iWebView), "MarsAndroid");

    }




    /**
     * Only this two-argument overload adds the header, and when the URL matches,
     * additionalHttpHeaders must be a non-null mutable map because put is called on it.
     */
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null && url.contains(WX_PAY_URL)) {
            //微信支付，要添加Referer头
            Log.e(TAG, "loadUrl:微信支付" + url);
            additionalHttpHeaders.put("Referer", "https://pay.example");
        }

        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Full setup used when the host wants progress callbacks: the same steps as init(activity),
     * plus the long-press menu and the download listener.
     */
    public void init(AppCompatActivity activity, WebViewCallback callback) {
        iWebView = new IWebView(activity, this, callback);
        WebView.setWebContentsDebuggingEnabled(LoadOption.isDebug);

        //设置WebViewClient
        this.setWebViewClient(new MyWebViewClient(iWebView));

        this.setWebChromeClient(new MyWebChromeClient(iWebView));
        //设置WebSettings
        initWebViewSettings();
        //javascript调用Android代码

        this.addJavascriptInterface(new MainPlugin(iWebView), "MarsAndroid");

        listener(activity);

        this.setDownloadListener((url, contentDisposition, mimetype, userAgent, contentLength) -> {
            //申请存储权限后下载文件
            NativeUtil.Instance.requestPermissions(iWebView.getActivity(), 3302, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, (hasPermission) -> {
                // When the permission is not held yet, the download waits for IApp's result hook,
                // which checks for the same request code 3302 and a granted first result; when it
                // is already held, the download starts at once.
                if (hasPermission.equals(false)) {

                    //没有权限
                    IApp.Instance.setResult((resultActivity, requestCode, permissions, grantResults) -> {
                        //授权回调
                        if (requestCode == 3302) {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                //下载文件
                                downloadFile(url, contentDisposition, mimetype);
                            }
                        }

                    });
                } else {
                    //有权限了
                    Log.e(TAG, "init: 有权限了");
                    //下载文件
                    downloadFile(url, contentDisposition, mimetype);
                }

            });
            // Runs as soon as the permission request starts, without waiting for its outcome, so
            // the host activity's back handling fires for every download the page starts.
            activity.onBackPressed();
        });
    }

    /**
     * A blob: URL exists only inside the page, so a script is injected that fetches the blob,
     * reads it as a data URL and passes it to MarsAndroid.download with the 'download//:' prefix.
     * http and https URLs go to DownloadManager, and any other scheme is ignored.
     */
    private void downloadFile(String url, String contentDisposition, String mimeType) {
        if (url.startsWith("blob")) {
            //检测到本地文件，将其转换为base64编码
            String js = "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + url + "', true);" +
                    "xhr.setRequestHeader('Content-type','" + mimeType + "');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobPdf = xhr.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobPdf);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            MarsAndroid.download('download//:'+base64data);" +
                    "        }" +
                    "    }else{" +
                    "     console.log(this.status,'我失败了')" +
                    "    }" +
                    "};" +
                    "xhr.send();";

            this.loadUrl(js);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // The file name is guessed from the URL, Content-Disposition and MIME type, and the
            // file is saved in the public Downloads directory; the notification is shown while the
            // download runs and after it completes.
            post(() -> {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.trim()));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setAllowedOverMetered(true);
                request.setVisibleInDownloadsUi(true);
                request.setAllowedOverRoaming(true);
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                Log.e("fileName:{}", fileName);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager downManager = (DownloadManager) iWebView.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                long downId = downManager.enqueue(request);
                Toast.makeText(getContext(), "文件已开始下载，请到通知栏查看", Toast.LENGTH_SHORT).show();
                Log.e("downloadId:{}", downId + "");
            });
        }
    }

    /**
     * Inserts the bitmap into the MediaStore image collection with the title 'Title' and parses
     * the returned string into a content URI.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * iWebView is cleared before super.destroy(), so later code that goes through this view finds
     * no IWebView; closeWebView also reaches this method.
     */
    @Override
    public void destroy() {
        this.iWebView = null;
        super.destroy();

    }

    /**
     * In debug mode, labels the rendering engine as 'X5 Core' when the SDK extension is present
     * and 'Sys Core' otherwise. The label is drawn after the children so it sits on top, and
     * save/restore leaves the canvas state unchanged for later drawing.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawChild = super.drawChild(canvas, child, drawingTime);
        if (LoadOption.isDebug) {
            canvas.save();
            Paint paint = new Paint();
            paint.setColor(0x7fff0000);
            paint.setTextSize(24.f);
            paint.setAntiAlias(true);
            if (getX5WebViewExtension() != null) {
                canvas.drawText("X5 Core", 10, 50, paint);
            } else {
                canvas.drawText("Sys Core", 10, 50, paint);
            }
            canvas.restore();
        }
        return drawChild;
    }
}
