/*
 * Pairs a facility id with its name, parsed by Gson. It is made Parcelable by writing both strings
 * and reading them back in the same order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Facility(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
) : Parcelable {
    /**
     * Both reads use !!, so a null string in the parcel throws instead of producing a Facility.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facility> = object : Parcelable.Creator<Facility> {
            override fun createFromParcel(parcel: Parcel): Facility {
                return Facility(parcel)
            }

            override fun newArray(size: Int): Array<Facility?> {
                return arrayOfNulls(size)
            }
        }
    }
}
