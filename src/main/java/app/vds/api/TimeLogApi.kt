/*
 * Declares starting, counting pending logs for, and ending a terminal's task, all as suspend
 * calls.
 */
package app.vds.api

import com.mj.app.galrotor.common.bean.basic.Terminal

interface TimeLogApi : VdsApi {
    suspend fun startTask(terminal: Terminal): Boolean
    suspend fun countPending(terminal: Terminal): Int
    suspend fun endTask(terminal: Terminal)
}
