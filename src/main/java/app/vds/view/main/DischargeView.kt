/*
 * Declares what a discharge page exposes: list setup plus getters for VdsGroupDo and Terminal,
 * which DischargeBasePage forwards from its DischargeView2.
 */
package app.vds.view.main

import app.common.page.ActivityView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsGroupDo

interface DischargeView : ActivityView {

    fun setupList(adapter: BaseRecyclerViewAdapter)

    fun getGroup(): VdsGroupDo
    fun getTerminal(): Terminal
}
