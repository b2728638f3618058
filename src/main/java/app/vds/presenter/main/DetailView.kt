package app.vds.presenter.main

/**
 * 进舱详情View
 */
interface DetailView : VdsView {

    /**
     * 显示舱位数
     * @param hatch 舱室
     */
    fun showHatch(hatch: Int)

    /**
     * 显示货物列表
     */
    fun showSpaces()
}
