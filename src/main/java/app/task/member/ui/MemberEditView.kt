/*
 * The screen contract for picking members: it sets up a SelectAdapter list, opens member editing,
 * runs company autocomplete and sets the search keyword.
 */
package app.task.member.ui

import app.ui.adapter2.SelectAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task

interface MemberEditView : ActivityNavigator {
    fun initList(adapter: SelectAdapter)
    fun goEditMember(member: Member, task: Task)
    /**
     * The view gets two suspend callbacks: one loads select values for a typed key, and the other
     * runs once a company is chosen.
     */
    suspend fun setMemberAutoCompany(
        loadPostSelect: suspend (searchKey: String) -> List<SelectValue>,
        selectCompany: suspend (SelectValue) -> Unit
    )

    fun setSearchKey(keyword: String)
}
