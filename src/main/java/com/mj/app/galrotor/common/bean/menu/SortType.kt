/*
 * Enumerates sort choices by string resource id, with helpers mapping list positions to choices
 * and choices to resolved labels.
 */
package com.mj.app.galrotor.common.bean.menu

import com.mj.app.galrotor.R
import app.common.util.ResUtils

enum class SortType(val title:Int) {
    DEFAULT(R.string.sort),
    VOLUME(R.string.word_volume),
    WEIGHT(R.string.word_weight)
    ;
    companion object{
        // Out-of-range indexes fall back to DEFAULT
        fun getValueByIndex(index:Int):SortType{
            return values().getOrNull(index) ?: DEFAULT
        }
        /**
         * Label index equals ordinal, so index 1 selects VOLUME.
         */
        fun getValueList():List<String>{
            return values().map {
                ResUtils.getString(it.title)
            }
        }
    }
}
