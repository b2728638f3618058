/*
 * Declares what a discharge progress screen must provide, on top of the photo and terminal members
 * it inherits from VesselGridAdapter. It takes spinner adapters, listeners and a page-change
 * callback through setters. It exposes read-only paging, port, voyage, status and cargo state.
 * Loading and saving are suspend functions, so callers must run them from a coroutine.
 */
package app.vds.vessel.overview

import android.widget.AdapterView
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.ui.adapter2.SelectSpinnerAdapter
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo

interface DischargeProgressContract : VesselGridAdapter {

    fun setStatusType(type: Int)

    fun setOnPageChanged(callback: (Int) -> Unit)

    fun setDataAdapter(adapter: VesselSpaceSpinnerAdapter)

    fun setItemListener(listener: HatchSpinnerAdapter)

    fun setSelectListener(listener: SelectSpinnerAdapter)

    fun setSpinnerPosition(position: Int)

    suspend fun loadItemAt(position: Int)

    val lastUpdateTime: Long

    val currentPage: Int
    val pageCount: Int

    val portName: String
    val voyageNo: String
    val statusType: Int
    val selectedIndex : Int

    val totalCount: Int

    val cargoName: String
    val unit: String

    fun onConfirm(event: () -> Unit)

    /**
     * The suspending save hands a VdsDischargeDataDo to event; the contract does not fix when or
     * how often event runs.
     */
    suspend fun saveDischargeData(item: VdsDischargeDataDo, event: (VdsDischargeDataDo) -> Unit)

    /**
     * Unlike saveDischargeData this has no callback, so the only sign of completion is the suspend
     * call returning.
     */
    suspend fun saveDetail(detail: TaskPackListDetail, unloadWeight: Int)


    //--------公共数字弹窗
    fun loadOptions(onChosen: (editor: String) -> List<MarsValue>, event: suspend (Any) -> Unit)

    fun setTabPosition(index: Int)

    fun setOnItemSelected(selectedListener: AdapterView.OnItemSelectedListener)

    val itemCount : Int


}
