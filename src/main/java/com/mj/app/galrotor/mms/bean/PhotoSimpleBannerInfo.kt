/*
 * Holds one photo entry for a banner: a type, a payload, a remark, a path and two ids. The remark
 * is returned as the banner title, and the entry itself is returned as the banner url. It is
 * Parcelable so lists of entries can travel in an Intent. The data payload is written as its
 * toString text, so after unparceling it is always a String.
 */
package com.mj.app.galrotor.mms.bean

import android.os.Parcel
import android.os.Parcelable

import f.j.a.a.h.a_2

class PhotoSimpleBannerInfo(
        var type: Int,
        var data: Any,
        var remark: String = "",
        val path: String,
        var id: Long = -1L,
        var imageId: Long = -1L
) : a_2(), Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string becomes "",
     * so data, remark and path are never null after a round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readLong()
    ) {
    }

    override fun getXBannerTitle(): String {
        return remark
    }

    override fun getXBannerUrl(): PhotoSimpleBannerInfo {
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(data.toString())
        parcel.writeString(remark)
        parcel.writeString(path)
        parcel.writeLong(id)
        parcel.writeLong(imageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoSimpleBannerInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoSimpleBannerInfo {
            return PhotoSimpleBannerInfo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoSimpleBannerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
