/*
 * Holds the reply to an email check, made of three strings and a status flag, which Gson fills and
 * which is sent through a Parcel in declaration order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateEmailResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("otpCode")
    val otpCode: String,
    @SerializedName("otp_tp")
    val otp_tp: String,
    @SerializedName("status")
    val status: Boolean
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and a null string throws at its !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(otpCode)
        parcel.writeString(otp_tp)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateEmailResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateEmailResponse {
            return ValidateEmailResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateEmailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
