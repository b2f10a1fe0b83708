package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import se.b_2

data class NorviLix(
    @b_2("receiver") val receiverId: String,
    @b_2("description") val description: String,
    @b_2("message") val personalMessage: String,
    @b_2("amount") val amount: String,
    @b_2("status") val status: String,
    @b_2("remark") val remark: String?,
    @b_2("type") val type: String,
    @b_2("same_day") val sameDay: Boolean,
    @b_2("payment_id") val paymentId: String
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly. Only remark may be null. A null in any
     * other string field makes its !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiverId)
        parcel.writeString(description)
        parcel.writeString(personalMessage)
        parcel.writeString(amount)
        parcel.writeString(status)
        parcel.writeString(remark)
        parcel.writeString(type)
        // The Boolean is stored as an Int, 1 or 0. On read, any nonzero value means true.
        parcel.writeInt(if (sameDay) 1 else 0)
        parcel.writeString(paymentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorviLix> {
            override fun createFromParcel(parcel: Parcel) =
                NorviLix(parcel)

            override fun newArray(size: Int): Array<NorviLix?> =
                arrayOfNulls(size)
        }
    }
}
