/*
 * Lets Retrofit service methods return ResponseCall<T>: it recognizes that return type and builds
 * a ResponseCallAdapter for its type argument T.
 */
package app.network

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiCallAdapterFactory : CallAdapter.Factory() {
    companion object {
        fun create(): ApiCallAdapterFactory {
            return ApiCallAdapterFactory()
        }
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // Returning null tells Retrofit to ask the next registered factory, so any other return
        // type passes through untouched.
        if (getRawType(returnType) != ResponseCall::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            return null
        }

        val callReturnType = getParameterUpperBound(0, returnType)
        return ResponseCallAdapter<Any>(callReturnType)
    }


}
