/*
 * Carries a task's port, terminal and vessel identifiers as a Parcelable so it can pass between
 * Android components. Instances come from a parcel, from a TaskPackList plus a separate vessel id,
 * or with -1 ids and empty names. writeToParcel and the parcel constructor must handle the fields
 * in the same order, or reading yields shifted values.
 */
package com.mj.app.galrotor.lps.bean

import android.os.Parcel
import android.os.Parcelable
import com.mj.app.galrotor.common.bean.TaskPackList

data class Terminal (
    var taskId: Long,
    var taskType: Int,
    var portName: String,
    var portId: Long,
    var vesselId: Long,
    var terminalName: String,
    var terminalId: Long


        ): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readLong()) {

    }

    constructor() : this(
            -1,
            -1,
            "",
            -1,
            -1,
            "",
            -1)


    constructor(pl: TaskPackList, vesselId: Long) : this(

            pl.taskId,
            pl.taskType,
            pl.portName,
            pl.portId,

            vesselId,

            pl.terminalName,
            pl.terminalId


    )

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

    /**
     * Android locates the parcel factory through this companion, which must be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Terminal> {
        override fun createFromParcel(parcel: Parcel): Terminal {
            return Terminal(parcel)
        }

        override fun newArray(size: Int): Array<Terminal?> {
            return arrayOfNulls(size)
        }
    }
}
