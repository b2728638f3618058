/*
 * Adds an optional current View to the terminal task view contract.
 */
package app.galrotor.vds.presenter.evlelin

import android.view.View
import app.vds.discharge.contract.TerminalTaskView

interface CurrentViewProvider : TerminalTaskView {
    val currentView: View?
}
