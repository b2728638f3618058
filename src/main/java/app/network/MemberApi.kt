package app.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Task member endpoints. Removal is a GET with its parameters in the query. Adding and updating
 * members go through Net.postJsonSync in MemberNet instead.
 */
interface MemberApi {

    /**
     * 获取当前登录人所在公司的员工列表
     */
    @GET("api/employee/listSelfCompanyEmp")
    fun listSelfCompanyEmp(): Call<ResponseBody>


    /**
     * 获取自己任务权限
     */
    @GET("api/sysUserTask/getSelfTaskAuthority")
    fun getSelfTaskAuthority(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 获取任务成员列表
     */
    @GET("api/sysUserTask/listMember")
    fun listMember(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 移除任务成员
     */
    @GET("api/sysUserTask/delMember")
    fun delMember(@QueryMap data: Map<String, String>): Call<ResponseBody>


    /**
     * 根据手机号查询
     */
    @GET("api/sysUserTask/getUserByPhoneAndCurrentUserAuthority")
    fun getUserByPhoneAndCurrentUserAuthority(@QueryMap data: Map<String, String>): Call<ResponseBody>
}
