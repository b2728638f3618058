package app.member.presenter.view

import android.content.Intent
import android.os.Bundle

/**
 * Lifecycle hooks; the suspend ones may do I/O before returning.
 */
interface LifecycleView {

    suspend fun restoreState(bundle: Bundle?)

    suspend fun onResume2()

    suspend fun onStart()

    suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun finish()

    fun onDestroy()

    fun onPause()

    fun onStop()
}
