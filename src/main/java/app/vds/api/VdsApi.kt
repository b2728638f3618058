package app.vds.api

import app.mars.search.TaskRepository
import app.packlist.PackListContract
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.basic.Terminal

/**
 * Common base for the VDS APIs: task lookup and pack list access, plus closing a task.
 */
interface VdsApi : TaskRepository, PackListContract {
    suspend fun closeTask(terminal: Terminal)

    /** The terminal's pack list details whose shipping mark contains key. */
    fun queryMarsValues(terminal: Terminal, key: String): List<MarsValue>
}
