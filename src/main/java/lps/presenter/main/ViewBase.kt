package lps.presenter.main

import app.common.page.PresenterLifecycle

/**
 * 基础视图
 */
interface ViewBase:PresenterLifecycle {
}
