/*
 * Extends ActivityHost with a concrete TaskBaseActivity and with starting other activities,
 * optionally for a result under a request code.
 */
package app.ui.base

import android.app.Activity
import android.os.Bundle
import com.mj.app.galrotor.common.view.TaskBaseActivity

/**
 * 界面跳转能力
 */
interface ActivityNavigator : ActivityHost {
    override fun getActivity(): TaskBaseActivity


    fun <T : Activity> goActivity(bundle: Bundle, clazz: Class<T>)

    fun <T : Activity> goActivityForResult(bundle: Bundle, clazz: Class<T>, requestCode: Int)


}
