package com.mj.app.galrotor.vds.bean

data class VdsEvent(val action: Action, val data: Any) {
    enum class Action(val type: Int) {
        ReStatisticsEvlelin(3001),
        FINISH(3002),
        REFRESH(3003)
    }
}
