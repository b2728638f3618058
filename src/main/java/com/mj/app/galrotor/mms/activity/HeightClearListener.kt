/*
 * Click listener that calls AlertUtil.clearText on its fixed height EditText for every click.
 */
package com.mj.app.galrotor.mms.activity

import android.view.View
import android.widget.EditText
import app.util.AlertUtil

class HeightClearListener(val text: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        AlertUtil.clearText(text)
    }
}
