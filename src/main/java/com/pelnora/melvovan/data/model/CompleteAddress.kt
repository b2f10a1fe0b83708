/*
 * Stores a postal address with optional coordinates and radius, filled by Gson and passed between
 * components as a Parcelable. Getters join the text parts into one line and turn the coordinates
 * into a map LatLng. Parcelling writes each nullable number as a 1/0 presence flag, followed by
 * the value only when present, and the Parcel constructor consumes those flags in the same order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class CompleteAddress(
        @SerializedName("address_line1")
        var streetLine1: String? = null,
        @SerializedName("address_line2")
        var streetLine2: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("zipcode")
        var zipCode: String? = null,
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("latitude")
        var latitude: Double? = null,
        @SerializedName("longitude")
        var longitude: Double? = null,
        @SerializedName("radius")
        val radius: Int? = 0
) : Parcelable {
    /**
     * Each number is read only when its flag is non-zero, so a null written with flag 0 comes back
     * as null rather than as a default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    val addressString: String
        get() {
            // After each part, ", " is added unless the second-to-last character is already a
            // comma, so empty parts add no extra separator. For example, line1 "12 Main St" gives
            // "12 Main St, ", a null line2 appends nothing, and the check then sees the comma and
            // skips. With every part null the builder stays empty and the result is "".
            val placeSB = StringBuilder()
            placeSB.append(streetLine1 ?: "")
            if (placeSB.isNotEmpty() && placeSB[placeSB.length - 2] != ',')
                placeSB.append(", ")
            placeSB.append(streetLine2 ?: "")
            if (placeSB.isNotEmpty() && placeSB[placeSB.length - 2] != ',')
                placeSB.append(", ")
            placeSB.append(city ?: "")
            if (placeSB.isNotEmpty() && placeSB[placeSB.length - 2] != ',')
                placeSB.append(", ")
            placeSB.append(state ?: "")
            if (placeSB.isNotEmpty() && placeSB[placeSB.length - 2] != ',')
                placeSB.append(", ")
            placeSB.append(zipCode ?: "")
            if (placeSB.isNotEmpty() && placeSB[placeSB.length - 2] != ',')
                placeSB.append(", ")
            placeSB.append(country ?: "")
            return placeSB.toString()
        }

    /** Get lat long of the facility **/
    fun getFacilityLatLng(): LatLng? {
        // Both coordinates must be present. The elvis fallbacks only satisfy the compiler, because
        // these var properties cannot be smart-cast to non-null.
        return if (latitude != null && longitude != null)
            LatLng(latitude ?: 0.0, longitude ?: 0.0)
        else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetLine1)
        parcel.writeString(streetLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(country)
        if (latitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        // radius defaults to 0 but can still hold null, so it gets the same flag.
        if (radius == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(radius)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteAddress> {
        override fun createFromParcel(parcel: Parcel): CompleteAddress {
            return CompleteAddress(parcel)
        }

        override fun newArray(size: Int): Array<CompleteAddress?> {
            return arrayOfNulls(size)
        }
    }
}
