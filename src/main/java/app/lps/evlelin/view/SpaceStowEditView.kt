package app.lps.evlelin.view

import com.mj.app.galrotor.lps.bean.LpsEvlelin

/**
 * 配载编辑界面
 */
interface SpaceStowEditView : StowLoadingView {

    /*** 显示编辑 ***/
    fun showEditSpaceStow(stow: LpsEvlelin, onSave: suspend (LpsEvlelin) -> Unit)

}
