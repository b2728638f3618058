/*
 * Maps an incoming message's action string to the task type, page anchor and title string resource
 * used to open the related page. getType scans the entries in declaration order and returns the
 * first whose action equals the given string, or null when none match, so every caller must handle
 * an unknown action.
 */
package com.mj.app.galrotor.common.bean.im

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType

/**
 * 消息跳转时，需要关联到对应页面
 */
enum class LinkNtf(
    val action: String,
    val taskType: TaskType,
    val anchor: String,
    val title: Int
) {
    /**
     * Each action string must stay unique, because getType returns the first entry whose action
     * matches. anchor is "steps" for time-log entries and "evlelin" for all others.
     */
    LpsTimeLog("LPS_TIMELOG", TaskType.LPS, "steps", R.string.time_log_notify),
    LpsEvlelin("LPS_EVLELIN", TaskType.LPS, "evlelin", R.string.evlelin_notify),
    MmsTimeLog("MMS_TIMELOG", TaskType.MMS, "steps", R.string.system_notify),
    MmsDailyReport("MMS_DAILY_REPORT", TaskType.MMS, "evlelin", R.string.system_notify),
    MmsPlFinish("MMS_PL_FINISH", TaskType.MMS, "evlelin", R.string.system_notify),
    CgiTimeLog("CGI_TIMELOG", TaskType.CGI, "steps", R.string.system_notify),
    CgiDailyReport("CGI_DAILY_REPORT", TaskType.CGI, "evlelin", R.string.system_notify),
    CgiPlFinish("CGI_PL_FINISH", TaskType.CGI, "evlelin", R.string.system_notify),
    VdsTimeLog("VDS_TIMELOG", TaskType.VDS, "steps", R.string.time_log_notify),
    VdsEvlelin("VDS_DISCHARGE", TaskType.VDS, "evlelin", R.string.discharge_notify);

    companion object {
        /**
         * Matching is exact and case-sensitive: "LPS_TIMELOG" yields LpsTimeLog, while
         * "lps_timelog" yields null.
         */
        fun getType(action: String): LinkNtf? {
            values().forEach {
                if (it.action == action) {
                    return it
                }
            }
            return null
        }
    }
}
