package com.mj.app.galrotor.common.bean.stow

/**
 * One row of a time-log screen (LPS loading or VDS discharge): a terminal, hatch or space ([id],
 * [name]) with its status text and the event times and the data ids of the stored log rows
 * behind them. 0 means no time (and no row) yet. The four times given to the constructor are the
 * LPS ones, in the order of their data types (loading begins, lashing begins, loading finish,
 * lashing finish).
 */
class TimeLog(
    val id: Long,
    val name: String,
    var status: String,
    var loadingBeginsTime: Long = 0L,
    var ligatureBeginsTime: Long = 0L,
    var loadingFinishTime: Long = 0L,
    var ligatureFinishTime: Long = 0L
) {
    var loadingBeginsDataId: Long = 0L
    var ligatureBeginsDataId: Long = 0L
    var loadingFinishDataId: Long = 0L
    var ligatureFinishDataId: Long = 0L

    var dischargeBeginsTime: Long = 0L
    var dischargeBeginsDataId: Long = 0L
    var dischargeFinishTime: Long = 0L
    var dischargeFinishDataId: Long = 0L

    var expectBerthTime: Long = 0L
    var realBerthTime: Long = 0L
    var realBerthDataId: Long = 0L
    var expectDepartureTime: Long = 0L
    var realDepartureTime: Long = 0L
    var realDepartureDataId: Long = 0L
}
