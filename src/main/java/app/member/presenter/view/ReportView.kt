package app.member.presenter.view

/**
 * The lifecycle of a presenter behind a contact or report screen ([app.member.presenter.ReportPresenter]);
 * adds no members of its own, only LifecycleView's.
 */
interface ReportView : LifecycleView
