package app.member.presenter.view

import app.mars.search.TaskRepository

interface ModelView : LifecycleView {
    /**
     * MemberListPresenter loads and saves tasks and members through this.
     */
    val model: TaskRepository
}
