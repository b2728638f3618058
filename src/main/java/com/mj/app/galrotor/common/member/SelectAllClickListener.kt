/*
 * Click listener that calls the adapter's select-all toggle on any click.
 */
package com.mj.app.galrotor.common.member

import android.view.View
import app.ui.adapter2.SelectAdapter

class SelectAllClickListener(private val adapter: SelectAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.toggleSelectAll()
    }
}
