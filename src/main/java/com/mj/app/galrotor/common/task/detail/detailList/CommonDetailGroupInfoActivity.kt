/*
 * Plugs a group-info screen into BasicDetailGroupListActivity. getPresenter returns, as a
 * FilterDetailView, a CommonDetailGroupInfoPresenter built with this activity as its
 * GroupInfoView.
 */
package com.mj.app.galrotor.common.task.detail.detailList

import com.mj.app.galrotor.common.task.detail.grouplist.BasicDetailGroupListActivity
import app.task.detail.list.group.CommonDetailGroupInfoPresenter as GroupInfoPresenter
import app.task.detail.list.group.GroupInfoView
import app.galrotor.taskpack.detail.FilterDetailView

class CommonDetailGroupInfoActivity : BasicDetailGroupListActivity(), GroupInfoView {
    private val presenter = GroupInfoPresenter(this)
    override fun getPresenter(): FilterDetailView = presenter
}
