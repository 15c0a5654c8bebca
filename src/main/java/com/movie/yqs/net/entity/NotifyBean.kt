/*
 * Notice record made Parcelable so Android can pass it between components; writeToParcel and
 * createFromParcel must handle the six fields in the same order.
 */
package com.movie.yqs.net.entity

import android.os.Parcel
import android.os.Parcelable

data class NotifyBean(
    val id: Int,
    val content: String,
    val created_at: Long,
    val read: Boolean,
    val title: String,
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(content)
        parcel.writeLong(created_at)
        // The boolean is stored as 1 or 0, and reading turns any nonzero value back into true.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NotifyBean> {
        /**
         * Fields are read in exactly the order they were written, and each !! throws if a string
         * came back null.
         */
        override fun createFromParcel(parcel: Parcel): NotifyBean {
            return NotifyBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotifyBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotifyBean> = Creator()
    }
}
