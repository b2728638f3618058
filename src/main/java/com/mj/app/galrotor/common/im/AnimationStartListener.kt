/*
 * Starts the given frame animation whenever a dialog it is attached to is shown; paired with
 * AnimationStopListener on the speaking dialog.
 */
package com.mj.app.galrotor.common.im

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable

class AnimationStartListener(val drawable: AnimationDrawable) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        drawable.start()
    }
}
