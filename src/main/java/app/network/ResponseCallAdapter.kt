/*
 * Retrofit call adapter wrapping each Call in a ResponseCall under the given response type.
 */
package app.network

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResponseCallAdapter<R>(private val responseType: Type) : CallAdapter<R, ResponseCall<R>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>) = ResponseCall(call)
}
