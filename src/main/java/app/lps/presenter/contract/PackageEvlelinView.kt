package app.lps.presenter.contract

import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin

/**
 * Shows one package evlelin, and clearPackageEvlelin empties that display again.
 */
interface PackageEvlelinView : TaskView {
    fun showPackageEvlelin(evlelin: LpsPackageEvlelin)

    fun clearPackageEvlelin()
}
