/*
 * Keeps a local ObjectBox store of IM conversations in step with the IM library's live
 * conversations and a remote group-info service. Rows are keyed by a hash of targetId, so saving
 * the same target again overwrites the earlier row. Reads lay the stored title and task fields
 * over live conversations from MarsImHelper. A missing title triggers a remote group lookup whose
 * result is written back. A refreshing first-page read also starts a background paged history sync
 * that posts a Refresh event when it ends.
 */
package app.cache.sync

import app.data.im.IMNet
import app.data.im.MarsImHelper
import app.data.im.MessageConverter
import app.db.session.MarsBox
import app.db.session.equal
import app.util.AppUtils
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsImConversation_
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import com.mj.app.galrotor.user.bean.User
import io.objectbox.kotlin.query
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

internal object IMGroupModel {
    private val conversationBox = MarsBox.getInstance().get(MarsImConversation::class.java)
    private val remoteApi by lazy { IMNet() }

    fun saveConversation(conversation: MarsImConversation) {
        // The id comes from targetId, so put replaces any existing row for that target instead of
        // adding a second one; belongUid is not part of the key.
        conversation.id = AppUtils.hashString(conversation.targetId)
        conversationBox.put(conversation)
    }

    fun saveConversations(conversations: List<MarsImConversation>) {
        conversations.forEach {
            // Ids are assigned to every item first so the single batch put follows the same
            // one-row-per-target rule.
            it.id = AppUtils.hashString(it.targetId)
        }
        conversationBox.put(conversations)
    }

    fun markGroupRead(groupId: String) {
        // Matches on targetId only, not belongUid, so the first row for that id is cleared whoever
        // owns it; when no row exists nothing happens.
        conversationBox.query {
            equal(MarsImConversation_.targetId, groupId)
        }.findFirst()?.let {
            it.unreadMessageCount = 0
            saveConversation(it)
        }
    }

