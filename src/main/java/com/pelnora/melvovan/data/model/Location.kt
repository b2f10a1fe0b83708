/*
 * Describes a place by ID, optional name, address text, optional Android Address and a timestamp.
 * It can be passed between components as a Parcelable, with fields written and read in one fixed
 * order.
 */
package com.pelnora.melvovan.data.model

import android.location.Address
import android.os.Parcel
import android.os.Parcelable

/**
 * timeStamp defaults to the construction time in milliseconds; a copy rebuilt from a parcel keeps
 * the parcelled value rather than taking a new time.
 */
data class Location(
        val placeId: String,
        val name: String?,
        val addressString: String,
        val address: Address? = null,
        var timeStamp: Long = System.currentTimeMillis()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(name)
        dest.writeString(addressString)
        // A null address is written as null and reads back as null.
        dest.writeParcelable(address, flags)
        dest.writeLong(timeStamp)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readParcelable(Location::class.java.classLoader),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
