/*
 * Screen that sets up its layout and header, shows a notice through AlertUtil, and then finishes
 * itself straight away, so the user never stays on it. Its reset and pushAbnormal click handlers
 * call into an AbnormalController that is built with this activity.
 */
package com.mj.app.galrotor.mms.activity

import android.os.Bundle
import android.view.View
import app.mms.controller.AbnormalController
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity

class AbnormalActivity : BaseActivity() {

    private val controller = AbnormalController(this)


    override fun getViewTitle(): String {
        return "异常"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abnormal)
        setHeadView(R.string.abnormal)
        //TODO 弹窗，开发中
        AlertUtil.show("开发中")
        finish()

    }

    fun filter(view: View) {
    }

    fun search(view: View) {
    }

    fun sort(view: View) {
    }

    fun reset(v: View) {
        controller.onDestroy()
    }

    fun pushAbnormal(v: View) {
        controller.push()
    }
}
