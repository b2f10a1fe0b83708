/*
 * Carries six demographic strings read from JSON by Gson field names, parcelled in a fixed order
 * that createFromParcel reads back in the same order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Demographics(
    @SerializedName("sex") val sex: String,
    @SerializedName("race") val race: String,
    @SerializedName("hair_color") val hairColor: String,
    @SerializedName("height") val height: String,
    @SerializedName("weight") val weight: String,
    @SerializedName("eye_color") val eyeColor: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sex)
        writeString(race)
        writeString(hairColor)
        writeString(height)
        writeString(weight)
        writeString(eyeColor)
    }

    companion object CREATOR : Parcelable.Creator<Demographics> {

        /**
         * Each readString is asserted non-null with !!, so a parcel holding null for any field
         * throws NullPointerException here instead of building a Demographics.
         */
        override fun createFromParcel(dest: Parcel): Demographics =
            Demographics(
                sex = dest.readString()!!,
                race = dest.readString()!!,
                hairColor = dest.readString()!!,
                height = dest.readString()!!,
                weight = dest.readString()!!,
                eyeColor = dest.readString()!!
            )

        override fun newArray(size: Int): Array<Demographics?> = arrayOfNulls(size)
    }
}
