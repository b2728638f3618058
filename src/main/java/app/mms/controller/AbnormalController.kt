/*
 * Keeps a BaseActivity and offers filter, push and onDestroy entry points, where push launches a
 * GlobalScope coroutine on the main dispatcher.
 */
package app.mms.controller

import android.view.View
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AbnormalController(private val activity: BaseActivity) {

    fun filter(view: View) {
    }



    fun push() {
        GlobalScope.launch(Dispatchers.Main) {
        }
    }


    fun onDestroy() {
    }

}
