package shared.mobile.app.core.common.util.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Contract and coroutine helpers of the older screens. An activity that implements it shows the
 * unread count and hands out its views to its controller; the companion runs blocks in an
 * activity's lifecycle scope (cancelled when the activity is destroyed) and starts screens.
 */
interface CoroutineDialogUtils {

    fun setUnReadCount(unRead: Int)

    fun getViewById(id: Int): View?

    companion object {

        fun launch(
            owner: LifecycleOwner,
            context: CoroutineContext = Dispatchers.Main,
            block: suspend CoroutineScope.() -> Unit
        ): Job = owner.lifecycleScope.launch(context, block = block)

        fun LifecycleOwner.launchCoroutine(block: suspend CoroutineScope.() -> Unit) = launch(this, Dispatchers.Main, block)

        fun startActivity(activity: Activity, bundle: Bundle, clazz: Class<*>) {
            activity.startActivity(Intent(activity, clazz).putExtras(bundle))
        }

        /** launch on the main thread, under the names CheckOldPhoneActivity (AnkoAsync) and CreateDynamicActivity (AppExecutors) call. */
        fun asyncLifecycle(context: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = launch(context, Dispatchers.Main, block)

        fun mainThread(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = launch(owner, Dispatchers.Main, block)
    }
}
