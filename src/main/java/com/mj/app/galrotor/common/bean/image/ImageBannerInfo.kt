/*
 * Carries one banner image item that can pass through a Parcel. writeToParcel writes type, data,
 * remark, path, id and imageId in that order, and the Parcel constructor reads them back in the
 * same order, so both must change together.
 */
package com.mj.app.galrotor.common.bean.image

import android.os.Parcel
import android.os.Parcelable
import f.l.a.a.h.a

class ImageBannerInfo(
    var type: Int,
    var data: Any,//path
    var remark: String = "",//备注
    val path: String,
    var id: Long = -1,
    var imageId: Long = -1,
) : a(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // data is written as its toString text, so after unparceling it is always a String,
        // whatever type it held before.
        parcel.writeString(data.toString())
        parcel.writeString(remark)
        parcel.writeString(path)
        parcel.writeLong(id)
        parcel.writeLong(imageId)
    }

    override fun describeContents(): Int = 0
    override fun getXBannerUrl(): ImageBannerInfo {
        return this
    }

    override fun getXBannerTitle(): String? {
        return remark
    }

    companion object CREATOR : Parcelable.Creator<ImageBannerInfo> {
        override fun createFromParcel(parcel: Parcel): ImageBannerInfo? = ImageBannerInfo(parcel)

        override fun newArray(size: Int): Array<ImageBannerInfo?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
    )


}
