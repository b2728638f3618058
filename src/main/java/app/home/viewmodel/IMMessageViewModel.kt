/*
 * Holds the conversation list as LiveData and fills it from IMGroupModel in pages of 20. onRefresh
 * reloads on the IO dispatcher, first marking blocked conversations as do-not-disturb when local
 * data is used, and posts the result on the main thread. loadMore appends the next page to what is
 * loaded. toggleNotify flips a conversation's notify status remotely; on success it saves the new
 * status and refreshes, and on failure it shows a toast.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.sync.IMGroupModel
import app.data.im.MarsImHelper
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.MarsConversationNotifyStatus
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IMMessageViewModel : ViewModel() {

    val conversations = MutableLiveData<List<MarsImConversation>>()

    // Marks every blocked conversation as "do not disturb" locally
    suspend fun getBlockedConversationList() {
        MarsImHelper.instance.getBlockedConversations()
                .forEach {
                    MarsConversationNotifyStatus.saveNotify(it.targetId, MarsConversationNotifyStatus.DO_NOT_DISTURB)
                }
    }

    fun conversations(): MutableLiveData<List<MarsImConversation>> {
        return conversations
    }

    fun loadMore() {
        viewModelScope.launch {
            // Nothing is appended until a refresh has set a first value, since there is no offset
            // to continue from.
            val current = conversations.value ?: return@launch
            // The offset is the loaded count, so with 35 rows it asks for up to 20 starting at 35
            // and appends them.
            conversations.value = current + IMGroupModel.getConversationList(current.size, 20, false)
        }
    }

    fun onRefresh(useLocalData: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            if (useLocalData) {
                getBlockedConversationList()
            }
            val request = async {
                // Reloads the rows shown and at least the first page of 20, so that conversations
                // stored since the last read show too. For example, 35 loaded gives 35 and 7 gives 20.
                IMGroupModel.getConversationList(0, conversations.value?.size?.coerceAtLeast(20)
                        ?: 20, useLocalData)
            }
            // Switching to the main dispatcher is needed because LiveData's value setter must be
            // called on the main thread.
            withContext(Dispatchers.Main) {
                conversations.apply { this.value = request.await() }
            }
        }
    }

    fun refreshConversations(useLocalData: Boolean) = onRefresh(useLocalData)

    fun toggleNotify(conversation: MarsImConversation) {
        // The new status is saved locally only after the remote update reports success, so a
        // failed call leaves the stored status unchanged.
        val notify = MarsConversationNotifyStatus.getNotify(conversation.targetId).negate()
        MarsImHelper.instance.updateNotifyStatus(conversation, notify) {
            if (it) {
                MarsConversationNotifyStatus.saveNotify(conversation.targetId, notify)
                // Passing false reloads the list without re-marking blocked conversations.
                onRefresh(false)
            } else {
                AlertUtil.instance.showToast(R.string.fail)
            }
        }
    }
}
