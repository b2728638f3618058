package app.lps.evlelin.view

import app.lps.adapter.TimeLogHatchAdapter
import com.mj.app.galrotor.common.bean.stow.SingleTimeLog
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsTimeLog

/**
 * 理货时间日志界面
 */
interface TimeLogView : BaseView {

    /*** 初始化列表数据 ***/
    suspend fun initList(adapter: TimeLogHatchAdapter)

    /***
     * 设置新增理货时间日志
     * @param listener Function0<Unit>
     */
    fun setCreateTimeLogListener(listener: () -> Unit)

    /***
     * 显示新增理货时间日志
     * @param map Map<String, List<VesselSpace>>
     * @param callback Function1<LpsTimeLog, Unit>
     */
    fun showCreateTimeLog(map: Map<String, List<VesselSpace>>, callback: (LpsTimeLog) -> Unit)


    /***
     * 显示编辑理货时间日志
     * @param log TimeLog
     * @param callback Function1<LpsTimeLog, Unit>
     */
    fun showEditTimeLog(log: TimeLog, callback: (LpsTimeLog) -> Unit)

    /***
     * 显示编辑单个理货时间日志
     * @param log SingleTimeLog
     * @param callback Function1<LpsTimeLog, Unit>
     */
    fun showEditSingleTimeLog(log: SingleTimeLog, callback: (LpsTimeLog) -> Unit)

}
