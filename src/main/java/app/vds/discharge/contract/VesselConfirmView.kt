/*
 * View contract for vessel confirmation: an optional grid adapter, a callback runner whose
 * isConfirm flag defaults to false, opening the packing list, and selection handling.
 */
package app.vds.discharge.contract

import com.mj.app.galrotor.common.bean.SelectValue
import app.vds.vessel.overview.VesselGridAdapter

interface VesselConfirmView : TerminalTaskView {
    val adapter: VesselGridAdapter?
    fun runIfAllowed(isConfirm: Boolean = false, callback: () -> Unit)
    fun openPackingList()
    fun onSelect(value: SelectValue?)
}
