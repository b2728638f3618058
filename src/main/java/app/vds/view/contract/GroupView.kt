/*
 * Declares a VdsView that is set up from a VdsGroupDo and a subtitle.
 */
package app.vds.view.contract

import com.mj.app.galrotor.vds.bean.VdsGroupDo

interface GroupView : VdsView {

    fun initView(group: VdsGroupDo, subTitle: String)


}
