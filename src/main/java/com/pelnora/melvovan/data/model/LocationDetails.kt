/*
 * Holds a latitude, longitude and integer radius read by Gson from the matching JSON keys, and
 * passed between Android components as a Parcelable.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationDetails(@SerializedName("latitude") val latitude: Double,
                           @SerializedName("longitude") val longitude: Double,
                           @SerializedName("radius") val radius: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(radius)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocationDetails> {
        /**
         * The reads must follow the write order: two doubles, then an int. Swapping the latitude
         * and longitude writes would give no error; the two values would just be exchanged on
         * read.
         */
        override fun createFromParcel(parcel: Parcel) = LocationDetails(
                parcel.readDouble(), parcel.readDouble(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<LocationDetails?> = arrayOfNulls(size)
    }
}
