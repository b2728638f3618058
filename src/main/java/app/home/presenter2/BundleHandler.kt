package app.home.presenter2

import android.content.Intent
import android.os.Bundle

/**
 * The presenter of a home tab fragment: BaseFragment hands it the fragment's lifecycle. The
 * handle* entry points that BaseFragment calls lead to the hooks presenters override: the
 * fragment's start to [onStart], its activity result to [onActivityResult] and its
 * onActivityCreated (with the saved state) to [onActivityCreated].
 */
interface BundleHandler {
    suspend fun restoreState(savedInstanceState: Bundle?)

    suspend fun onActivityCreated(savedInstanceState: Bundle?)

    suspend fun onStart() {}

    suspend fun onResume()

    suspend fun onResume2()

    suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun finish()

    suspend fun handleBundle(bundle: Bundle?) = onActivityCreated(bundle)

    suspend fun handleStart() = onStart()

    suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)
}
