/*
 * Asks MarsImHelper to connect again when the chat presenter resumes.
 */
package app.im.chat.presenter

import app.data.im.MarsImHelper

/**
 * 线上恢复
 * */
suspend fun IMChatPresenter.onResumeCoroutine() {
    MarsImHelper.instance.connect()
}
