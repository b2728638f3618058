/*
 * Builds the JSON envelopes that native code hands back to page scripts, and fires simple
 * asynchronous GET requests. putObject and stringToJSONObject wrap a status code and a payload as
 * {code, msg}. The execute overloads wrap a payload with a callback id and close and success
 * flags, then pass it to the page's global callJS function on the web view's thread. doGetNet
 * stands apart from the rest: it queues a request whose outcome goes straight to the caller's
 * OkHttp callback.
 */
package com.torsavio.main.jsbridge;

import com.torsavio.main.webview.IWebView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * @JsUtils js与本地交互工具类型
 * @putObject 添加object数据
 */
public class JSUtil {

    public static final boolean OK = true;
    public static final boolean ERROR = false;

    /***
     * @doGetNet 异步Get请求
     * @param url 访问的url
     * @param callback 结果
     */
    public static void doGetNet(String url, Callback callback) {
        // A new client is built on each call, so nothing is shared with other requests. The
        // callback runs on an OkHttp worker thread, not the UI thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    /***
     * @execute 调用js方法
     * @param webView 调用js的webview
     * @param content js回调主体内容 必须为json
     * @param callbackId 调用id
     * @param isClose 是否关闭窗口
     * @param callSuccess 是否调用成功
     */
    public static void execute(final IWebView webView, final JSONObject content, final String callbackId, final boolean isClose, final boolean callSuccess) {
        // Posting queues the work on the UI thread, which evaluateJavascript requires, so execute
        // may be called from any thread, such as an OkHttp callback.
        webView.getWebView().post(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                // If a put fails, the exception is only printed and the script is still called
                // with the keys that were set.
                jsonObject.put("callbackId", callbackId);
                jsonObject.put("isClose", isClose);
                jsonObject.put("callSuccess", callSuccess);
                jsonObject.put("content", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The envelope's JSON text is spliced in as an object literal, e.g.
            // callJS({"callbackId":"7","isClose":false,"callSuccess":true,"content":{...}}). The
            // script's return value is ignored.
            webView.getWebView().evaluateJavascript("javascript:callJS(" + jsonObject + ")", value -> {});
        });
    }

    /***
     * @execute 调用js方法
     * @param webView 调用js的webview
     * @param content js回调主体内容 必须为String
     * @param callbackId 调用id
     * @param isClose 是否关闭窗口
     * @param callSuccess 是否调用成功
     */
    public static void execute(final IWebView webView, final String content, final String callbackId, final boolean isClose, final boolean callSuccess) {
        webView.getWebView().post(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("callbackId", callbackId);
                jsonObject.put("isClose", isClose);
                jsonObject.put("callSuccess", callSuccess);
                // Here content is stored as a JSON string, so the page receives quoted text rather
                // than a nested object.
                jsonObject.put("content", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.getWebView().evaluateJavascript("javascript:callJS(" + jsonObject.toString() + ")", value -> {});
        });
    }

    /***
     * @putObject 添加信息
     * @param code 状态码
     * @param value 存入的值
     */
    public static JSONObject putObject(int code, Object value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            // A String value is handed to stringToJSONObject, so JSON text becomes a nested
            // object, and the partly built jsonObject here is dropped. Any other value goes into
            // msg as it is.
            if (value instanceof String) return stringToJSONObject(code, (String) value);
            jsonObject.put("msg", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /***
     * @stringToJSONObject 将string转化为JSONObject，无法解析时存入原字符串
     * @param code 状态码
     * @param value 待转换的字符串
     */
    public static JSONObject stringToJSONObject(int code, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            // Example: the value {"a":1} gives {"code":c,"msg":{"a":1}}. The value hello fails to
            // parse and goes to the catch, giving msg "hello". Array text such as [1] also fails
            // here and is kept as plain text.
            jsonObject.put("msg", new JSONObject(value));
        } catch (JSONException e) {
            try {
                // The fallback keeps the raw text, so the caller still gets a msg entry.
                jsonObject.putOpt("msg", value);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return jsonObject;
    }

}
