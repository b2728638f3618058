package app.lps.presenter.contract

import com.mj.app.galrotor.lps.bean.LpsEvlelin

interface EvlelinView:TaskView {

    /**
     * A task view that renders one LpsEvlelin and handles the onConfirm step.
     */
    fun showEvlelin(evlelin: LpsEvlelin)

    fun onConfirm()
}
