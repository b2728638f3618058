package com.mj.app.galrotor.vds.view

import android.view.View
import app.mars.search.TaskRepository
import app.view.util.ViewInflater
import app.vds.impl.BaseVdsMode
import app.vds.api.VdsApi
import app.vds.discharge.contract.TerminalTaskView
import app.vds.presenter.VdsBasePresenter
import app.vds.view.contract.VdsView as VdsBaseView
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.member.presenter.view.ModelView

abstract class VdsBaseActivity : TaskBaseActivity(), VdsBaseView {

    override fun getTaskType(): Int = TaskType.VDS.type

    override fun getViewById(vId: Int): View {
        return ViewInflater.instance.findView(this, vId)
    }

    open val presenter: TerminalTaskView get() {
        return object : VdsBasePresenter(this) {
            override fun getRepository(): VdsApi {
                return object : BaseVdsMode() {}
            }

            override suspend fun refresh(isRefresh: Boolean) {

            }

            override fun getModel(): TaskRepository {
                return getRepository()
            }
        }
    }

    override fun getPresenter(): ModelView = presenter

    abstract override fun getViewTitle(): String

    override val baseActivity: VdsBaseActivity get() {
        return this
    }
}
