/*
 * Base presenter that keeps its ActivityHost as view2. Its lifecycle hooks are empty but marked
 * CallSuper, so overrides must call super.
 */
package app.bbs.presenter

import androidx.annotation.CallSuper
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.presenter.BasePresenter

abstract class ViewPresenter(iView: ActivityHost): BasePresenter(iView) {

    val view2 = iView



    @CallSuper
    override suspend fun onResume2() {

    }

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
