package app.points.api

import com.mj.app.galrotor.common.bean.SelectValue
import galrotor.pay.points.PointsChangeListAdapter
import app.report.task.listener.ValueCallback
import app.ui.base.ActivityHost

/**
 * The view contract a points page hosts.
 */
interface PointsView : ActivityHost {
    /** Sets the remaining points. */
    suspend fun setRemainingPoints(points: Int)

    /** Attaches the points list adapter. */
    suspend fun setAdapter(adapter: PointsChangeListAdapter)

    /** Registers the "load more" callback of the list. */
    suspend fun setLoadMore(callback: ValueCallback<Boolean>)

    /** Shows the points detail entries. */
    suspend fun showPointsDetails(details: List<SelectValue>)
}
