/*
 * Declares the time log view, which receives a hatch adapter and three show methods. They edit a
 * TimeLog, create one from spaces grouped under String keys, or edit a SingleTimeLog. Each returns
 * a VdsTimeLogDo through a non-suspending callback.
 */
package app.vds.view.contract

import app.vds.adapter.VdsTimeLogHatchAdapter
import com.mj.app.galrotor.common.bean.stow.SingleTimeLog
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.vds.bean.VdsTimeLogDo

interface TimeLogView : VdsView {

    fun initList(adapter: VdsTimeLogHatchAdapter)

    fun showEditTimeLog(timeLog: TimeLog, callback: (VdsTimeLogDo) -> Unit)

    fun showCreateTimeLog(spaces: Map<String, List<VesselSpace>>, callback: (VdsTimeLogDo) -> Unit)

    fun showEditSingleTimeLog(singleTimeLog: SingleTimeLog, callback: (VdsTimeLogDo) -> Unit)


}
