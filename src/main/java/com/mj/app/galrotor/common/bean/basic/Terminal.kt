/*
 * Terminal holds the task, port, vessel and terminal currently being worked, and implements
 * Parcelable so it can be passed inside Android parcels. writeToParcel and the Parcel constructor
 * must agree on field order, and CREATOR rebuilds instances through that constructor.
 */
package com.mj.app.galrotor.common.bean.basic

import android.os.Parcel
import android.os.Parcelable

import com.mj.app.galrotor.common.bean.TaskPackList

/**
 * 记录当前操作的港口作业区。
 */
data class Terminal(
    var taskId: Long,//任务ID
    var taskType: Int,//任务类型
    var portName: String,//港口名称
    var portId: Long,//港口ID
    var vesselId: Long,//船舶ID
    var terminalName: String,//码头名称
    var terminalId: Long//码头ID
) : Parcelable {
    /**
     * Reads mirror writeToParcel exactly (long, int, string, long, long, string, long), and a null
     * string becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()?:"",
        parcel.readLong()
    )

    /**
     * Empty value: every id and taskType is -1, and both names are "".
     */
    constructor():this(-1,-1,"",-1,-1,"",-1)

    /**
     * The vessel id comes from the argument, not from pl.
     */
    constructor(pl: TaskPackList,vesselId: Long):this(
        taskId = pl.taskId,
        taskType = pl.taskType,
        portName = pl.portName,
        portId = pl.portId,
        vesselId = vesselId,
        terminalName = pl.terminalName,
        terminalId = pl.terminalId
    )

    /**
     * Reordering these writes without matching the Parcel constructor would shift every field that
     * follows when it is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(taskId)
        parcel.writeInt(taskType)
        parcel.writeString(portName)
        parcel.writeLong(portId)
        parcel.writeLong(vesselId)
        parcel.writeString(terminalName)
        parcel.writeLong(terminalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Terminal> {
        override fun createFromParcel(parcel: Parcel): Terminal {
            return Terminal(parcel)
        }

        override fun newArray(size: Int): Array<Terminal?> {
            return arrayOfNulls(size)
        }
    }

}
