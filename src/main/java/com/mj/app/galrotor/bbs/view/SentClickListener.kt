/*
 * Adapts a no-argument lambda into a click listener, ignoring the clicked view.
 */
package com.mj.app.galrotor.bbs.view

import android.view.View

class SentClickListener(private val call: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        call.invoke()
    }
}
