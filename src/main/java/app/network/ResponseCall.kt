/*
 * Runs a Retrofit call synchronously, giving only its body, null when absent.
 */
package app.network

import retrofit2.Call
import java.io.IOException

class ResponseCall<R>(private val call: Call<R>) {

    @Throws(IOException::class)
    fun execute(): R? {
        return call.execute().body()
    }
}
