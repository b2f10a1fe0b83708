/*
 * Carries a filter of one required module type, an optional status and an optional start and end
 * date, so it can be passed through an Android Parcel. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them. CREATOR rebuilds instances from that stream.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class ACHFilterContractModel(
    val moduleType: String,
    val status: String?,
    val startDate: Calendar?,
    val endDate: Calendar?
) : Parcelable {
    /**
     * Only moduleType is non-null, so a null string in that slot throws on !!. The Calendars
     * travel as Serializable and may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as Calendar?,
        parcel.readSerializable() as Calendar?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moduleType)
        parcel.writeString(status)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ACHFilterContractModel> {
            override fun createFromParcel(parcel: Parcel) =
                ACHFilterContractModel(parcel)

            override fun newArray(size: Int): Array<ACHFilterContractModel?> =
                arrayOfNulls(size)
        }
    }
}
