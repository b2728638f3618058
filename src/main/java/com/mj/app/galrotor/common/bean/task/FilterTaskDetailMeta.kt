/*
 * Holds the criteria for filtering and paging task details, with each dimension range bound kept
 * as an observable string so that views bound to it see changes. Only the ten range bounds are
 * handled by reset and setValue. Scalar criteria such as taskId, status, the sort settings and
 * paging keep their values through both calls.
 */
package com.mj.app.galrotor.common.bean.task

import androidx.databinding.ObservableField

data class FilterTaskDetailMeta(
    var taskId: Long = -1,
    var taskType: Int = -1,
    var plId: Long = -1,
    var status: DetailStatus = DetailStatus.ALL,
    var cargoName: String = "",
    var areaName: String = "",
    var orderDesc: Boolean = true,
    var sortType: Int = 0,
    var offset: Long = -1,
    var limit: Long = 20,
    var signature: String = "",
    var supplier: String = "",

    var hasAbnormal: Long = ALL,

    var lessLength: ObservableField<String> = ObservableField(),
    var greaterLength: ObservableField<String> = ObservableField(),

    var lessWidth: ObservableField<String> = ObservableField(),
    var greaterWidth: ObservableField<String> = ObservableField(),

    var lessVolume: ObservableField<String> = ObservableField(),
    var greaterVolume: ObservableField<String> = ObservableField(),

    var lessWeight: ObservableField<String> = ObservableField(),
    var greaterWeight: ObservableField<String> = ObservableField(),

    var lessHeight: ObservableField<String> = ObservableField(),
    var greaterHeight: ObservableField<String> = ObservableField(),

    /** The licence plate the details carry; null or empty for any plate. */
    var licensePlate: String? = null
) {

    /**
     * Sets all ten range bounds to null through their existing fields, so every observer of each
     * bound is notified.
     */
    fun reset() {
        lessLength.set(null)
        greaterLength.set(null)

        lessWidth.set(null)
        greaterWidth.set(null)

        lessVolume.set(null)
        greaterVolume.set(null)

        lessWeight.set(null)
        greaterWeight.set(null)

        lessHeight.set(null)
        greaterHeight.set(null)
    }

    /**
     * Copies the ten bound values into this instance's own fields rather than sharing the target's
     * field objects, so this instance's observers are notified and the two stay independent
     * afterwards.
     */
    fun setValue(target: FilterTaskDetailMeta) {
        lessLength.set(target.lessLength.get())
        greaterLength.set(target.greaterLength.get())

        lessWidth.set(target.lessWidth.get())
        greaterWidth.set(target.greaterWidth.get())

        lessVolume.set(target.lessVolume.get())
        greaterVolume.set(target.greaterVolume.get())

        lessWeight.set(target.lessWeight.get())
        greaterWeight.set(target.greaterWeight.get())

        lessHeight.set(target.lessHeight.get())
        greaterHeight.set(target.greaterHeight.get())
    }

    /**
     * These are the values hasAbnormal takes, and ALL is its default.
     */
    companion object {
        const val ALL: Long = 0

        const val NO_ABNORMAL: Long = 1

        const val HAS_ABNORMAL: Long = 2
    }

}
