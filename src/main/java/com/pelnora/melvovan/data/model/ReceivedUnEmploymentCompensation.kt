/*
 * Carries whether unemployment compensation was received and where it came from. Gson maps it from
 * JSON, and it can also travel between Android components as a Parcel. The two values are written
 * and read in the same order, so writeToParcel and the Parcel constructor must change together.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceivedUnEmploymentCompensation(
        @SerializedName("is_recieved") val isRecieved: Boolean,
        @SerializedName("compensation_received_from") val compensationReceivedFrom: String
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes. The int 1 or 0 turns back into the Boolean, and a
     * null string throws at !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRecieved) 1 else 0)
        parcel.writeString(compensationReceivedFrom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** The pre-screening submit's names for the same two values. */
        operator fun invoke(receivedCaApplicationUCoverage: Boolean, whichState: String) =
            ReceivedUnEmploymentCompensation(receivedCaApplicationUCoverage, whichState)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceivedUnEmploymentCompensation> {
            override fun createFromParcel(parcel: Parcel): ReceivedUnEmploymentCompensation {
                return ReceivedUnEmploymentCompensation(parcel)
            }

            override fun newArray(size: Int): Array<ReceivedUnEmploymentCompensation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
