/*
 * View contract that shows a package's evlelin record or an empty state.
 */
package app.vds.discharge.input

import app.vds.discharge.contract.TerminalTaskView
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo

interface GroupSpaceView : TerminalTaskView {
    fun showEmptyView()

    fun showPackageEvlelin(vpsd: VdsPackageEvlelinDo)
}
