/*
 * Declares the Retrofit endpoints for grouping, board, stowage-rate, pallet and timing data under
 * the LPS task. Every method returns a raw Call of ResponseBody, so parsing is left to the caller
 * (LpsNet). Parameters go in the query string, except getEvlelinData, which sends its map as the
 * POST body.
 */
package app.lps.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LpsApi {
    //删除组
    @GET("task/lps/delGroup")
    fun delGroup(@QueryMap data:HashMap<String,String>)
            :Call<ResponseBody>

    //获取板结信息
    @GET("task/lps/getPlEvlelinData")
    fun getPlEvlelinData(@QueryMap data:HashMap<String,Long>)
            :Call<ResponseBody>

//    获取积载率信息
    @POST("task/lps/getEvlelinData")
    fun getEvlelinData(@Body map: Map<String, Long>):Call<ResponseBody>

    /**
     * Called with a taskId-only map; the reply is read as a JSON array of groups.
     */
    @GET("task/lps/getGroup")
    fun getGroup(@QueryMap map: Map<String, Long>):Call<ResponseBody>

//    获得托盘信息组装计算
    @GET("/task/lps/listPl")
    fun listPl(@QueryMap map: Map<String, Long>)
            :Call<ResponseBody>

//获取计时信息
    @GET("task/lps/getTimeLog")
    fun getTimeLog(@QueryMap map: Map<String, Long>)
            : Call<ResponseBody>

}
