/*
 * Declares Retrofit endpoints for fetching object-storage credentials and the OCR configuration,
 * both returning raw response bodies.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FileApi {
    /**
     * 获取服务器OSS帐号
     */
    @POST("api/file/getOSSToken")
    fun getOSSToken(): Call<ResponseBody>

    @GET("api/file/getOcrConfig")
    fun getOcrConfig(@QueryMap data: Map<String, Boolean>): Call<ResponseBody>
}
