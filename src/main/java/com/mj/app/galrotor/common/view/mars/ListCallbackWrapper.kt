/*
 * Forwards each TaskPackListDetail list it receives to the wrapped callback unchanged, so any such
 * callback can be passed where this class is expected.
 */
package com.mj.app.galrotor.common.view.mars

import com.mj.app.galrotor.common.bean.TaskPackListDetail

import app.report.task.listener.ValueCallback as IntentCallback

class ListCallbackWrapper(private val callback: IntentCallback<MutableList<TaskPackListDetail>>)
    : IntentCallback<MutableList<TaskPackListDetail>>
{
    override fun call(h: MutableList<TaskPackListDetail>)
    {
        callback.call(h)
    }
}
