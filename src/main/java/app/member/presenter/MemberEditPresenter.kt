/*
 * Drives a screen for editing a member's task and pack-list authority. onCreate decodes a Member
 * from the bundle's JSON, swaps it for the locally fetched member while keeping the caller's
 * phone, area code and status, and finishes the screen if any lookup fails. reload fills an owner
 * spinner and a pack-list selector, reloading rows when an owner is picked. showAuthority writes
 * the chosen authorities into the member and then validates it or sends an update, depending on
 * its status. member and task are lateinit, so reading them before onCreate assigns them throws.
 */
package app.member.presenter

import android.os.Bundle
import app.common.util.ResUtils
import app.member.presenter.view.AuthorityView
import app.network.Net
import app.task.member.ui.MemberView
import app.ui.adapter2.SelectAdapter
import app.ui.adapter2.StringSpinnerAdapter
import app.util.AlertUtil
import com.google.gson.GsonBuilder
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.MemberStatus
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.PLAuthority
import com.mj.app.galrotor.common.bean.task.TaskAuthority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberEditPresenter(iView: MemberView):ActivityPresenter<MemberView>(iView),AuthorityView {
    private val view = iView
    private val selector = SelectAdapter()
    private val plAdapter = StringSpinnerAdapter(mutableListOf())
    /**
     * Replaced in onCreate by the locally fetched copy; every later read and write goes to that
     * copy.
     */
    private lateinit var member:Member
    private lateinit var task:Task

    override fun reload() {
        view.launch(Dispatchers.Main) {
            // Position 0 loads every pack list of the task and builds the spinner names; the
            // callback passes the newly picked spinner position.
            getPlData(0)
            view.showPlSelect(selector,plAdapter){
                getPlData(it)
            }
        }
    }

    override fun resumeInternal() {
    }

    override suspend fun onCreate(savedState: Bundle?) {
        withContext(Dispatchers.Main){
            val memberStr = savedState?.getString("member")
            // finish does not stop the coroutine, so each failure path also returns from
            // withContext.
            if(memberStr.isNullOrEmpty()){
                view.finish()
                return@withContext
            }
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()
            member  = gson.fromJson(memberStr,Member::class.java)
            val taskLocal = getModel().getTaskByPosition(member.taskId,member.taskType)
            if(taskLocal == null){
                view.finish()
                return@withContext
            }
            task = taskLocal
            // A null fetch finishes the screen and leaves withContext through the let block.
            val memberLocal = getModel().fetchMember(member.taskId,member.taskType,member.userId.toString())?:let{
                view.finish()
                return@withContext
            }
            // keep the phone and status passed in by the caller
            if(!member.phone.isNullOrEmpty()) {
                memberLocal.phone = member.phone
                memberLocal.areaCode = member.areaCode
            }
            // Status is always taken from the caller, so it decides which branch showAuthority
            // takes.
            memberLocal.status = member.status
            member = memberLocal
            getModel().submitTask(task)
            view.initView(member)
        }
    }

    override fun showAuthority(
        taskAuthority: TaskAuthority,
        plAuthority: PLAuthority,
        plScope: Int
    ) {
        view.launch(Dispatchers.Main) {
            val dialog = AlertUtil.showLoadingDialog(view.getActivity())
            member.taskAuthority = taskAuthority.authority
            member.plAuthority = plAuthority.authority
            member.plScope = plScope
            // Only scope 2 rewrites plIds; any other scope keeps the plIds the member already had.
            if(plScope == 2){
                if(member.plIds.isNullOrEmpty()){
                    member.plIds = mutableListOf()
                }
                // Clearing before addAll makes plIds exactly the current selection, with no stale
                // ids.
                member.plIds!!.clear()
                member.plIds!!.addAll(selector.getSelectedKeys())
            }
            when(member.status){
                MemberStatus.CREATE.status->{
                    // A false result only closes the dialog, with no message shown.
                    val valid = getModel().checkMemberValid(member)
                    dialog.dismiss()
                    if(valid){
                        AlertUtil.showMessage(view.getActivity(),ResUtils.getString(R.string.success)){
                            view.finish()
                        }
                    }
                }
                MemberStatus.UPDATE.status->{
                    // A null request result closes the dialog and ends the coroutine without a
                    // message.
                    val res = getModel().buildMemberRequest(member)?:run{
                        dialog.dismiss()
                        return@launch
                    }
                    dialog.dismiss()
                    if(Net.isSuccess(res)){
                        AlertUtil.showMessage(view.getActivity(),ResUtils.getString(R.string.success)){
                            view.finish()
                        }
                    }else{
                        // On failure the server's msg is shown and the screen stays open.
                        AlertUtil.showMessage(view.getActivity(),res.optString("msg")){

                        }
                    }
                }
                else->{
                    dialog.dismiss()
                }
            }
        }
    }

    private fun getPlData(position: Int){
        view.launch(Dispatchers.Main) {
            // Position 0 is always the all label, because names starts with it. Any other owner
            // except the not_input label gets a filtered query; every other case loads the full
            // list.
            val metaDatas = if(position != 0 && !plAdapter.isEmpty && plAdapter.getItem(position) != ResUtils.getString(R.string.not_input)) {
                    getModel().queryPackLists(
                        member.taskId,
                        member.taskType,
                        plAdapter.getItem(position)
                    )
            }else{
                getModel().getPackListByTask(member.taskId,member.taskType)
            }
            val array = ArrayList<SelectValue>()
            // An ordered set keeps all first and folds repeated owners into one entry. Owners that
            // are null or empty share the not_input label.
            val names = mutableSetOf(ResUtils.getString(R.string.all))
            metaDatas.forEach {
                val owner = if(it.owner.isNullOrEmpty()) ResUtils.getString(R.string.not_input) else it.owner
                array.add(SelectValue(it.plId,it.shippingOrder,owner,null))
                names.add(owner)
            }
            // The spinner is rebuilt only on an unfiltered load, so picking an owner does not
            // shrink the owner list.
            if(position == 0 || plAdapter.isEmpty) {
                plAdapter.setItems(names.toMutableList())
            }
            selector.setData(array)
            // The member's saved plIds are applied again after each data change, so the selection
            // survives reloads.
            val selectedIds = member.plIds?.toMutableSet()?: mutableSetOf()
            selector.setSelectItem(selectedIds)
        }
    }
}
