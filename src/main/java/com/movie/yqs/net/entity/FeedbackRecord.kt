/*
 * Holds one feedback entry and its reply, and makes it Parcelable by hand. writeToParcel writes
 * the eleven fields in declaration order. The nested Creator, published as CREATOR, reads them
 * back in that same order.
 */
package com.movie.yqs.net.entity

import android.os.Parcel
import android.os.Parcelable

data class FeedbackRecord(
    val content: String,
    val created_at: Long,
    val id: Int,
    val reply: String,
    val reply_at: Long,
    val reply_by: String,
    val status: Int,
    val title: String,
    val updated_at: Long,
    val uuid: String,
    val video_id: Int
) : Parcelable {

    /**
     * Field order and types here must match createFromParcel exactly, or every later field reads
     * the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeLong(created_at)
        dest.writeInt(id)
        dest.writeString(reply)
        dest.writeLong(reply_at)
        dest.writeString(reply_by)
        dest.writeInt(status)
        dest.writeString(title)
        dest.writeLong(updated_at)
        dest.writeString(uuid)
        dest.writeInt(video_id)
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedbackRecord> {
        override fun createFromParcel(parcel: Parcel): FeedbackRecord {
            // Each readString is asserted non-null with !!, so a null string in the parcel throws
            // instead of building a record.
            return FeedbackRecord(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FeedbackRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackRecord> = Creator()
    }
}
