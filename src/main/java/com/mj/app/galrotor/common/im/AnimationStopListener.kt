/*
 * Stops the given frame animation when a dialog it is attached to is dismissed, so the animation
 * does not keep running once the dialog is hidden.
 */
package com.mj.app.galrotor.common.im

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable

class AnimationStopListener(val drawable: AnimationDrawable) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        drawable.stop()
    }
}
