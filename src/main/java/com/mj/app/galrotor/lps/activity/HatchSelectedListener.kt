/*
 * Keeps the cabin spinner in step with the hatch spinner. Each hatch selection looks up that
 * hatch's spaces by its key and replaces the cabin adapter's list.
 */
package com.mj.app.galrotor.lps.activity

import android.view.View
import android.widget.AdapterView
import com.mj.app.galrotor.common.bean.basic.VesselSpace
import shared.mars.app.core.lps.adapter.CabinAdapter
import shared.mars.app.core.lps.adapter.HatchAdapter

class HatchSelectedListener(
    private val vesselHatch: Map<String, List<VesselSpace>>,
    private val cabinAdapter: CabinAdapter,
    private val hatchAdapter: HatchAdapter
) :
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // A hatch key that is absent from the map yields an empty cabin list, so the previous
        // hatch's cabins are not left showing.
        cabinAdapter.setCabins(vesselHatch[hatchAdapter.getItem(position)] ?: ArrayList())
    }
}
