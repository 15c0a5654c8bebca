/*
 * Parcelable payment order that carries a nested PayInfo. A Parcel keeps values only by position,
 * so writeToParcel and createFromParcel must stay in step field by field.
 */
package com.movie.yqs.net.entity

import android.os.Parcel
import android.os.Parcelable

data class PayOrderBean(
    val order_no: String,
    val amount: String,
    val pay_channel: String? = "",
    val pay_method: String? = "",
    val expire_time: String,
    val pay_url: String,
    val payment_info: PayInfo,
):Parcelable{
    companion object CREATOR : Parcelable.Creator<PayOrderBean> {
        override fun createFromParcel(parcel: Parcel): PayOrderBean {
            // Only pay_channel and pay_method may come back null here. A null in any other string
            // slot throws on !!.
            return PayOrderBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                PayInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PayOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(order_no)
        dest.writeString(amount)
        dest.writeString(pay_channel)
        dest.writeString(pay_method)
        dest.writeString(expire_time)
        dest.writeString(pay_url)
        // Writes PayInfo's three strings inline into the same Parcel. createFromParcel then reads
        // them right after pay_url through PayInfo.CREATOR.
        payment_info.writeToParcel(dest,flags)
    }

    override fun describeContents(): Int {
       // Returns 0 because no file descriptors are among the contents.
       return 0
    }
}
