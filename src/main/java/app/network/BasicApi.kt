/*
 * Declares Retrofit endpoints for basic lookup data: fuzzy port and terminal search, news, areas,
 * app versions, vessels and VLS materials. Every method returns a raw Call<ResponseBody>, so
 * callers execute it and parse the JSON themselves. Each query map entry becomes one URL query
 * parameter.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit implements this interface at runtime and converts the map values (String, Int or Long)
 * to query text. getVesselList is a POST without a body, and listVlsMaterials sits under api/vls
 * rather than api/basic.
 */
interface BasicApi {

    /**
     * 根据名称模糊查找港口列表
     */
    @GET("api/basic/fuzzySearchPort")
    fun fuzzySearchPort(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 根据名称模糊查找码头列表
     */
    @GET("api/basic/fuzzySearchTerminal")
    fun fuzzySearchTerminal(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取消息列表
     */
    @GET("api/basic/getNewsList")
    fun getNewsList(@QueryMap data: Map<String, Int>): Call<ResponseBody>


    /**
     * 确认船体结构
     */
    @GET("api/basic/confirmVesselStructure")
    fun confirmVesselStructure(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取地区列表
     */
    @GET("api/basic/getAreaList")
    fun getAreaList(@QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 获取版本列表
     */
    @GET("api/basic/getVersionList")
    fun getVersionList(@QueryMap data: Map<String, Int>): Call<ResponseBody>


    /**
     * 获取最新版本号
     */
    @GET("api/basic/getNewVersion")
    fun getNewVersion(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取船列表
     */
    @POST("api/basic/getVesselList")
    fun getVesselList(): Call<ResponseBody>


    /**
     * 获取船信息
     */
    @GET("api/basic/getVesselInfo")
    fun getVesselInfo(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取VLS物料列表
     */
    @GET("api/vls/listVlsMaterials")
    fun listVlsMaterials(): Call<ResponseBody>
}
