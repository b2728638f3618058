package com.mj.app.galrotor.common.filter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FilterMetaBinding
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.callback.IntentCallback

/**
 * Filters package list details by the size ranges of the filter form in a drawer: the
 * FilterTaskDetailMeta bound to the FilterMetaBinding found inside [drawer]. A bound that is empty,
 * not a number or not above 0 does not filter; weights are entered in tonnes (x1000). Without a
 * bound form the list is handed on as it is.
 */
object FilterHelper {

    fun applyFilter(
        drawer: View,
        list: List<TaskPackListDetail>,
        callback: IntentCallback<List<TaskPackListDetail>>
    ) {
        val meta = findMeta(drawer)
        callback.call(if (meta == null) list else list.filter { matches(it, meta) })
    }

    fun showFilter(
        drawer: View,
        list: List<TaskPackListDetail>,
        callback: IntentCallback<List<TaskPackListDetail>>
    ) = applyFilter(drawer, list, callback)

    private fun findMeta(view: View): FilterTaskDetailMeta? {
        (DataBindingUtil.getBinding<ViewDataBinding>(view) as? FilterMetaBinding)?.mFilterMeta?.let { return it }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findMeta(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun matches(d: TaskPackListDetail, m: FilterTaskDetailMeta): Boolean =
        inRange(d.importLength.toDouble(), m.lessLength.get(), m.greaterLength.get(), 1.0) &&
                inRange(d.importWidth.toDouble(), m.lessWidth.get(), m.greaterWidth.get(), 1.0) &&
                inRange(d.importHeight.toDouble(), m.lessHeight.get(), m.greaterHeight.get(), 1.0) &&
                inRange(d.importVolume, m.lessVolume.get(), m.greaterVolume.get(), 1.0) &&
                inRange(d.importWeight, m.lessWeight.get(), m.greaterWeight.get(), 1000.0)

    private fun inRange(value: Double, less: String?, greater: String?, scale: Double): Boolean {
        val max = less?.toDoubleOrNull() ?: 0.0
        val min = greater?.toDoubleOrNull() ?: 0.0
        return (max <= 0 || value < max * scale) && (min <= 0 || value > min * scale)
    }
}
