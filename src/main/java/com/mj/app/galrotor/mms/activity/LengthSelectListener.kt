/*
 * Click listener that calls AlertUtil.selectText on its fixed length EditText for every click.
 */
package com.mj.app.galrotor.mms.activity

import android.view.View
import android.widget.EditText
import app.util.AlertUtil

class LengthSelectListener(val text: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        AlertUtil.selectText(text)
    }
}
