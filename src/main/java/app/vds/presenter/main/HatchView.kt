package app.vds.presenter.main

/**
 * 舱位列表界面
 */
interface HatchView: VdsView {

    //查看舱位
    fun showDetail(subId: Int)

}
