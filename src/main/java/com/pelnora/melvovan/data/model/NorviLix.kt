/*
 * Holds one payment record whose Gson keys differ from some Kotlin names, for example "receiver"
 * maps to receiverId and "message" to personalMessage. Only remark is nullable. The Parcel
 * constructor and writeToParcel use the same field order, with sameDay stored as an int, and
 * CREATOR is what rebuilds instances from a Parcel.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NorviLix(
    @SerializedName("receiver") val receiverId: String,
    @SerializedName("description") val description: String,
    @SerializedName("message") val personalMessage: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("status") val status: String,
    @SerializedName("remark") val remark: String?,
    @SerializedName("type") val type: String,
    @SerializedName("same_day") val sameDay: Boolean,
    @SerializedName("payment_id") val paymentId: String
) : Parcelable {
    /**
     * Every string except remark is read with !!, so a null in any other slot throws
     * NullPointerException. Reordering these reads without also reordering writeToParcel would
     * shift every later field.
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
        // sameDay is written as 1 or 0 and read back as true for any non-zero value.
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
