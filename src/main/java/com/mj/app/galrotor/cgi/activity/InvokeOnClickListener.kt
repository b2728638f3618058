/*
 * Adapts a no-argument lambda to View.OnClickListener and ignores the clicked view.
 */
package com.mj.app.galrotor.cgi.activity

import android.view.View

class InvokeOnClickListener(
    private val call: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        call.invoke()
    }
}
