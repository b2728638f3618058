/*
 * The screen contract for a task's members: it sets up the list adapter, shows one member of a
 * task and opens member search for that task.
 */
package app.task.member.ui

import app.ui.adapter2.MemberListAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task

interface TaskMemberView : ActivityNavigator {
    fun initList(memberListAdapter: MemberListAdapter)
    fun showMember(member: Member, task: Task)
    fun goMemberSearch(task: Task)
}
