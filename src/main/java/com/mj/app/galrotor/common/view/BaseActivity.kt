/*
 * Base activity that wraps the context with LanguageManager before attach, runs Bootstrap core and
 * network setup in every onCreate, and launches host coroutines in lifecycleScope so they end with
 * the activity. The presenter from getPresenter receives finish and every activity result. A
 * registered Toggleable can swallow back presses, and a root task is sent to the background.
 * Helper getters read intent extras with fixed fallbacks.
 */
package com.mj.app.galrotor.common.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mj.app.galrotor.common.bean.task.TaskType
import app.util.LanguageManager
import app.image.helper.ImageHelper
import app.member.presenter.SimplePresenter
import app.member.presenter.view.LifecycleView
import app.ui.base.ActivityHost
import core.mars.app.common.ui.view.base.TaskActivityHost
import app.ui.base.Toggleable
import app.lib.client.support.core.Bootstrap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity(), ActivityHost, TaskActivityHost {
    /**
     * When set and active, onBackPressed returns without doing anything.
     */
    private var onBackPressedEvent: Toggleable? = null
    val scope = lifecycleScope

    override fun getCreateData(): Bundle? {
        return intent.extras
    }

    /**
     * The default builds a new SimplePresenter on every call, so finish and onActivityResult each
     * reach a separate instance unless a subclass overrides this.
     */
    open fun getPresenter(): LifecycleView? = SimplePresenter(this)

    abstract override fun getViewTitle(): String

    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }

    override fun getActivity(): AppCompatActivity {
        return this
    }

    override fun launch(
        context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context, start, block = block)
    }

    override fun attachBaseContext(newBase: Context?) {
        //强制修改configuration 的locale
        if (newBase != null) {
            val contextWrapper = LanguageManager.wrapContext(newBase)
            super.attachBaseContext(contextWrapper)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.initCore(this)
        Bootstrap.initNetwork(this)
    }

    override fun finish() {
        this.getPresenter()?.finish()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 30002 with RESULT_OK saves ImageHelper.captureUri to the gallery; the URI
        // is read again inside the coroutine, which exits if it has become null by then.
        if (requestCode == 30002 && resultCode == RESULT_OK && ImageHelper.captureUri != null) {
            scope.launch(Dispatchers.Main) {
                val uri = ImageHelper.captureUri ?: return@launch
                ImageHelper.saveImageToGallery(uri)
            }
        }
        // Runs for every result, including 30002, as a separate Main coroutine queued after the
        // save.
        scope.launch(Dispatchers.Main) {
            getPresenter()?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both title overloads need head_title in the current layout, and setHeadView needs head_left;
     * each cast throws if findViewById returns null.
     */
    fun setHeadView(title: String) {
        (findViewById(com.mj.app.galrotor.R.id.head_title) as TextView).text = title
        setHeadView()
    }

    fun setHeadView(title: Int) {
        (findViewById(com.mj.app.galrotor.R.id.head_title) as TextView).text = resources.getText(title)
        setHeadView()
    }

    fun setHeadView() {

		// The back listener is attached later in a Main coroutine, not during this call.
		scope.launch(Dispatchers.Main) {

        (findViewById(com.mj.app.galrotor.R.id.head_left) as ImageView).setOnClickListener { v: View? ->
            finish()
        }
		
		}
    }

    fun setOnBackPressedEvent(onBackPressedEvent: Toggleable) {
        this.onBackPressedEvent = onBackPressedEvent
    }

    override fun onBackPressed() {
        if (onBackPressedEvent != null && onBackPressedEvent!!.isActive) return
        //返回桌面
        if (isTaskRoot && moveTaskToBack(false)) {
            return
        }
        super.onBackPressed()
    }

    fun getString(key: String): String {
        val b = intent.extras
        return b?.getString(key) ?: ""
    }

    fun getInt(key: String): Int {
        val b = intent.extras
        // Returns -99 both when extras are missing and when the key is absent.
        return b?.getInt(key, -99) ?: -99
    }

    fun getId(key: String): Long {
        val b = intent.extras
        // Returns 0 when extras are missing or the key is absent.
        return b?.getLong(key) ?: 0
    }
}
