/*
 * Relays each Boolean result unchanged to the ValueCallback it was built with.
 */
package app.network

import app.report.task.listener.ValueCallback

class CallbackForwarder <T>(private val callback: ValueCallback<Boolean>) : ValueCallback<Boolean>{
    override fun call(obj: Boolean) {
        callback.call(obj)
    }
}
