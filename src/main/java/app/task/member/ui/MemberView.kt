/*
 * The screen contract that shows one member and offers a pick list through select and spinner
 * adapters, reporting the chosen position to onSelect.
 */
package app.task.member.ui

import app.ui.adapter2.SelectAdapter
import app.ui.adapter2.StringSpinnerAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.Member

interface MemberView : ActivityNavigator {

    fun initView(member: Member)

    fun showPlSelect(
        selectAdapter: SelectAdapter,
        adapter: StringSpinnerAdapter,
        onSelect: (position: Int) -> Unit
    )
}
