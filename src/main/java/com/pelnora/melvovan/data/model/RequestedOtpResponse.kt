/*
 * Holds an OTP request result from JSON and passes it as a Parcelable. Each nullable Boolean and
 * Int is written as a presence flag, 0 for absent and 1 for present, and the value follows only
 * when the flag is 1. The private constructor reads each flag first and reads the value only when
 * the flag is non-zero.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestedOtpResponse(

    @SerializedName("is_user_exists")
    val isUserExists: Boolean?,
    @SerializedName("onboarding_step")
    val onboardingStep: Int?,
    @SerializedName("onboarding_type")
    val onboardingType: String?,
    @SerializedName("otpCode")
    val otpCode: String
) : Parcelable {
    /**
     * For example, onboardingStep = 3 is written as 1 then 3, while null is written as a single 0,
     * so the next read moves straight on to onboardingType. A null otpCode throws here because of
     * the !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isUserExists == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(if (isUserExists) 1 else 0) }
        if (onboardingStep == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(onboardingStep)
        }
        parcel.writeString(onboardingType)
        parcel.writeString(otpCode)
    }

    companion object CREATOR : Parcelable.Creator<RequestedOtpResponse> {
        override fun createFromParcel(parcel: Parcel): RequestedOtpResponse {
            return RequestedOtpResponse(parcel)
        }

        override fun newArray(size: Int): Array<RequestedOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
