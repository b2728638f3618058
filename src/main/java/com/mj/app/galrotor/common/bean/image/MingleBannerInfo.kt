/*
 * Carries one banner item with a separate front cover, and the item can pass through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. On reading, the last string fills the time argument, which becomes fileName, so
 * both sides must change together.
 */
package com.mj.app.galrotor.common.bean.image

import android.os.Parcel
import android.os.Parcelable
import f.l.a.a.h.a

class MingleBannerInfo(
    val type: Int,
    var data: Any,//path
    val frontCover: Any,//frontCover
    var remark: String = "",//备注
    val path: String,
    var id: Long = -1,
    var imageId: Long = -1,
    time: String = ""
) : a(), Parcelable {
    /** The caption under the picture; callers pass the shooting time as time. */
    var fileName: String = time

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(data.toString())
        // Like data, frontCover is flattened to its toString text, so after unparceling both are
        // Strings.
        parcel.writeString(frontCover.toString())
        parcel.writeString(remark)
        parcel.writeString(path)
        parcel.writeLong(id)
        parcel.writeLong(imageId)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int = 0
    override fun getXBannerUrl(): MingleBannerInfo {
        return this
    }

    override fun getXBannerTitle(): String? {
        return remark
    }

    companion object CREATOR : Parcelable.Creator<MingleBannerInfo> {
        override fun createFromParcel(parcel: Parcel): MingleBannerInfo? = MingleBannerInfo(parcel)

        override fun newArray(size: Int): Array<MingleBannerInfo?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
    )


}
