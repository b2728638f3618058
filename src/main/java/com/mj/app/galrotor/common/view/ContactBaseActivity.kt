/*
 * Abstract BaseActivity subclass that keeps its behaviour, requires a title and a presenter2 view
 * from subclasses, and narrows getActivity's return type to this class.
 */
package com.mj.app.galrotor.common.view

import android.os.Bundle
import androidx.annotation.CallSuper
import com.mj.app.galrotor.common.bean.task.TaskType
import app.member.presenter.view.BaseView
import core.mars.app.common.ui.view.base.TaskActivityHost as ContactView

abstract class ContactBaseActivity : BaseActivity(), ContactView {
    abstract override fun getViewTitle(): String

    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }

    override fun getActivity(): ContactBaseActivity {
        return this
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract val presenter2: BaseView
}
