/*
 * A test screen that inflates the test layout, holds a TaskViewModel and a SimplePresenter bound
 * to itself, and offers a View handler that opens the QR code scanner with an empty bundle.
 */
package com.mj.app.galrotor.common.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.home.viewmodel.TaskViewModel
import app.member.presenter.SimplePresenter
import app.member.presenter.view.LifecycleView
import app.util.PageRouter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.search.QRCodeScanActivity

class TestActivity : BaseActivity() {

    val taskViewModel: TaskViewModel by viewModels()
    override fun getViewTitle(): String = "测试页"

    /**
     * One presenter is created with the activity and returned by every getPresenter call.
     */
    private val default = SimplePresenter(this)
    override fun getPresenter(): LifecycleView {
        return default
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test)
    }

    fun scanner(view: View) {
        PageRouter.startActivity2(this, Bundle(), QRCodeScanActivity::class.java)
    }

    fun clear(view: View) {
    }

}
