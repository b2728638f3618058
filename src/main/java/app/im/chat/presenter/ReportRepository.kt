package app.im.chat.presenter

import app.cache.sync.ImMessageSql
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The chat's kept messages as the screen reads them again when it comes back. */
class ReportRepository {
    private val messageStore = ImMessageSql()

    /**
     * Brings the conversation's kept messages up to date: the client's history, then the server's
     * (the store posts LoadMore when done). Emits the target id once the sync has started.
     */
    fun getAppReportMsg(targetId: String, conversationType: Int = MarsImConversation.GROUP): Flow<String> = flow {
        messageStore.syncLocalHistory(targetId, conversationType, -1)
        emit(targetId)
    }
}
