/*
 * Defines the contract a page view gives its presenter. It covers view inflation, starting
 * activities for a result, the host BaseActivity, a BundleHandler presenter, an optional fragment
 * and a coroutine launcher that returns its Job.
 */
package app.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.home.presenter2.BundleHandler
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface BaseView {

    fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    fun <T : Activity> startActivityForResult2(cls: Class<T>, requestCode: Int, data: Intent?)

    val baseActivity: BaseActivity
    fun getPresenter(): BundleHandler
    /**
     * Nullable, so an implementation with no fragment can return null.
     */
    val fragment: Fragment?

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job
}
