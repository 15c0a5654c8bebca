/*
 * Parcelable holder of three strings, written to and read from a Parcel in the fixed order
 * merOrderTid, money, tid.
 */
package com.movie.yqs.net.entity

import android.os.Parcel
import android.os.Parcelable

data class PayInfo(
    val merOrderTid: String,
    val money: String,
    val tid: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            // Reads must follow the order in writeToParcel; each !! throws NullPointerException if
            // a null string comes back.
            return PayInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merOrderTid)
        dest.writeString(money)
        dest.writeString(tid)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are among the contents.
        return 0
    }
}
