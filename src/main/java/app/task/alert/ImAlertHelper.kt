/*
 * Builds and shows a chat picker for a task and its pack lists. selectIm collects the task's group
 * id and the group ids of pack lists that have one, then fetches their group entries. It adds a
 * placeholder entry for each pack list without a group, and sorts the combined list by key.
 * Choosing a placeholder opens that pack list's chat, and any other choice opens the group chat
 * named by the entry's value; both run from the activity's lifecycle scope.
 */
package app.task.alert

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.nav.ImNavigation
import app.common.util.ResUtils
import app.data.im.MarsImHelper
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.MarsValueAdapter
import app.view.util.ViewInflater
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ImAlertHelper {

    /**
     * Runs in the caller's coroutine: shows a loading dialog, gathers chat groups, then shows the
     * chat picker.
     */
    suspend fun selectIm(context: AppCompatActivity, task: Task, pls: List<TaskPackList>) {
        val dialog1 = AlertUtil.createLoadingDialogAwaitDefault(context)

        val gids = arrayListOf<String>()
        val list = arrayListOf<MarsValue>()

        val taskGroupId = task.taskGroupId
        if (!taskGroupId.isNullOrEmpty()) {
            // The task's own group goes first in the id list passed to getGroupInfo; the key sort
            // decides the order that is finally shown.
            gids.add(0, taskGroupId)
        }

        for (be in pls) {
            val groupId = be.groupId
            if (groupId.isNullOrBlank()) {
                // The label falls back to the pack-list number when the shipping order is null or
                // blank; for example, task "T1" with a blank order and number "P9" gives "T1:P9".
                val remark = be.shippingOrder.let {
                    if (it.isNullOrBlank()) {
                        be.plNumber
                    } else {
                        it
                    }
                }
                // -2 marks pack lists that have no chat group yet
                val hashedHistory = MarsValue("${task.taskName}:$remark", be, -2)
                list.add(hashedHistory)
            } else {
                gids.add(groupId)
            }
        }

        val meta = MarsImHelper.getGroupInfo(gids)
        list.addAll(meta)
        // compareValues places null keys before non-null ones, so entries with no key are listed
        // first.
        if (list.size > 1) {
            list.sortWith { o1, o2 ->
                val key1 = o1.key
                val key2 = o2.key
                compareValues(key1, key2)
            }
        }
        dialog1.dismiss()

        val dialogView = ViewInflater.inflate(context, R.layout.lps_dialog_select_chat)
        val alertDialog = AlertUtil.createAlertDialog(dialogView)
        dialogView.findViewById<View>(R.id.no).setOnClickListener { alertDialog.dismiss() }
        val listTerminal: RecyclerView = dialogView.findViewById(R.id.list_terminal)
        listTerminal.layoutManager = LinearLayoutManager(context)
        listTerminal.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL,
                3,
                ResUtils.getColor(R.color.black_background)
            )
        )
        listTerminal.itemAnimator = DefaultItemAnimator()
        // Because the dialog is not cancelable, it closes only through the no button or a
        // selection.
        alertDialog.setCancelable(false)

        val valueAdapter = MarsValueAdapter(list)
        valueAdapter.setItemClickListener { _: View?, position: Int ->
            alertDialog.dismiss()
            // Navigation runs in a new coroutine on the activity's lifecycle scope, not in
            // selectIm's caller, so it is cancelled when the activity is destroyed.
            context.lifecycleScope.launch(Dispatchers.Main) {
                val loadingDialog = AlertUtil.createLoadingDialogAwaitDefault(context)

                val hashedHistory = list[position]
                // extra is cast straight to Int, so every entry that getGroupInfo returns must
                // carry an Int extra or this line throws.
                val type = hashedHistory.extra as Int
                val value = hashedHistory.value
                if (type == -2 && value is TaskPackList) {
                    ImNavigation.goPackChat(context, value)
                    loadingDialog.dismiss()
                    return@launch
                }

                ImNavigation.goChat(context, hashedHistory.value.toString())
                loadingDialog.dismiss()
            }
        }
        listTerminal.adapter = valueAdapter
        alertDialog.show()
    }

}
