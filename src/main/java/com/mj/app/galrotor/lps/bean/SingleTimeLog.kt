/*
 * One timed status log entry, linked by dataId and dataType.
 */
package com.mj.app.galrotor.lps.bean

data class SingleTimeLog(

        val id: Long,
        val name: String,
        var status: String,
        var time: Long,
        val dataId: Long,
        val dataType: Int

)
