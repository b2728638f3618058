/*
 * Declares report endpoints whose path prefix is chosen per call: the type argument fills {type},
 * so type "vds" turns api/{type}/getReport into api/vds/getReport, and the remaining filters go in
 * the query map.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ReportApi {


    /**
     * 获取报告
     */
    @GET("api/{type}/getReport")
    fun getReport(@Path("type") type: String, @QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取报告配置列表
     */
    @GET("api/{type}/listReportConfig")
    fun listReportConfig(@Path("type") type: String, @QueryMap data: Map<String, String>): Call<ResponseBody>
}
