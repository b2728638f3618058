/*
 * Callback that does nothing, for dialogs needing no follow-up action.
 */
package com.mj.app.galrotor.common.member

object NoOpCallback: Function0<Unit> {
    override fun invoke() {}
}