    /**
     * When this user has no stored row, an unsaved conversation carrying only the given id and
     * type is used instead.
     */
    suspend fun findGroupById(groupId: String, type: Int) = withContext(Dispatchers.IO) {
        val conversation = conversationBox
            .query {
                equal(MarsImConversation_.targetId, groupId)
                equal(MarsImConversation_.belongUid, User.default.userId)
            }
            .findFirst()
            ?: MarsImConversation().apply {
                targetId = groupId
                conversationType = type
            }
        // Only a null or empty title triggers the remote lookup; a titled row is returned as
        // stored.
        if (conversation.conversationTitle.isNullOrEmpty()) {
            var result = conversation
            val count = CountDownLatch(1)
            // Falls back to a bare Conversation with just id and type when the IM library has none
            // for this target.
            val rongConversation = MarsImHelper.getConversation2(groupId, type)
                ?: Conversation().apply {
                    targetId = groupId
                    conversationType = Conversation.ConversationType.setValue(type)
                }
            // transformConversation also saves its result, so a successful lookup updates the
            // stored row as well as the returned value.
            GlobalScope.launch {
                try {
                    transformConversation(rongConversation).also {
                        result = it
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    count.countDown()
                }
            }
            // Blocks this IO thread until the coroutine above finishes and counts down; result is
            // the transformed conversation, or the local one if the lookup failed.
            count.await()
            result
        } else {
            conversation
        }
    }

    suspend fun getConversationList(offset: Int, limit: Int, refresh: Boolean) =
        withContext(Dispatchers.IO) {
            val userList = mutableListOf<MarsImConversation>()
            // The page returned here is read from the store as it is now; the sync started here
            // fills rows later and signals through the event bus.
            if (offset == 0 && refresh) {
                launchHistoryFetch(0)
            }
            val rangeUser = conversationBox
                .query {
                    equal(MarsImConversation_.belongUid, User.default.userId)
                    order(MarsImConversation_.sendTime)
                }
                .find(offset.toLong(), limit.toLong())
            for (i in rangeUser) {
                // Live state from the IM library replaces the stored row, but title and task
                // fields are copied across from the store; a target the library does not know is
                // returned as stored.
                val data = MarsImHelper.getConversation2(i.targetId, i.conversationType)?.let {
                    MessageConverter.toMarsConversation(it).apply {
                        conversationTitle = i.conversationTitle
                        taskId = i.taskId
                        taskType = i.taskType
                        plId = i.plId
                    }
                } ?: i
                userList.add(data)
            }

            userList
        }

    // Pages through the remote history; a page that is not full (10 items) ends the sync.
    private fun launchHistoryFetch(time: Long) {
        // Each page runs in its own coroutine, which starts the next one after 100 ms. The first
        // request uses time 0, each later one the last item's sendTime. Pages of 10, 10 and 4 give
        // three requests, then Refresh is posted; an empty page stops at once.
        GlobalScope.launch(Dispatchers.IO) {
            val list =
                MarsImHelper.getConversationListByPage(time)
            val converted = transformConversations(list.map {
                MessageConverter.toMarsConversation(it)
            })
            if (converted.size != 10) {
                MarsEventBus.postLatest(DefaultMessage(DefaultMessage.Action.Refresh, ""))
                return@launch
            }
            delay(100)
            val time = converted.lastOrNull()?.sendTime ?: 0L
            launchHistoryFetch(time)
        }
    }

    private fun fillConversationFromJson(
        obj: MarsImConversation,
        json: JSONObject,
    ): MarsImConversation {
        // The opt getters give an empty string or 0 for missing keys, so an empty JSONObject
        // clears the title and zeroes the task fields.
        obj.conversationTitle = json.optString("groupName")
        obj.taskId = json.optLong("taskId")
        obj.plId = json.optLong("plId")
        obj.taskType = json.optInt("taskType")
        return obj
    }

    suspend fun transformConversation(data: Conversation) = withContext(Dispatchers.IO) {
        val obj = MessageConverter.toMarsConversation(data)
        var result = obj
        val groupInfo = remoteApi
            .getGroupInfoBlocking(data.targetId)
        // When several entries share the groupId the last one wins; when none matches, the
        // converted conversation is saved without group fields.
        for (index in 0 until groupInfo.length()) {
            val json = groupInfo.optJSONObject(index) ?: JSONObject()
            if (json.optString("groupId") == data.targetId) {
                result = fillConversationFromJson(obj, json)
            }
        }
        saveConversation(result)
        result
    }

    suspend fun transformConversations(list: List<MarsImConversation>) =
        withContext(Dispatchers.IO) {
            val newListData = mutableListOf<MarsImConversation>()
            var string = ""
            for (o in list) {
                // Ids are joined with a trailing comma, so targets a and b give "a,b,".
                string += "${o.targetId},"
            }
            val groupInfo = remoteApi.getGroupInfo(string)
            val newMap = LinkedHashMap<String, JSONObject>()
            for (i in 0 until groupInfo.length()) {
                val json = groupInfo.optJSONObject(i)
                newMap[json.optString("groupId")] = json
            }
            for (i in list) {
                // A conversation with no remote entry gets an empty object, which resets its title
                // and task fields before saving.
                val json = newMap[i.targetId] ?: JSONObject()
                newListData.add(fillConversationFromJson(i, json))
            }
            saveConversations(newListData)
            newListData
        }

    fun updateTitle(conversation: MarsImConversation) {
        // Matches on targetId alone; when nothing is stored, the passed conversation itself is
        // saved as a new row.
        val obj = conversationBox.query {
            equal(MarsImConversation_.targetId, conversation.targetId)
        }.findFirst() ?: conversation
        obj.conversationTitle = conversation.conversationTitle
        saveConversation(obj)
    }

    /** The kept conversation's type, a group when none is kept. */
    fun typeOf(targetId: String): Int = conversationBox.query {
        equal(MarsImConversation_.targetId, targetId)
        equal(MarsImConversation_.belongUid, User.default.userId)
    }.findFirst()?.conversationType ?: MarsImConversation.GROUP
}
