package app.lib.client.report.ui.fragment.presenter

import app.member.presenter.view.LifecycleView

/**
 * The main screen's presenter as MainActivity keeps it: the lifecycle hooks that the screen hands
 * on (implemented by app.home.presenter2.MainPresenter).
 */
interface MainTabPresenter : LifecycleView
