package app.galrotor.user.presenter.contract

import app.member.presenter.view.LifecycleView

/** The version history screen's presenter (VersionHistoryPresenter), as VersionHistoryActivity holds it. */
interface VersionHistoryContract : LifecycleView
