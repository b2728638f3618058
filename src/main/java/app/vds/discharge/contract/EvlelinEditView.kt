package app.vds.discharge.contract

interface EvlelinEditView : TerminalTaskView {
    /**
     * Applies one edited value to the evlelin entry identified by name, group and plId.
     */
    fun updateEvlelin(evlelinName: String, groupId: Long, plId: Long, value: String)
}
