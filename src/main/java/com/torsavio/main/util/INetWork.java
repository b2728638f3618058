/*
 * Callback contract for NetWork: setData supplies a request's url and data map, then success or
 * fail receives the outcome.
 */
package com.torsavio.main.util;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public interface INetWork {

    //设置url,params
    Map<String,Object> setData();

    void success(Call call, Response response) throws IOException;

    void fail(Call call, IOException e);
}
