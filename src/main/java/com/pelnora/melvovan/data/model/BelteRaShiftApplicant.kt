/*
 * Carries an applicant id and a shift position id, mapped from JSON by Gson and made Parcelable.
 * writeToParcel writes the two strings in field order and createFromParcel reads them back in that
 * order. A null read throws at the !! assertion.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BelteRaShiftApplicant(
    @SerializedName("shift_applicant_id")
    val shiftApplicantId: String,
    @SerializedName("shift_position_id")
    val shiftPositionId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BelteRaShiftApplicant> {

        override fun createFromParcel(parcel: Parcel): BelteRaShiftApplicant =
            BelteRaShiftApplicant(parcel.readString()!!, parcel.readString()!!)


        override fun newArray(size: Int): Array<BelteRaShiftApplicant?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(shiftApplicantId)
            writeString(shiftPositionId)
        }
    }

}
