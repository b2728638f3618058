/*
 * Base fragment that implements BaseView by forwarding lifecycle callbacks to the presenter
 * returned by getPresenter(). The create, activity-created, start, resume, pause and
 * activity-result events are each forwarded inside a coroutine on the fragment's lifecycle scope.
 * Destroy and stop call the presenter directly, and onStop does so before super.onStop. The view
 * comes from createView, and launch lets views start coroutines tied to this fragment's lifecycle.
 */
package app.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope as lifecycleOwnerScope
import app.home.view.BaseView
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment : Fragment(), BaseView {
    /**
     * Set in onAttach. Reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override val fragment: Fragment get() {
        return this
    }

    /**
     * When no activity is attached, nothing is started. A supplied intent is reused and only has
     * its target class set.
     */
    override fun <T : Activity> startActivityForResult2(clazz: Class<T>, requestCode: Int, data: Intent?) {
        val intent = data ?: Intent()
        activity?.let {
            intent.setClass(it, clazz)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Works only after onAttach, and throws ClassCastException if the host context is not a
     * BaseActivity.
     */
    override val baseActivity: BaseActivity get() {
        return mContext as BaseActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDestroy() {
        super.onDestroy()
        this.getPresenter().onDestroy()
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch {
            this@BaseFragment.getPresenter().onPause()

        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            this@BaseFragment.getPresenter().handleStart()
        }
    }

    /**
     * The presenter is told first, so its stop work runs before the fragment leaves the started
     * state.
     */
    override fun onStop() {
        this.getPresenter().onStop()
        super.onStop()
    }


   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            this@BaseFragment.getPresenter().onResume2()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            this@BaseFragment.getPresenter().handleActivityResult(requestCode, resultCode, data)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            this@BaseFragment.getPresenter().restoreState(savedInstanceState)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            this@BaseFragment.getPresenter().handleBundle(savedInstanceState)
        }
    }


    // This member shadows the lifecycleScope extension, so the extension is reached through its alias.
    val lifecycleScope: LifecycleCoroutineScope = lifecycleOwnerScope

    /**
     * Coroutines started here use the given context and start mode, and they are cancelled when
     * the fragment's lifecycle is destroyed.
     */
    override fun launch(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job {
        return lifecycleScope.launch(context, start, block)
    }

}
