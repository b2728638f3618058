package app.galrotor.user.presenter.contract

import app.member.presenter.view.LifecycleView

/** The profile screen's presenter (UserInfoPresenter), as UserInfoActivity holds it. */
interface UserInfoContract : LifecycleView
