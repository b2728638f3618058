/*
 * Bridges JavaScript calls to native plugins. exec takes a JSON array of callback id, service
 * name, action and parameter string, finds or reflectively creates the WebPlugin for that service,
 * and invokes the action with the callback id and the parsed parameters. download saves base64
 * data pushed from the page, and util handles a few built-in actions directly. Live plugins are
 * cached in map, which starts with the fixed basic plugin, while classMap from LoadOption supplies
 * class names for the other services.
 */
package com.torsavio.main.webview;

import android.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.torsavio.main.BasicPlugin;
import com.torsavio.main.jsbridge.JSUtil;
import com.torsavio.main.jsbridge.WebPlugin;
import com.torsavio.main.util.NativeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPlugin extends WebPlugin {

    private IWebView webView;

    private Map<String, String> classMap = null;
    /**
     * Maps each service name to its live plugin; entries are added on first use, so each service
     * is instantiated at most once per MainPlugin.
     */
    private Map<String, WebPlugin> map = null;

    public MainPlugin(IWebView webView) {
        super(webView);
        this.webView = webView;
        classMap = LoadOption.getClassMap(webView.getActivity());
        map = new HashMap<>();
        //插件管理写死，只有这个写死
        WebPlugin basicPlugin = new BasicPlugin(webView);
        map.put("basic", basicPlugin);
    }

    private void convertBase64StringToFile(String base64, String fileName) throws IOException {
        String time = DateFormat.getDateTimeInstance().format(new Date());
        File file = new File(webView.getActivity().getFilesDir(), "YourFileName_" + time + "_.zip");
        // Decoding starts after the 'base64,' marker of a data URL: for 'data:x;base64,QUJD',
        // indexOf finds the marker and adding its 7 characters starts the substring at 'QUJD'.
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf("base64,") + 7), Base64.DEFAULT);
        FileOutputStream stream = new FileOutputStream(file, false);
        stream.write(bytes);
        stream.flush();
    }

    /**
     * Accepts only messages that carry the 'download//:' prefix and returns silently for anything
     * else. Toasts are posted with runOnUiThread because this method can be called on the
     * JavaScript bridge thread.
     */
    @JavascriptInterface
    public void download(String url) {
        if (!url.startsWith("download//:")) {
            return;
        }
        // The prefix 'download//:' is 11 characters long, so substring(11) leaves the data URL
        // that the page built with FileReader.readAsDataURL.
        String content = url.substring(11);
        NativeUtil nativeUtil = NativeUtil.Instance;
        File file = nativeUtil.downloadFileByBase64(webView.getActivity(), content);
        // Files with a MIME type containing 'image' are also copied to the gallery; any other type
        // stays where downloadFileByBase64 wrote it.
        if (nativeUtil.getMineType(content).contains("image")) {
            nativeUtil.saveImageToGallery(webView.getActivity(), file);
            webView.getActivity().runOnUiThread(() -> Toast.makeText(webView.getActivity(), "保存相册成功", Toast.LENGTH_SHORT).show());
        } else {
            webView.getActivity().runOnUiThread(() -> Toast.makeText(webView.getActivity(), "文件已保存在download下载目录", Toast.LENGTH_SHORT).show());
        }

    }

    /**
     * Returns the action's result as a string only for synchronous calls; every other path returns
     * an empty string.
     */
    @JavascriptInterface
    public String exec(String parameterMap) {
        String service = null;
        String action = null;
        String callbackId = null;
        String methodParams = null;
        JSONObject params = null;
        try {
            // Example: ['42','basic','run','{"a":1}'] gives callbackId 42, service basic, action
            // run and params {a:1}. optString returns an empty string for a missing slot, so an
            // absent fourth element yields empty params, and a parse failure only logs.
            JSONArray jsonArray = new JSONArray(parameterMap);
            callbackId = jsonArray.optString(0);
            service = jsonArray.optString(1);
            action = jsonArray.optString(2);
            methodParams = jsonArray.optString(3);//参数
            if (methodParams != null && !methodParams.isEmpty()) {
                params = new JSONObject(methodParams);
            } else {
                params = new JSONObject();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Lookup order is the cached instance first, then a class named in plugin.xml, which must
        // declare a constructor taking IWebView; an unknown service shows the missing-module
        // dialog and returns an empty string.
        WebPlugin plugin = map.get(service);
        if (plugin == null) {
            if (classMap.containsKey(service)) {
                try {
                    Class<?> aClass = Class.forName(classMap.get(service));
                    Constructor<?> constructor = aClass.getDeclaredConstructor(IWebView.class);
                    // The new instance is cached so later calls to the same service reuse it and
                    // any state it holds.
                    plugin = (WebPlugin) constructor.newInstance(webView);
                    map.put(service, plugin);
                } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
                    // Creation errors are passed to JSUtil.execute with the caller's callback id
                    // and return an empty string without trying the action.
                    JSUtil.execute(webView, "Class实例创建失败", callbackId, true, false);
                    return "";
                } catch (ClassNotFoundException e) {
                    JSUtil.execute(webView, "初始化Class失败", callbackId, true, false);
                    return "";
                }
            }else{
                showTip(service);
                return "";
            }

        }

        //执行
        try {
            // The action must be declared directly on the plugin's own class with parameters
            // (String, JSONObject); getDeclaredMethod does not find inherited methods.
            Method method = plugin.getClass().getDeclaredMethod(action, String.class, JSONObject.class);
            Object result = method.invoke(plugin, callbackId, params);
            // Only the callback id 'sync' returns a non-null result to the caller, which
            // MyWebChromeClient hands back as the prompt's value; other ids get an empty string
            // here.
            if ("sync".equals(callbackId)) {
                if (result != null) return result.toString();
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            JSUtil.execute(webView, "方法调用失败", callbackId, true, false);
            e.printStackTrace();
        }

        return "";
    }

    private void showTip(String service){
        new AlertDialog.Builder(webView.getActivity()).setTitle("缺少组件"
        ).setMessage("缺少模块"+service
        ).setNegativeButton("确定", null).create().show();
    }

    /**
     * Dispatches built-in actions from a JSON array of callback id, action name and parameter
     * object, without the plugin lookup that exec uses.
     */
    @JavascriptInterface
    public void util(String parameterMap) {
        String action = null;
        String callbackId = null;
        JSONObject params = null;
        try {
            JSONArray jsonArray = new JSONArray(parameterMap);
            callbackId = jsonArray.optString(0);
            action = jsonArray.optString(1);
            params = jsonArray.optJSONObject(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.d("MainPlugin", "执行方法-->" + action);

        // optString never returns null, so this guard fires only when the array failed to parse
        // and action kept its initial value.
        if (action == null) return;

        switch (action) {
            case "canLogin": {
                //获取可登录的app列表
                JSONArray content = params.optJSONArray("content");
                // Passes the candidate list from params.content to NativeUtil.canLogin and sends
                // back the filtered array it returns.
                JSONArray canLogin = NativeUtil.Instance.canLogin(content, webView.getActivity());
                JSUtil.execute(webView, JSUtil.putObject(0, canLogin), callbackId, true, true);
                break;
            }
            case "saveAccount": {
                // Turns the content array into plain strings: ["a","b"] becomes [a,b] once quotes
                // are removed, trimming the brackets leaves a,b, and splitting gives {a, b}.
                String str = params.optJSONArray("content").toString();
                str = str.replaceAll("\"","");
                String[] split = str.substring(1, str.length() - 1).split(",");
                // Copied into an effectively final local so the lambda can capture it, because
                // callbackId is reassigned inside the try block above.
                String id = callbackId;
                NativeUtil.Instance.saveAccount(webView.getActivity(), (success) -> JSUtil.execute(webView, String.valueOf(success), id, true, true), split);
                break;
            }
            case "debug": {
                // loadUrl is posted to the WebView rather than called directly, because util runs
                // on the JavaScript bridge thread.
                webView.getWebView().post(() -> webView.getWebView().loadUrl("http://debugx5.qq.com"));
                break;
            }
            case "openUrl": {
                String url = params.optString("url");
                webView.getWebView().post(() -> webView.getWebView().loadUrl(url));
                break;
            }
            case "getToken": {

                break;
            }
            default:
                JSUtil.execute(webView, "No Method!!!", callbackId, true, false);
                break;
        }

    }

}
