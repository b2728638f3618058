/*
 * Contract a group page fulfils: expose its LpsGroup and accept the adapter it displays.
 */
package app.lps.view.group

import app.common.page.ActivityView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.lps.bean.LpsGroup

interface LpsGroupView : ActivityView{

    val group: LpsGroup

    fun setAdapter(adapter: BaseRecyclerViewAdapter)
}
