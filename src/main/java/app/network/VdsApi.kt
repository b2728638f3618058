/*
 * Declares Retrofit endpoints under api/vds for stowage data: groups, per-PL and overall data,
 * time streams, initialization and starting a task. All of them are GETs with query maps,
 * including delete, initialize and start.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Several methods require a HashMap rather than any Map, so callers must build a HashMap for
 * delGroup, getPlEvlelinData, initEvlelinData and startTask.
 */
interface VdsApi {

    /**
     * 删除组合
     */
    @GET("api/vds/delGroup")
    fun delGroup(@QueryMap data: HashMap<String, String>): Call<ResponseBody>


    /**
     * 获取PL积载数据
     */
    @GET("api/vds/getPlEvlelinData")
    fun getPlEvlelinData(@QueryMap data: HashMap<String, Long>): Call<ResponseBody>


    /**
     * 获取积载数据
     */
    @GET("api/vds/getEvlelinData")
    fun getEvlelinData(@QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 获取组合信息
     */
    @GET("api/vds/getGroup")
    fun getGroup(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 初始化积载数据
     */
    @GET("api/vds/initEvlelinData")
    fun initEvlelinData(@QueryMap data: HashMap<String, Long>): Call<ResponseBody>


    /**
     * 获取时间序列数据
     */
    @GET("api/vds/getTimeStream")
    fun getTimeStream(@QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 开始任务
     */
    @GET("api/vds/startTask")
    fun startTask(@QueryMap data: HashMap<String, Long>): Call<ResponseBody>
}
