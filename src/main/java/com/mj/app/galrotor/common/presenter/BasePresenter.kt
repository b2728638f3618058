/*
 * Passes the host activity's lifecycle events to the presenter's callbacks through an observer
 * that is registered in init. The create and start callbacks are launched on the Main dispatcher
 * through launch2, and resume is launched through launch2 with no dispatcher given. Pause, stop
 * and destroy are called directly on the thread that delivers the event.
 */
package com.mj.app.galrotor.common.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import app.member.presenter.view.LifecycleView
import app.ui.base.ActivityHost

abstract class BasePresenter(private val iView: ActivityHost) : LifecycleView {

    /** Forwards the activity's lifecycle events to the presenter. */
    inner class PresenterLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
        fun onCreateLifecycle() {
            // getCreateData is read inside the coroutine, so it holds whatever the host returns
            // when the coroutine runs.
            iView.launch2(Dispatchers.Main) {
                onCreate(iView.getCreateData())
            }
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
        fun onPauseLifecycle() {
            onPause()
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        fun onStopLifecycle() {
            onStop()
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        fun onResumeLifecycle() {
            iView.launch2 {
                onResume2()
            }

        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        fun onDestroyLifecycle() {
            onDestroy()
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        fun onStartLifecycle() {
            iView.launch2(Dispatchers.Main) {
                onStart()
            }
        }
    }

    init {
        // LifecycleRegistry brings an observer added late up to the current state, so a presenter
        // created after ON_CREATE still receives its earlier events.
        iView.activity.lifecycle.addObserver(PresenterLifecycleObserver())
        iView.activity.lifecycleScope.launchWhenCreated {
        }
    }
}
