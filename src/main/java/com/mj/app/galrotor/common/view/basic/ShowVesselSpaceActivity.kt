/*
 * Sets up a screen with the same layout and header resource ids as ShowVesselActivity, and gives
 * BaseActivity a presenter bound to this activity.
 */
package com.mj.app.galrotor.common.view.basic

import android.annotation.SuppressLint
import android.os.Bundle

import com.mj.app.galrotor.common.view.BaseActivity

import app.member.presenter.SimplePresenter as DefaultPresenter
import app.member.presenter.view.LifecycleView as Presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShowVesselSpaceActivity : BaseActivity() {

    /**
     * Created once with this activity and returned on every getPresenter call.
     */
    private val presenter = DefaultPresenter(this)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492930)
        setHeadView(2131820579)

        GlobalScope.launch(Dispatchers.Main) {
        }
    }

    override fun getPresenter(): Presenter {
        return presenter
    }
}
