/*
 * Base screen for LPS tasks that reports the LPS task type, inflates views by id and supplies a
 * default presenter. The presenter has a no-op refresh and a fresh LpsModeImp as its repository.
 * Subclasses must give a title and may override presenter, which getPresenter returns.
 */
package com.mj.app.galrotor.lps.view

import android.view.View
import app.mars.search.TaskRepository
import app.view.util.ViewInflater
import app.lps.mode.LpsModeImp
import app.lps.mode.api.LpsMode
import app.lps.presenter.LpsTaskPresenter
import app.lps.presenter.contract.TaskView
import app.lps.evlelin.view.BaseView
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.member.presenter.view.ModelView

abstract class LpsBaseActivity : TaskBaseActivity(), BaseView {

    override fun getTaskType(): Int {
        return TaskType.LPS.type
    }

    override fun getViewById(viewId: Int): View {
        return ViewInflater.inflate(this, viewId)
    }

    /**
     * Open getter, so each read here builds a new anonymous LpsTaskPresenter unless a subclass
     * overrides it with a stored value.
     */
    open val presenter: TaskView get() {
        return object : LpsTaskPresenter(this) {
            /**
             * Refresh requests are ignored, whatever the hideKeyboard flag.
             */
            override fun refresh(hideKeyboard: Boolean) {}

            override fun getEvlelinRepository(): LpsMode {
                return object : LpsModeImp() {}
            }

            /**
             * The model and the evlelin repository are the same thing here, and each call creates
             * a new LpsModeImp.
             */
            override fun getModel(): TaskRepository {
                return getEvlelinRepository()
            }
        }
    }

    /**
     * Goes through the presenter property, so an override in a subclass also changes what
     * getPresenter returns.
     */
    override fun getPresenter(): ModelView = presenter

    abstract override fun getViewTitle(): String
}
