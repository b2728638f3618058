package com.mj.app.galrotor.mms.bean

/**
 * One MMS daily report of a pack list, as api/mms/getDateReport lists it (parsed with Gson): its id,
 * its report number and the path of the report file.
 */
class MmsDailyReport {
    var id: Long = 0
    var dateReportNo: String? = null
    var path: String = ""
}
