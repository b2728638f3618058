/*
 * Declares the Retrofit endpoints for tasks, packing lists (PL), their details and images, and
 * date reports. Methods that take a type argument insert it into the path, so one declaration
 * serves several prefixes: type "vds" turns api/{type}/listPl into api/vds/listPl. Ids travel as
 * Long query values, while searches and task lookups use String maps. Paths fall under task/index,
 * api/task/v2, api/mms, api/cgi, api/sysUserTask and the typed api/{type} roots.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The three POST methods, getDateReport, getImages and addTask, send their map as a request body
 * serialized by the converter registered with Retrofit. Every other method is a GET whose map
 * becomes query parameters, including the deletions and reverts.
 */
interface TaskApi {

    /**
     * 获取PL图片列表
     */
    @GET("api/cgi/listPlPicture")
    fun listPlPicture(@QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 开始任务
     */
    @GET("task/index/startTask")
    fun startTask(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取PL详情
     */
    @GET("api/task/getPlInfo")
    fun getPlInfo(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 完成任务
     */
    @GET("api/task/v2/finishTask")
    fun finishTask(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取日期报告
     */
    @POST("api/mms/getDateReport")
    fun getDateReport(@Body data: Map<String, String>): Call<ResponseBody>


    /**
     * 查询任务
     */
    @GET("api/task/v2/searchTask")
    fun searchTask(@QueryMap data: Map<String, String>): Call<ResponseBody>

    /**
     * 获取图片
     */
    @POST("api/mms/getImages")
    fun getImages(@Body data: Map<String, Long>): Call<ResponseBody>


    /**
     * 查询详情
     */
    @GET("api/task/v2/searchDetail")
    fun searchDetail(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取Pl明细
     */
    @GET("api/{type}/getPackListDetail")
    fun getPackListDetail(@Path("type") type: String, @QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 删除任务
     */
    @GET("task/index/delTask")
    fun delTask(@QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 添加任务
     */
    @POST("task/index/addTask")
    fun addTask(@Body data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取Pl列表
     */
    @GET("api/{type}/listPl")
    fun listPl(@Path("type") type: String, @QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 删除明细项
     */
    @GET("api/{type}/delDetail")
    fun delDetail(@Path("type") type: String, @QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 获取任务信息
     */
    @GET("task/index/getTaskInfo")
    fun getTaskInfo(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 人员关联某个公司
     */
    @GET("api/sysUserTask/userCompanyBind")
    fun userCompanyBind(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 查询pl
     */
    @GET("api/task/v2/searchPl")
    fun searchPl(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 分页查询任务列表
     */
    @GET("task/index/listTaskByPage")
    fun listTaskByPage(@QueryMap data: Map<String, Int>): Call<ResponseBody>


    /**
     * 删除Pl
     */
    @GET("api/{type}/delPl")
    fun delPl(@Path("type") type: String, @QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 还原明细
     */
    @GET("api/{type}/revertDetail")
    fun revertDetail(@Path("type") type: String, @QueryMap data: Map<String, Long>): Call<ResponseBody>
}
