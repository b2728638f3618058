package app.member.presenter.view

import android.content.Intent
import android.os.Bundle

/**
 * Lifecycle hooks; the suspend ones may do I/O before returning. The create, resume and result hooks
 * stand under two names each (presenters override one of them; BasePresenter and BaseActivity call
 * onCreate, onResume2 and handleActivityResult).
 */
interface LifecycleView {

    suspend fun restoreState(bundle: Bundle?) {}

    suspend fun onCreate(bundle: Bundle?) = restoreState(bundle)

    suspend fun onResume2() = onResume()

    suspend fun onResume() {}

    suspend fun onStart() {}

    suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)

    suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun finish()

    fun onDestroy()

    fun onPause()

    fun onStop()
}
