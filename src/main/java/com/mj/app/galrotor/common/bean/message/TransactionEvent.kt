/*
 * Wraps an event action, which carries an integer code, with an arbitrary value.
 */
package com.mj.app.galrotor.common.bean.message

class TransactionEvent(val action: Action, val value: Any) {

    enum class Action(val code:Int) {

    }
}
