/*
 * View contract that adds a package refresh to the terminal and task view.
 */
package app.vds.discharge.contract

interface VesselDetailView : TerminalTaskView {
    fun refreshPackages()
}
