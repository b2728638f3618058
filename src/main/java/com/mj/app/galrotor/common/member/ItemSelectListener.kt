/*
 * Passes only the selected position on to a callback; clearing the selection triggers nothing.
 */
package com.mj.app.galrotor.common.member

import android.view.View
import android.widget.AdapterView

class ItemSelectListener(private val selectCall: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectCall(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
