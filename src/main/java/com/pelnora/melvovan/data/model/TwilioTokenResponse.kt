/*
 * Carries a token and its expiry string from a JSON response, and passes them through a Parcel as
 * two strings.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TwilioTokenResponse(
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("token")
    val token: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiry)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TwilioTokenResponse> {
        override fun createFromParcel(parcel: Parcel): TwilioTokenResponse {
            return TwilioTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<TwilioTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
