package com.mj.app.galrotor.vds.view

import android.view.View
import app.mars.search.TaskRepository
import app.view.util.ViewInflater
import app.vds.impl.BaseVdsMode
import app.vds.api.VdsApi
import app.vds.discharge.contract.TerminalTaskView
import app.vds.presenter.VdsBasePresenter
import app.report.lib.module.vds.view.contract.VdsBaseView
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity

abstract class VdsBaseActivity : TaskBaseActivity(), VdsBaseView {

    override fun getTaskType(): Int = TaskType.VDS.type

    override fun getViewById(vId: Int): View? {
        return ViewInflater.instance.findView(this, vId)
    }

    override fun getPresenter(): TerminalTaskView? {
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

    abstract override fun getViewTitle(): String

    override fun getBaseActivity(): VdsBaseActivity {
        return this
    }
}
