/*
 * Base presenter over an ActivityNavigator view. Its lifecycle hooks are empty but marked
 * CallSuper, so overrides must still call them.
 */
package app.member.presenter

import androidx.annotation.CallSuper
import app.mars.search.TaskRepository
import app.member.presenter.view.ModelView
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.presenter.BasePresenter

abstract class ModelPresenter(iView: ActivityNavigator) : BasePresenter(iView), ModelView {
    private val view: ActivityNavigator = iView

    @CallSuper
    override suspend fun onResume() {}
    /**
     * Subclasses may narrow the return type, as ActivityPresenter does with MemberRepository.
     */
    abstract override fun getModel(): TaskRepository
    @CallSuper
    override fun onDestroy() {}
    @CallSuper
    override fun onPause() {}
    @CallSuper
    override fun onStop() {}
}
