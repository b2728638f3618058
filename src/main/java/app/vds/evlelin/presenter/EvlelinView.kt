package app.vds.evlelin.presenter

import app.vds.discharge.contract.TerminalTaskView
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo

/**
 * Shows either an empty state or one package's evlelin.
 */
interface EvlelinView : TerminalTaskView {
    fun showEmpty()
    fun showPackageEvlelin(packageEvlelin: VdsPackageEvlelinDo)
}
