/*
 * Presenter for a chat's info screen, which sets up a conversation's settings, member list and
 * packing-list list from the chat id and type in the saved bundle. restoreState must run first: it
 * loads the conversation and its task, wires every view listener, and ends with refresh. refresh
 * and onStart reload members and packing lists, but only once both lateinit fields are set. Member
 * removal, packing-list removal and joining all call the repository, show the result, and then
 * refresh or leave the screen.
 */
package app.im.chat.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.nav.ImNavigation
import app.common.util.ResUtils
import app.data.im.MarsImHelper
import app.im.chat.adapter.ImMemberListAdapter
import app.network.Net as NetService
import app.report.util.prefs.PrefsHelper
import app.ui.adapter2.KeyImageListAdapter
import app.util.AlertUtil
import app.util.TaskUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.im.MarsConversationNotifyStatus
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import app.menu.TipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImChatInfoPresenter(override val view: TaskMemberView) : BaseReportPresenter<TaskMemberView>(view) {

    private val repository = ImModeImpl()
    /**
     * Set in restoreState from the conversation's task id and type; refresh and join rely on it
     * being initialized.
     */
    private lateinit var task: Task
    private lateinit var conversation: MarsImConversation
    /**
     * Overwritten with the repository's member count only for group conversations, and keeps 1
     * otherwise.
     */
    private var taskState = 1

    private val memberAdapter = ImMemberListAdapter()
    /**
     * Each item's key is a packing-list id and its value is a TaskPackList, as built in refresh;
     * the listener below relies on both.
     */
    private val packingList = KeyImageListAdapter()

    private var chatId = ""

    @SuppressLint("SetTextI18n")
    override suspend fun restoreState(savedInstanceState: Bundle?) {
        withContext(Dispatchers.Main) {
            chatId = savedInstanceState?.getString("RONG_YUN_IM_GO_CHAT_ID") ?: ""

            // Without a chat id nothing can be loaded, so the screen closes and no listeners are
            // wired.
            if (chatId.isEmpty()) {
                view.finish()
                return@withContext
            }

            // The system-message switch is stored per chat under a key with the chat id appended,
            // and is on by default.
            val systemNtfStatus = PrefsHelper.getBoolean("im_show_system_ntf$chatId", true)
            view.setSystemMsgStatus(systemNtfStatus)
            view.setSystemMsgListener { status ->
                PrefsHelper.putBoolean("im_show_system_ntf$chatId", status)
            }

            view.setNotifyStatus(MarsConversationNotifyStatus.canNotNotify(chatId))
            // Switch on maps to DO_NOT_DISTURB. This listener reads conversation, which is
            // assigned further down in this block. On failure the switch is reset from
            // canNotNotify, so it does not show a state that was not saved.
            view.setNotifyStatusListener { status ->
                val st = if (status) MarsConversationNotifyStatus.DO_NOT_DISTURB else MarsConversationNotifyStatus.NOTIFY
                repository.saveNotifyStatus(conversation, st) { result ->
                    if (!result) {
                        AlertUtil.toast(R.string.fail)
                        view.setNotifyStatus(MarsConversationNotifyStatus.canNotNotify(chatId))
                    }
                }
            }

            // The GROUP fallback applies only when the bundle itself is null; a bundle without
            // this key makes getInt return 0.
            val type: Int = savedInstanceState?.getInt("RONG_YUN_IM_GO_CHAT_TYPE") ?: MarsImConversation.GROUP

            conversation = repository.getConversation(chatId, type)
            if (conversation.isGroup) taskState = repository.countMembers(conversation.taskId, conversation.taskType)

            // The callback gets the new title and returns whether the server call succeeded. Only
            // on success is the local title updated and removeConversation called.
            view.setTitle(conversation.conversationTitle) { v ->
                val json = MarsImHelper.fetchJson(v, chatId)
                val success = NetService.isSuccess(json)
                if (success) {
                    conversation.conversationTitle = v
                    repository.removeConversation(conversation)
                }
                success
            }

            // If no task matches, the screen closes before any adapter or listener below is set
            // up.
            task = repository.getTaskByPosition(conversation.taskId, conversation.taskType) ?: run {
                AlertUtil.toastMessage("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u8be6\u60c5")
                view.finish()
                return@withContext
            }

            view.setTaskName(task)

            memberAdapter.setItemClickHandler { address, position ->
                when (position) {
                    // 添加成员
                    20001 -> {
                        view.goMemberSearch(task)
                    }
                    // 移除成员
                    20002 -> {
                        // Every current member is offered in the dialog, and members whose plScope
                        // is 1 go into a separate set that is also passed to it.
                        val members = mutableListOf<SelectValue>()
                        val notifyMembers = mutableSetOf<Long>()

                        memberAdapter.members.forEach { m ->
                            members.add(SelectValue(m.userId, m.name, m.phone, m))

                            if (m.plScope == 1) {
                                notifyMembers.add(m.userId)
                            }
                        }

                        // Only the first selected user id is acted on; any others in the list are
                        // ignored.
                        val callback: suspend (List<Long>) -> Unit = { removes ->
                            removes.firstOrNull()?.let { userId ->
                                view.launch2(Dispatchers.Main) {
                                    val dialog = AlertUtil.showLoading(view.getActivity())
                                    val p = repository.quitGroupByUser(chatId, userId)
                                    dialog.dismiss()

                                    // A null response leaves the loading dialog closed with no
                                    // message and no refresh.
                                    if (p != null) {
                                        if (NetService.isSuccess(p)) {
                                            AlertUtil.showSuccess(view.getActivity(), ResUtils.getString(R.string.success)) {}
                                            refresh()
                                        } else {
                                            val msg = p.optString("msg")
                                            AlertUtil.showError(view.getActivity(), msg) {}
                                        }
                                    }
                                }
                            }
                        }

                        view.showSelectDialog(ResUtils.getString(R.string.remove_member), members, mutableSetOf(), notifyMembers, false, callback)
                    }
                    else -> {
                        val m = memberAdapter.getMember(address) ?: return@setItemClickHandler
                        view.goMemberInfo(m)
                    }
                }
            }

            packingList.showRemove()

            packingList.setListener { position, action ->
                when (action) {
                    // 删除装箱单
                    10208 -> {
                        // The confirmation text is the resource string joined to the item's title
                        // with a hyphen.
                        AlertUtil.showConfirm(view.getActivity(), "${ResUtils.getString(R.string.tip_whether_to_delete_pl)}-${packingList.getItem(position).title}") { sure ->
                            if (sure) {
                                view.launch2(Dispatchers.Main) {
                                    val dialog = AlertUtil.showLoading(view.getActivity())
                                    val p = repository.quitGroupByPackList(chatId, packingList.getItem(position).key)
                                    val completed = repository.isPackListComplete(packingList.getItem(position).value as TaskPackList)
                                    dialog.dismiss()

                                    // The success tip appears only when the server call succeeded
                                    // and the packing list reports complete. The list is refreshed
                                    // whatever the outcome.
                                    if (NetService.isSuccess(p) && completed) {
                                        // Casting the view to Context requires the view to be a
                                        // Context; otherwise this throws.
                                        val successDialog = TipDialog(view as Context, 2)
                                        successDialog.content(ResUtils.getString(R.string.success))
                                        successDialog.show()
                                    }

                                    refresh()
                                }
                            }
                        }
                    }
                    // 打开装箱单
                    10200 -> {
                        TaskUtil.openPackListDetail(view.getActivity(), packingList.getItem(position).value as TaskPackList)
                    }
                }
            }

            view.setListAdapter(memberAdapter)
            view.setPackingList(packingList)

            refresh()
        }
    }

    /**
     * Activity results are not handled.
     */
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override suspend fun onStart() {
        withContext(Dispatchers.Main) {
            // The guard in refresh makes this a no-op until restoreState has set both the task and
            // the conversation.
            refresh()
        }
    }

    override fun finish() {
    }

    fun join() {
        view.launch2 {
            val packs = mutableListOf<SelectValue>()
            repository.submitTask(task)

            // Each option's key is the packing-list id, and its value here is the group id rather
            // than a TaskPackList.
            for (taskPackList in repository.getPackListByTask(task.taskId, task.taskType)) {
                packs.add(SelectValue(taskPackList.plId, taskPackList.shippingOrder, taskPackList.owner, taskPackList.groupId))
            }

            // 已在列表中的装箱单默认选中
            val selected = mutableSetOf<Long>()
            // Ids already shown in the packing list are preselected, so a user who confirms
            // without changes submits them again.
            for (item in packingList.getData()) {
                selected.add(item.key)
            }

            view.showSelectDialog(ResUtils.getString(R.string.group_join), packs, selected) { plIds ->
                if (plIds.isEmpty()) {
                    return@showSelectDialog
                }

                val result = repository.joinPackLists(task.taskId, task.taskType, plIds)

                if (NetService.isSuccess(result)) {
                    AlertUtil.showSuccess(view.getActivity(), ResUtils.getString(R.string.success)) {
                        // On success the response's data field is taken as the group id to open.
                        // If it is null or empty, an error is shown and the user stays on this
                        // screen.
                        val groupId = result?.optString("data")
                        if (groupId.isNullOrEmpty()) {
                            AlertUtil.showError(view.getActivity(), null) {}
                            return@showSuccess
                        }
                        ImNavigation.goChat(view.getActivity(), groupId)
                        view.finish()
                    }
                    return@showSelectDialog
                }

                AlertUtil.showError(view.getActivity(), result?.optString("msg")) {}
            }
        }
    }

    fun refresh() {
        // Returns silently when restoreState has not finished or closed the screen early, which is
        // the case when onStart runs first.
        if (!::task.isInitialized || !::conversation.isInitialized) {
            return
        }
        // 最新拉取
        view.launch2(Dispatchers.Main) {
            repository.getGroupMemberByTargetId(conversation.targetId).let {
                // Members are stamped with this task's id and type before reaching the adapter.
                it.forEach { m ->
                    m.taskId = task.taskId
                    m.taskType = task.taskType
                }

                memberAdapter.setData(it)
            }

            repository.submitTask(task)

            val packs = mutableListOf<SelectValue>()

            val plList = repository.getTaskPacks(task, conversation.plId, chatId)

            for (p in plList) {
                // The TaskPackList is kept as the value so the packing-list listener can cast it
                // back for removal and opening.
                packs.add(SelectValue(p.plId, p.shippingOrder, "", p))
            }

            packingList.setData(packs)
        }
    }
}
