/*
 * Supplies empty onResume2 and onPause hooks, so user presenters built on it override only the
 * callbacks they need.
 */
package app.galrotor.user.presenter

import app.member.presenter.view.LifecycleView
import app.user.view.BaseView
import com.mj.app.galrotor.common.presenter.BasePresenter

abstract class BaseUserPresenter(private val iView: BaseView) : BasePresenter(iView), LifecycleView {

    override suspend fun onResume2() {
    }

    override fun onPause() {
    }
}
