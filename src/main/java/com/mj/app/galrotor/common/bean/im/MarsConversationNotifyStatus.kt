/*
 * Keeps a per-conversation notification switch in app preferences as an int, under a key made of a
 * fixed prefix plus the target id. Reads default to NOTIFY, so a target that was never saved
 * counts as notifying. saveNotify writes the status int that canNotify and getNotify later read
 * back.
 */
package com.mj.app.galrotor.common.bean.im

import app.report.util.prefs.PrefsHelper.AppPrefs

enum class MarsConversationNotifyStatus(val status: Int) {
    DO_NOT_DISTURB(0), NOTIFY(1);

    fun negate(): MarsConversationNotifyStatus {
        return if (this == NOTIFY) {
            DO_NOT_DISTURB
        } else {
            NOTIFY
        }
    }

    companion object {
        fun canNotify(target: String): Boolean {
            return AppPrefs.getInt(
                "ConversationNotificationStatus" + target,
                NOTIFY.status
            ) == NOTIFY.status
        }
        fun canNotNotify(target: String) = !canNotify(target)

        fun getNotify(target: String): MarsConversationNotifyStatus {
            val d = AppPrefs.getInt(
                "ConversationNotificationStatus" + target,
                NOTIFY.status
            )
            // A stored int matching no entry, such as 5, falls back to NOTIFY.
            return values().firstOrNull { it.status == d } ?: NOTIFY
        }

        fun saveNotify(target: String, notify: MarsConversationNotifyStatus) {
            AppPrefs.putInt(
                "ConversationNotificationStatus" + target,
                notify.status
            )
        }
    }
}
