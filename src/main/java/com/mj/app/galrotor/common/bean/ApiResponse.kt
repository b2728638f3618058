/*
 * Wraps a server reply. It defaults to code 500, and only code 0 counts as success.
 */
package com.mj.app.galrotor.common.bean

data class ApiResponse<T>(val code: Int = 500, val msg: String = "", val data: T? = null) {

    val isSuccessful: Boolean get() = code == 0

}
