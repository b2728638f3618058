package com.mj.app.galrotor.mms.bean

/**
 * One MMS daily report as api/mms/getDateReport lists it (TaskNet.getDailyReport): its id, its
 * number and the path of its file.
 */
data class MmsDailyReport(
    var id: Long = 0,
    var dateReportNo: String? = null,
    var path: String = "",
)
