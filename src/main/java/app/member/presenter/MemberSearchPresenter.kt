/*
 * Runs a member search screen for one task. restoreState reads the task id from the bundle, loads
 * the task, and closes the screen if the bundle or the task is missing. It then connects the list
 * adapter, asks for contact permission, sets up autocomplete and copies the friend list into the
 * contact helper. onStart refills the list from the helper's saved numbers. Searching parses the
 * phone text and looks up the task member. task is set only in restoreState, so onSearchText needs
 * that call to have finished.
 */
package app.member.presenter

import android.Manifest
import android.os.Bundle

import app.common.util.ResUtils
import app.member.presenter.view.SearchTextView
import app.report.util.prefs.PrefsHelper
import app.task.member.ui.MemberEditView
import app.ui.adapter2.SelectAdapter
import app.util.AlertUtil as DialogUtils
import app.report.util.permission.PermissionRequester
import app.util.PhoneContactHelper

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsPhoneNumber
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberSearchPresenter(iView: MemberEditView): ActivityPresenter<MemberEditView>(iView),SearchTextView {
    private val adapter = SelectAdapter(true)
    val view = iView
    private val memberStore = PhoneContactHelper()
    private lateinit var task:Task
    override suspend fun restoreState(bundle: Bundle?) {
        if(bundle == null){
            view.finish()
            return
        }
        var taskId = bundle.getLong("Task_Id")
        var t = model.getTask2(taskId)
        if(t == null){
            view.finish()
            return
        }
        task = t
        view.initList(adapter)
        // If READ_CONTACTS is already granted, the helper is called at once. If not, a notice
        // dialog comes first.
        if(PermissionRequester.isGranted(arrayOf(Manifest.permission.READ_CONTACTS),view.getActivity())){
            memberStore.requestContactsPermission(view.getActivity()) {
            }
        }else{
            val flag = PrefsHelper.getInt("GET_CONTACT_PERMISSION")
            // A stored value of -2 skips the notice dialog. Any other value shows it.
            if(flag != -2){
                DialogUtils.confirm(view.getActivity(), ResUtils.getString(R.string.word_notice), ResUtils.getString(R.string.tip_contact_permission),true){
                    if(it){
                        memberStore.requestContactsPermission(view.getActivity()) {
                        }
                    }
                }
            }
        }
        // Each suggestion's description is "+" then the country code then the number, so code 86
        // and number 123 give "+86123". Picking a suggestion puts that text in the search field on
        // the main thread.
        view.setMemberAutoCompany({
            memberStore.queryPhoneNumbers(it).map {
                SelectValue(it.id,it.name,"+"+it.countryCode+it.number,it)
            }.toList()
        }){
            withContext(Dispatchers.Main){
               view.setSearchKey(it.des)
            }
        }
        cacheCompanyMember()
    }
    override fun resumeInternal(){
        view.launch2(Dispatchers.Main){
            val list = arrayListOf<SelectValue>()
            memberStore.loadPhoneNumbers().forEach {
                var v = SelectValue(it.id,it.name,"+"+it.countryCode+it.number, it)
                list.add(v)
            }
            adapter.setData(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The id comes from mobile.toLong(), so a mobile value that is not a number throws a
     * NumberFormatException. The name is saved as "name(realName)".
     */
    private suspend fun cacheCompanyMember() {
       var friends = model.loadFriends()
       memberStore.uploadPhoneNumbers(friends.map{
           var mb = MarsPhoneNumber()
           mb.id = it.mobile.toLong()
           mb.name = it.name+"("+it.realName+")"
           mb.number = it.mobile
           mb.countryCode = it.areaCode
          mb
       }.toList())
    }

    override suspend fun onStart() {
        super<ActivityPresenter>.onStart()
        resumeInternal()
    }
    override fun onSearchText(phone: String) {
        view.launch2(Dispatchers.Main){
            var dialog = DialogUtils.showProgress(view.getActivity())
            var pn = memberStore.parsePhoneNumber(phone)
            // Text that cannot be parsed only closes the progress dialog and shows no message.
            if(pn == null){
                dialog.dismiss()
                return@launch2
            }
            var member = model.findTaskMember(task,pn.number,pn.countryCode)
            dialog.dismiss()
            if(member != null) {
                // The saved contact name is updated before either branch runs.
                memberStore.updatePhoneName(member.phone,member.name)
                // A positive userId opens the edit screen. A null or non-positive one asks for
                // confirmation, and the success dialog shows only if the user confirms and
                // checkMemberValid returns true.
                if(member.userId != null && member.userId!! > 0){
                    view.goEditMember(member,task)
                }else{
                    var a = view.getActivity()
                    DialogUtils.showConfirm(a,ResUtils.getString(R.string.not_find_user)){
                       if(it && model.checkMemberValid(member)){
                           DialogUtils.showSuccess(view.getActivity(),ResUtils.getString(R.string.success)){}
                       }
                   }
                }
            }
        }
    }

}
