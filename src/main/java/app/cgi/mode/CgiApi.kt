/*
 * Declares two Retrofit GET endpoints that take Long query parameters and return the raw response
 * body for later parsing.
 */
package app.cgi.mode

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CgiApi {
    @GET("api/cgi/listCgiPlDetail")
    fun listCgiPlDetails(@QueryMap data: Map<String, Long>): Call<ResponseBody>

    @GET("api/cgi/listDetailPicture")
    fun fetchDetailPictures(
        @QueryMap data: Map<String, Long>
    ): Call<ResponseBody>
}
