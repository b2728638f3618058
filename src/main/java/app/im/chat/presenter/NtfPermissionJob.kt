/*
 * Shows the notification permission dialog. Its callback passes the saved SETTING_NOTIFY flag to
 * the view's system notification status.
 */
package app.im.chat.presenter

import app.report.util.prefs.PrefsHelper
import app.report.util.notify.NotifyPermissionHelper
import app.im.chat.presenter.IMChatPresenter

class NtfPermissionJob(
    val presenter: IMChatPresenter
) {
    suspend operator fun invoke() {
        NotifyPermissionHelper.showNotifyDialog(
            presenter.view.activity
        ) {
            presenter.view.setSystemNtfStatus(
                PrefsHelper.getBoolean(
                    key = "SETTING_NOTIFY"
                )
            )
        }
    }
}
