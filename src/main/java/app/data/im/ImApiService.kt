/*
 * Declares the Retrofit endpoints for the chat backend. Each method returns an unexecuted Call of
 * raw ResponseBody, so callers must run it and parse the body themselves. GET methods send their
 * map as query parameters, while POST methods send it as a serialized request body.
 */
package app.data.im

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ImApiService {

    @GET("api/im/getToken")
    fun getToken(): Call<ResponseBody>

    /**
     * 获取群组信息
     */
    @GET("api/im/getGroupInfo")
    fun getGroupInfo(@QueryMap params: Map<String, String>): Call<ResponseBody>

    /**
     * 获取群组信息
     */
    @POST("api/im/getGroupInfoByTask")
    fun getGroupInfoByTask(@Body data: Map<String, String>): Call<ResponseBody>

    /**
     * Like getGroupInfoByTask, this method sends its map as a POST body, so how the map is
     * serialized depends on the converter the Retrofit instance is built with.
     */
    @POST("api/im/create")
    fun createConversation(@Body data: Map<String, String>): Call<ResponseBody>

    /**
     * 退群
     */
    @GET("api/im/quitGroupByUser")
    fun quitGroupByUser(@QueryMap params: Map<String, String>): Call<ResponseBody>

    /**
     * 踢出群聊
     */
    @GET("api/im/quitGroupByPl")
    fun quitGroupByPl(@QueryMap params: Map<String, String>): Call<ResponseBody>

    /**
     * 管理群聊名称
     */
    @GET("api/im/editGroupName")
    fun editGroupName(@QueryMap params: Map<String, String>): Call<ResponseBody>

    /**
     * 群成员列表，批量获取
     */
    @GET("api/im/listUserInfo")
    fun listUserInfo(@QueryMap params: Map<String, String>): Call<ResponseBody>

    /**
     * 获取群成员列表
     */
    @GET("api/im/v2/listUserInfo")
    fun listUserInfoV2(@QueryMap params: Map<String, String>): Call<ResponseBody>

    /**
     * This one endpoint sits under the photo path rather than the im path, and sends a single
     * actionId query parameter.
     */
    @GET("api/photo/v2/listPhotosByActionId")
    fun listPhotosByActionId(@Query("actionId") actionId: Long): Call<ResponseBody>

}
