/*
 * Adapts a no-argument Kotlin lambda to View.OnClickListener and ignores which view was clicked.
 */
package com.mj.app.galrotor.common.im

import android.view.View

class CallbackClickListener(val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback()
    }
}
