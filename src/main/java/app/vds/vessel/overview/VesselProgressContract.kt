/*
 * Declares the vessel progress screen, a smaller counterpart of DischargeProgressContract that
 * shares its status, paging and spinner members. It adds a suspending save that reports a
 * VdsVesselDataDo to a callback.
 */
package app.vds.vessel.overview

import android.widget.AdapterView
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import com.mj.app.galrotor.vds.bean.VdsVesselDataDo

interface VesselProgressContract : VesselGridAdapter {

    fun setStatusType(type: Int)

    fun setOnPageChanged(callback: (Int) -> Unit)

    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun loadItemAt(position: Int)

    fun setDataAdapter(adapter: VesselSpaceSpinnerAdapter)

    fun setItemListener(listener: HatchSpinnerAdapter)

    val currentPage: Int
    val pageCount: Int

    fun setOnItemSelected(selectedListener: AdapterView.OnItemSelectedListener)

    suspend fun saveVesselData(item: VdsVesselDataDo, event: (VdsVesselDataDo) -> Unit)


}
