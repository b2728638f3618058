/*
 * Logs a status and time for a space; only status and time can change.
 */
package com.mj.app.galrotor.common.bean.stow

data class SingleTimeLog(val spaceId: Long,
                         val name: String,
                         var status: String,
                         var time: Long,
                         val dataId: Long,
                         val dataType: Int)
