/*
 * Concrete presenter for an ActivityHost. It overrides every lifecycle, restore and result
 * callback as a no-op, so it can be created directly without subclassing.
 */
package app.member.presenter

import android.content.Intent
import android.os.Bundle
import app.mars.search.TaskBaseModeImp
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.presenter.BasePresenter

class SimplePresenter(iView: ActivityHost) : BasePresenter(iView) {
    @JvmField val view: ActivityHost = iView
    /**
     * Each presenter creates its own model, exposed as a plain JVM field for callers.
     */
    @JvmField val model: TaskBaseModeImp = TaskBaseModeImp()

    override suspend fun onResume() {}
    override suspend fun restoreState(data: Bundle?) {}
    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    override suspend fun onStart() {}
    override fun finish() {}
    override fun onDestroy() {}
    override fun onPause() {}
    override fun onStop() {}
}
