/*
 * A dismiss listener that does nothing, shared through one companion instance.
 */
package app.im.chat.presenter

import android.widget.PopupWindow

class NoOpDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }

    companion object {
        val instance = NoOpDismissListener()
    }
}
