/*
 * Base for presenters whose view is an ActivityNavigator. Each instance builds its own
 * MemberModelImp and returns it from getModel. onStart passes control to the subclass through
 * resumeInternal, and the other callbacks here do nothing.
 */
package app.member.presenter

import android.content.Intent
import app.member.presenter.view.ModelView
import app.mars.search.MemberModelImp
import app.mars.search.MemberRepository
import app.ui.base.ActivityNavigator

abstract class ActivityPresenter<V : ActivityNavigator>(iView: V) : ModelPresenter(iView), ModelView {
    @JvmField val navigator: ActivityNavigator = iView
    @JvmField val model: MemberRepository = MemberModelImp()
    abstract fun resumeInternal()

    /**
     * Kotlin allows this override only if MemberRepository is a subtype of the TaskRepository that
     * ModelPresenter declares.
     */
    override fun getModel(): MemberRepository { return this.model }
    override fun finish() {}

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Subclasses put their start-up work in resumeInternal.
     */
    override suspend fun onStart() { this.resumeInternal() }
}
