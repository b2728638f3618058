/*
 * Lists the abnormal conditions as single-bit flags, so any mix fits in one Int. getAbnormalString
 * turns such a mask into a comma-joined string of localized titles.
 */
package com.mj.app.galrotor.common.bean

import androidx.annotation.StringRes
import app.common.util.ResUtils
import com.mj.app.galrotor.R

enum class AbnormalType(val type: Int, @StringRes val title: Int) {
    RUSTED(1, R.string.rusty),              //生锈
    SCRATCHED(2, R.string.scratch),         //刮伤
    OIL_STAINED(4, R.string.stain),         //油污
    WET(8, R.string.wet),                   //湿痕
    DEFORMED(16, R.string.deformation),     //变形
    BROKEN(32, R.string.damaged),           //破洞
    PAINT_OFF(64, R.string.paint_off),      //脱漆
    LITE(128, R.string.lite);               //轻微

    companion object {

        /**
         * A flag is included only when all its bits are set in the mask. Mask 5 gives the rusty
         * and stain titles, each followed by a comma, and 0 gives "".
         */
        fun getAbnormalString(abnormal: Int): String {
            var result = ""
            for (i in values()) {
                if (i.type and abnormal == i.type) {
                    result += "${ResUtils.getString(i.title)},"
                }
            }
            return result
        }

        fun getList(): List<AbnormalType> = values().toList()

    }

}
