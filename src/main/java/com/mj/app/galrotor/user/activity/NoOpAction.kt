/*
 * Shared callback that does nothing, passed wherever a () -> Unit action is required.
 */
package com.mj.app.galrotor.user.activity

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
