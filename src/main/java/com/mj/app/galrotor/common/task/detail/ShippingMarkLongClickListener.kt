/*
 * Long-click handler that copies a packing-list item's shipping mark to the clipboard and then
 * shows a copy-success alert.
 */
package com.mj.app.galrotor.common.task.detail

import android.view.View
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

class ShippingMarkLongClickListener(private val detail: TaskPackListDetail) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        AppUtils.copyToClipboard(detail.shippingMark)
        val message = ResUtils.getString(R.string.copy_success)
        AlertUtil.alertMessage(message)
        // Returning true consumes the long click, so no regular click follows it.
        return true
    }
}
