/*
 * Keeps the current user's chat messages in a local ObjectBox store and fills it from the IM
 * library. Each row's id is the hash of its uId, so saving a message with the same uId again
 * overwrites the same row. loadMessages pages through stored messages. When a page comes back
 * short, it starts a background sync. That sync reads local history in pages of 20, then remote
 * history, saving each page as it goes. When the sync finishes, it posts a LoadMore event so the
 * list can reload.
 */
package app.cache.sync

import app.data.im.MarsImHelper
import app.data.im.MessageConverter
import app.db.session.MarsBox
import app.db.session.equal
import app.report.util.reportMessage
import app.util.AppUtils
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.common.bean.im.ImEventMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage_
import com.mj.app.galrotor.user.bean.User
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.rong.imlib.model.Message
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every query here also filters on belongUid, so messages of other users stored in the same box
 * are not returned.
 */
class ImMessageSql {
    private val messageBox = MarsBox.getInstance().get(MarsMessage::class.java)
    private val pageSize: Int = 12000


    /**
     * A missing uId gets a random UUID first, because the row id is derived from uId and cannot be
     * computed without one.
     */
    fun saveMessage( message: MarsMessage): MarsMessage {
        if (message.uId.isNullOrEmpty()) {
            message.uId = UUID.randomUUID().toString()
        }
        message.id = AppUtils.hashString(message.uId)
        messageBox.put(message)
        return message
    }


    /**
     * Unlike saveMessage, this does not create a uId, so it relies on each converted message
     * already having one.
     */
    fun saveAll(data: List<MarsMessage>) {
        data.forEach {
            it.id= AppUtils.hashString(it.uId)
        }
        messageBox.put(data)
    }


    suspend fun loadMessages(targetId: String, conversationType: Int, offset: Int,limit: Int,rcOnly:Boolean,syncIfShort:Boolean): List<MarsMessage> {
        val query = messageBox.query {
            equal(MarsMessage_.targetId, targetId)
            equal(MarsMessage_.belongUid, User.default.userId)
           // rcOnly leaves out only RC_CMD and RC_NTF. Otherwise MEDIA_NTF and LINK_NTF are
           // left out too.
           val ls= if(rcOnly) longArrayOf(
               MarsMessage.Type.RC_CMD.type, MarsMessage.Type.RC_NTF.type,
            )else longArrayOf(MarsMessage.Type.RC_CMD.type, MarsMessage.Type.RC_NTF.type,
               MarsMessage.Type.MEDIA_NTF.type,MarsMessage.Type.LINK_NTF.type)
            notIn(MarsMessage_.messageType,ls)
            order(MarsMessage_.sentTime, QueryBuilder.DESCENDING)
        }
        // offset and limit page through the current user's messages newest first, as the chat
        // list holds them (index 0 is the newest).
        val list = query.find(offset.toLong(),limit.toLong())
        // The short list is still returned at once. The sync runs on GlobalScope and reports back
        // only through the LoadMore event.
        if(list.size<limit&&syncIfShort) {
            GlobalScope.launch(Dispatchers.IO) { syncLocalHistory(targetId,conversationType,-1) }
        }
        return list
    }

    fun listImageContents(targetId: String): List<String> {
        val query = messageBox.query {
            equal(MarsMessage_.targetId, targetId)
            equal(MarsMessage_.messageType, MarsMessage.Type.IMAGE.type)
            equal(MarsMessage_.belongUid, User.default.userId)
            // No direction is given, so images come back oldest first, the opposite of
            // loadMessages.
            order(MarsMessage_.sentTime)
        }
        return query.find().map { it.content }
    }






    /**
     * An offset of -1 starts from the newest local message; later calls pass the messageId of the
     * last message received. A full page of 20 with a last message fetches the next page. Anything
     * shorter switches to remote history, starting from that last sentTime, or 0 when the page was
     * empty.
     */
    fun syncLocalHistory(id: String, conversationType: Int,offset:Int) {
        println("开始同步：本地消息${offset}，conversationType$conversationType")
        MarsImHelper.instance.getHistoryMessages2( id, conversationType,offset) { result: List<Message> ->
            saveRongMessages(result)
            val last = result.lastOrNull()
            println("开始同步：本地消息${result?.size}--${last?.messageId}")
            if(result.size==20&&last!=null) syncLocalHistory(id,conversationType, last.messageId) else {
                syncRemoteHistory(id,conversationType,result.lastOrNull()?.sentTime?:0L)
            }
        }
    }

    /**
     * Pages backwards by sentTime in steps of 20. When a page has fewer than 20 messages, the
     * LoadMore event is posted with an empty MarsMessage, which ends the chain.
     */
    fun syncRemoteHistory(id: String, conversationType: Int,time:Long) {
        MarsImHelper.instance.getRemoteHistoryMessages2(id, conversationType,time) { result: List<Message> ->
            saveRongMessages(result)
            val last = result.lastOrNull()
            reportMessage("开始同步：远程消息${result?.size}--${last?.sentTime}")
            if(result.size==20&&last!=null) syncRemoteHistory(id,conversationType,last.sentTime) else{
                MarsEventBus.post(ImEventMessage.key, ImEventMessage(ImEventMessage.Action.LoadMore, MarsMessage(),""));
            }
        }
    }





    fun deleteByTarget( targetId: String?) {
        if (targetId.isNullOrBlank()) {
            return
        }
        // Removes only the row whose id equals the hash of targetId.
        messageBox.remove(AppUtils.hashString(targetId))
    }

    fun saveRongMessages( list: List<Message>) {
        saveAll(list.map { MessageConverter.toMarsMessage(it) })
    }


    /**
     * Deletes the stored rows that match this message's target and messageId, then writes msg
     * again. Its row id is recomputed from its uId.
     */
    fun deleteMessage(msg: MarsMessage) {
        val query = messageBox.query {
            equal(MarsMessage_.targetId, msg.targetId)
            equal(MarsMessage_.messageId, msg.messageId.toLong())
            equal(MarsMessage_.belongUid,User.default.userId)
        }
        query.remove()
        saveMessage(msg)
    }

    fun insertMessage(msg: MarsMessage) {
        saveMessage(msg)
    }

}
