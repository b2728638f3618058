package app.member.presenter.view

/**
 * MemberListPresenter loads and saves tasks and members through getModel() ([ModelHolder]).
 */
interface ModelView : LifecycleView, ModelHolder
