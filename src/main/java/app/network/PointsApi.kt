/*
 * Declares Retrofit endpoints for reading the remaining points balance and the points usage
 * history, which takes integer query parameters.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PointsApi {
    /**
     * 获取剩余积分
     */
    @GET("api/svasPoints/remainingPoints")
    fun remainingPoints(): Call<ResponseBody>

    /**
     * 获取积分使用记录
     */
    @GET("api/svasPoints/listUseRecord")
    fun listUseRecord(@QueryMap data: Map<String, Int>): Call<ResponseBody>
}
