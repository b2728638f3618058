/*
 * Sends requests described by an INetWork through one shared OkHttp client. Each send method first
 * calls setData for a map holding "url" and "data". It then builds a GET query, a form POST, or a
 * form POST carrying a JSON array, and enqueues it. getCallback routes the asynchronous outcome
 * back to the same INetWork's success or fail on an OkHttp worker thread.
 */
package com.torsavio.main.util;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public enum NetWork {

    Instance;

    /**
     * One client is reused by every request, so they share its connection pool and thread pool.
     */
    private OkHttpClient client = new OkHttpClient();

    //OkHttpClient doGet
    public void doGetNet(INetWork net) {
        Map<String, Object> map = net.setData();//NetWork接口设置数据
        String url = (String) map.get("url");
        // The casts are unchecked, so a wrong value type shows up later as ClassCastException. A
        // missing "data" entry throws NullPointerException at keySet.
        Map<String, String> data = (Map<String, String>) map.get("data");
        StringBuilder methodUrl = new StringBuilder(url);
        methodUrl.append("?");//拼接methodUrl
        Set<String> keySet = data.keySet();
        for (String key : keySet) {
            methodUrl.append(key);
            methodUrl.append("=");
            methodUrl.append(Uri.encode(data.get(key)));
            methodUrl.append("&");
        }
        //默认为Get
        Request request = new Request.Builder()
                .url(methodUrl.toString())
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(getCallback(net));
    }

    public void doPostNet(INetWork net) {
        Map<String, Object> map = net.setData();//NetWork接口设置数据
        String url = (String) map.get("url");
        Map<String, String> data = (Map<String, String>) map.get("data");
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Set<String> keySet = data.keySet();
        for (String key : keySet) {
            // Each entry becomes one form field; FormBody percent-encodes names and values.
            formBodyBuilder.add(key, data.get(key));
        }
        FormBody formBody = formBodyBuilder.build();
        //默认为get请求，设置为Post请求
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(getCallback(net));
    }

    public void doPostNetCrash(INetWork net) {
        Map<String, Object> map = net.setData();//INetWork接口设置数据
        String url = (String) map.get("url");
        // data must be a list of row maps, such as the list SQLHelper.getAllCrash returns. Each
        // row becomes a JSON object, and the whole array is sent as the text of one form field
        // named data.
        ArrayList<Map<String, String>> data = (ArrayList<Map<String, String>>) map.get("data");
        JSONArray array = new JSONArray();
        for (Map<String, String> value : data) {
            array.put(new JSONObject(value));
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("data", array.toString());
        FormBody formBody = formBodyBuilder.build();
        //默认为get请求，设置为Post请求
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(getCallback(net));
    }

    /**
     * Adapts OkHttp's callback to INetWork. Both methods run on an OkHttp background thread, so
     * implementations must switch threads before touching views. The response is handed over open,
     * and success is responsible for reading or closing it.
     */
    public Callback getCallback(INetWork net) {
        return new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                net.fail(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                net.success(call, response);
            }
        };
    }

}
