/*
 * Base presenter that holds its ActivityHost view typed as T and gives empty lifecycle hooks,
 * which subclasses must call through super, as @CallSuper requires.
 */
package app.im.chat.presenter

import androidx.annotation.CallSuper
import app.member.presenter.view.LifecycleView
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.presenter.BasePresenter

abstract class BaseReportPresenter<out T : ActivityHost>(iView: T) : BasePresenter(iView),
    LifecycleView {
    open val view: T = iView
    @CallSuper
    override suspend fun onResume() {}
    @CallSuper
    override fun onPause() {
    }

    @CallSuper
    override fun onStop() {
    }

    @CallSuper
    override fun onDestroy() {
    }
}
