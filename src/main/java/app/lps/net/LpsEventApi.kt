/*
 * Declares LPS event endpoints that, unlike LpsApi, return app.network.ResponseCall with
 * ApiResponse payloads already typed as bean lists. This means the converter builds LpsData and
 * LpsGoods objects instead of leaving raw bodies to parse.
 */
package app.lps.net

import com.mj.app.galrotor.common.bean.ApiResponse
import com.mj.app.galrotor.lps.bean.LpsData
import com.mj.app.galrotor.lps.bean.LpsGoods
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface  LpsEventApi{
    //航次节点事件
    @GET("task/lps/getEventNode")
    fun getEventNode(@QueryMap params: Map<String, String>): app.network.ResponseCall<ApiResponse<List<LpsData>>>

    /**
     * The payload is typed Any, so callers get no structured data back from this sync call.
     */
    @GET("task/lps/shwl/sync")
    fun syncShwl(@QueryMap map: Map<String, Long>):
            app.network.ResponseCall<ApiResponse<Any>>


    //配载航次的装货前事件
    @GET("task/lps/getBeforeLoading")
    fun getBeforeLoading(@QueryMap params: Map<String, String>): app.network.ResponseCall<ApiResponse<List<LpsGoods>>>

}
