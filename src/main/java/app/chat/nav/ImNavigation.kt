/*
 * Opens the chat screen for a conversation id and chat type, or for a pack list. goPackChat reuses
 * the pack's group id when present; otherwise it first creates a group, showing a loading dialog
 * while it waits. It runs in the activity's lifecycleScope on the main thread, so it stops when
 * that lifecycle is destroyed.
 */
package app.chat.nav

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.data.im.MarsImHelper
import app.util.AlertUtil
import app.util.PageRouter
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.im.IMChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ImNavigation {

    /** The object itself, for callers that write ImNavigation.instance. */
    val instance = this

    /**
     * Passes the id and type to IMChatActivity in a bundle through
     * PageRouter.startActivityForResult; the type defaults to a group conversation.
     */
    fun goChat(context: Activity, targetId: String, chatType: Int = MarsImConversation.GROUP) {
        PageRouter.startActivityForResult(
            context,
            bundleOf(
                "RONG_YUN_IM_GO_CHAT_ID" to targetId,
                "RONG_YUN_IM_GO_CHAT_TYPE" to chatType
            ),
            IMChatActivity::class.java
        )
    }

    fun goPackChat(context: AppCompatActivity, taskPackList: TaskPackList) {
        context.lifecycleScope.launch(Dispatchers.Main) {
            var targetId = taskPackList.groupId ?: ""
            // A null or whitespace-only group id counts as no group and falls through to creation.
            if (targetId.isNotBlank()) {
                goChat(context, targetId)
                return@launch
            }
            // No group yet for this pack: create one named after vessel and voyage
            val loading = AlertUtil.createLoadingDialogAwaitDefault(context)
            // The group is named vessel-voyage, so vessel "A" and voyage "12" give "A-12"; a null
            // field would print as the text null.
            val name = "${taskPackList.vesselName}-${taskPackList.voyage}"
            targetId = MarsImHelper.createGroup(name, taskPackList)
            loading.dismiss()
            // An empty id from createGroup opens no chat; the dialog is still dismissed first.
            if (targetId.isNotEmpty()) {
                goChat(context, targetId)
            }
        }
    }
}
