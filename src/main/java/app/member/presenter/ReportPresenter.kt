/*
 * Base presenter for a BaseView that also implements ReportView. Like ModelPresenter, its empty
 * lifecycle hooks are marked CallSuper, but it declares no model accessor.
 */
package app.member.presenter

import androidx.annotation.CallSuper
import app.member.presenter.view.ReportView
import app.ui.base.BaseView
import com.mj.app.galrotor.common.presenter.BasePresenter

abstract class ReportPresenter(iView: BaseView) : BasePresenter(iView), ReportView {
    private val view: BaseView = iView

    @CallSuper
    override suspend fun onResume() {}
    @CallSuper
    override fun onDestroy() {}
    @CallSuper
    override fun onPause() {}
    @CallSuper
    override fun onStop() {}
}
