/*
 * Declares Retrofit endpoints for accounts: login by password, verification code or WeChat,
 * binding a phone or email, updating the profile and password, fetching user info and bound
 * companies, and switching the active body. Credentials and profile changes go in POST bodies,
 * while lookups, the verification code request and switchBody use GET.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The POST methods take Map<String, String> bodies, so any numeric field must be sent as text;
 * switchBody alone takes Long query values.
 */
interface UserApi {
    /**
     * 切换主体
     */
    @GET("api/user/v2/switchBody")
    fun switchBody(@QueryMap data: Map<String, Long>): Call<ResponseBody>


    /**
     * 微信登录
     */
    @POST("api/v2/weChatLogin")
    fun weChatLogin(@Body data: Map<String, String>): Call<ResponseBody>

    /**
     * 设置email账号
     */
    @POST("api/user/setemail")
    fun setEmail(@Body data: Map<String, String>): Call<ResponseBody>

    /**
     * 微信绑定手机
     */
    @POST("api/v2/weChatBindPhone")
    fun weChatBindPhone(@Body data: Map<String, String>): Call<ResponseBody>

    /**
     * 更新用户信息
     */
    @POST("api/user/v2/updateUserInfo")
    fun updateUserInfo(@Body data: Map<String, String>): Call<ResponseBody>

    /**
     * 获取用户个人信息
     */
    @GET("api/user/v2/getUserInfo")
    fun getUserInfo(): Call<ResponseBody>


    /**
     * 获取验证码
     */
    @GET("api/v2/getVerificationCode")
    fun getVerificationCode(@QueryMap data: Map<String, String>): Call<ResponseBody>

    /**
     * 获取已绑定的公司列表
     */
    @GET("api/company/listBindCompany")
    fun listBindCompany(): Call<ResponseBody>


    /**
     * 更改登录密码
     */
    @POST("api/v2/updatePasswd")
    fun updatePasswd(@Body data: Map<String, String>): Call<ResponseBody>


    /**
     * 使用密码登录
     */
    @POST("api/v2/pwdLogin")
    fun pwdLogin(@Body data: Map<String, String>): Call<ResponseBody>


    /**
     * 验证码登录
     */
    @POST("api/v2/vCodeLogin")
    fun vCodeLogin(@Body data: Map<String, String>): Call<ResponseBody>
}
