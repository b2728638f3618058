/*
 * Lists task kinds, each with a numeric code, short key, name resource, report path and the flags
 * hasH5Page, showVesselConfirm and needPl. Companion helpers turn a raw code into the matching
 * entry, flag or label, and build SelectValue options in declaration order, with LAST first. No
 * entry uses code 4, so every lookup on 4 takes its fallback branch.
 */
package com.mj.app.galrotor.common.bean.task

import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import app.common.util.ResUtils

enum class TaskType(
    val type: Int,
    val abbreviation: String,
    val typeName: Int,
    val path: String,
    val hasH5Page: Boolean,
    val showVesselConfirm: Boolean,
    val needPl: Boolean
) {
    /**
     * Serves as the "all" option and the getType fallback; its path has no leading slash and all
     * its flags are false.
     */
    LAST(0, "all", R.string.all, "recent", false, false, false),
    MMS(1, "mms", R.string.measuring, "/mms/taskReport", true, false, true),
    LPS(2, "lps", R.string.supervision, "/lps/taskReport", true, true, false),
    VDS(3, "vds", R.string.Supervisory, "/vds/taskReport", true, true, false),
    CGI(5, "cgi", R.string.cargo_gate_in, "/cgi/taskReport", true, false, true);

    companion object {
        fun getValueList() = values().toList().map {
            SelectValue(it.type.toLong(), ResUtils.getString(it.typeName), "", it)
        }.toList()

        /**
         * Linear search over the entries, so a code with no entry, such as 4, returns false.
         */
        fun needConfirmVessel(taskType: Int): Boolean {
            for (i in TaskType.values()) {
                if (i.type == taskType) {
                    return i.showVesselConfirm
                }
            }
            return false
        }

        /**
         * Any code not listed here, including LAST's own 0, returns LAST.
         */
        fun getType(type: Int): TaskType {
            when (type) {
                MMS.type -> return MMS
                LPS.type -> return LPS
                CGI.type -> return CGI
                VDS.type -> return VDS
            }
            return LAST
        }

        /**
         * Sets the name resource and badge drawable for the matching type, while 0 and other
         * unmatched codes get a literal label and the unknown drawable.
         */
        fun setTaskLab(textView: TextView, type: Int) {
            when {
                type == MMS.type -> {
                    textView.setText(MMS.typeName)
                    textView.background = ResUtils.getDrawable( R.drawable.task_lab_mms)
                }
                type == LPS.type -> {
                    textView.setText(LPS.typeName)
                    textView.background = ResUtils.getDrawable(R.drawable.task_lab_lps)
                }
                type == CGI.type -> {
                    textView.setText(CGI.typeName)
                    textView.background = ResUtils.getDrawable( R.drawable.task_lab_cgi)
                }
                type == VDS.type -> {
                    textView.setText(VDS.typeName)
                    textView.background = ResUtils.getDrawable(R.drawable.task_lab_vds)
                }
                else -> {
                    textView.text =
                        "未知"
                    textView.background = ResUtils.getDrawable(R.drawable.task_lab_unknown)
                }
            }
        }
    }
}
