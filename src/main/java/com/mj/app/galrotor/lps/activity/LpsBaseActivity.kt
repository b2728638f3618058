/*
 * Provides the shared behaviour of the LPS task screens. It writes the current task's id under
 * Task_Id into every bundle sent through goActivity and goActivityForResult. It also runs the chat
 * icon with id im: on start it shows the icon, makes a tap open chat for the presenter's task and
 * group, and shows the unread count, which is refreshed on each received message. Subclasses may
 * override presenter. The default getter builds a new BaseTaskPresenter backed by
 * TaskDataPresenter on every read.
 */
package com.mj.app.galrotor.lps.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeImageView
import app.view.util.ViewInflater as DialogHelper
import mars.report.app.core.lps.data.source.TaskDataSource
import mars.report.app.core.lps.presenter.BaseTaskPresenter
import mars.report.app.core.lps.presenter.api.TaskPresenter
import mars.report.app.core.lps.view.contract.TaskActivityView
import app.member.presenter.view.ModelView

abstract class LpsBaseActivity : TaskBaseActivity(), TaskActivityView {
    override fun getViewById(id: Int): View = DialogHelper.getView(this, id)


    override fun <T : Activity> goActivity(bundle: Bundle, clazz: Class<T>) {
        // The caller's bundle is changed in place before being passed on, so it keeps the id
        // afterwards.
        bundle.putLong("Task_Id", presenter.getTask().id)

        super.goActivity(bundle, clazz)
    }

    override fun <T : Activity> goActivityForResult(bundle: Bundle, clazz: Class<T>, requestCode: Int) {
        bundle.putLong("Task_Id", presenter.getTask().id)

        super.goActivityForResult(bundle, clazz, requestCode)
    }

    override fun onStart() {
        super.onStart()
        setGoChat()

        setOnReceiveMessageListener {
            // The safe call skips the badge in layouts that have no im view.
            findViewById<BadgeImageView>(R.id.im)?.let {
                DialogHelper.setBadgeCount(it, presenter.getUnreadCount())
            }
        }
    }

    override fun setGoChat() {
        findViewById<BadgeImageView>(R.id.im)?.let {
            launch2 {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    selectIm(presenter.getTask(), presenter.getGroup())
                }

                DialogHelper.setBadgeCount(it, presenter.getUnreadCount())
            }
        }
    }

    override fun getPresenter(): ModelView = presenter

    /**
     * This getter has no backing field, so each read here returns a new presenter object.
     */
    open val presenter: TaskPresenter
        get() = object : BaseTaskPresenter(this) {
            override fun createDataSource(): TaskDataSource {
                return TaskDataPresenter()
            }

            // Loading-state changes are deliberately ignored in this default presenter.
            override fun onLoadingChanged(isLoading: Boolean) {

            }
        }
}
