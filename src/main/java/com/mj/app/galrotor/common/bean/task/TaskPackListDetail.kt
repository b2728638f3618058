/*
 * Stores one packing-list detail row of a task as an ObjectBox entity, holding imported dimensions
 * and weight beside the measured real values, plus area, measurer, completion and approval data.
 * copyStatus merges the progress fields of another detail into this object in place, and
 * setSignature derives the stored signature from the current field values through TaskUtil. The
 * signature is stored, not computed, so call setSignature after setting the fields the key depends
 * on.
 */
package com.mj.app.galrotor.common.bean.task

import app.util.TaskUtil
import io.objectbox.annotation.Entity
import java.util.Date

@Entity
data class TaskPackListDetail(

        var id: Long = 0,
        var plDetailId: Long = 0,
        var taskId: Long = 0,
        var taskType: Int = 0,
        var plId: Long = 0,

        var shippingMark: String = "",
        var shippingMarkGroup: String = "",
        var signature: String = "",
        var cargoName: String = "",
        var importLength: Int = 0,
        var importWidth: Int = 0,
        var importHeight: Int = 0,
        var importVolume: Double = 0.0,
        var importWeight: Double = 0.0,

        var realWeight: Double = 0.0,
        var realLength: Int = 0,
        var realWidth: Int = 0,
        var realHeight: Int = 0,
        var realVolume: Double = 0.0,

        var status: Int = 0,
        var isLarge: Int = 0,
        var areaName: String = "",
        var areaId: Long = -1L,
        var licensePlateNumber: String = "",

        var photoQty: Int = 0,
        var increment: Double = 0.0,
        var increase: Double = 0.0,
        var description: String = "",
        var remark: String = "",
        var packingStyle: String = "",

        var createTimeStamp: Long = 0,
        var creatorName: String = "",
        var updateTimeStamp: Long = 0,
        var updaterName: String = "",
        var measurerName: String = "",
        var measurerId: Long = 0L,
        var measureTimeStamp: Long = 0L,

        var realCgiFinishTimeStamp: Long = 0,
        var realCgiFinishTime: Date = Date(),
        var cgiUserName: String = "",
        var cgiUserId: Long = 0,
        var abnormal: Int = 0,
        var approve: Int = 0,
        var supplier: String = "",
        var taskName: String = "",
        var shippingOrder: String = "",
        var quantity: Int = 1,
        var finishQty: Int = 0
) {
    // Mutates and returns this object so calls can chain; srcDetail is only read. It copies the
    // measured length, width, height and volume, but not realWeight or realCgiFinishTime.
    // Identity, import and people fields keep their own values.
    fun copyStatus(srcDetail: TaskPackListDetail): TaskPackListDetail {
        licensePlateNumber = srcDetail.licensePlateNumber
        realLength = srcDetail.realLength
        realHeight = srcDetail.realHeight
        realWidth = srcDetail.realWidth
        realVolume = srcDetail.realVolume
        areaName = srcDetail.areaName
        areaId = srcDetail.areaId
        status = srcDetail.status
        abnormal = srcDetail.abnormal
        remark = srcDetail.remark
        updateTimeStamp = srcDetail.updateTimeStamp
        realCgiFinishTimeStamp = srcDetail.realCgiFinishTimeStamp
        return this
    }

    // Overwrites signature with the key built from this detail. Nothing refreshes it later, so a
    // field changed afterwards leaves the stored value stale until this runs again.
    fun setSignature() {
        signature = TaskUtil.buildDetailKey(this)
    }
}
