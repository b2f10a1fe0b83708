/*
 * Carries a set of search filter choices: a job category, a picked location, the device's current
 * location, a distance, a rate range and a pay type, any of which may be unset. The lat and lng
 * getters give a single coordinate pair that prefers the picked location over the current one. The
 * class moves through Android's Parcel: writeToParcel writes the fields in declaration order, and
 * the Parcel constructor must read them back in that same order. Each nullable object or Int is
 * preceded by an Int marker, where 0 means null.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable

data class FilterModel(
    var jobTitle: JobCategory?,
    var location: CompleteAddress?,
    var currentLocation: CompleteAddress?,
    var distance: Int?,
    var lowestRate: Int?,
    var highestRate: Int?,
    var shiftPayType: String?
):Parcelable {

    // Falls back to the current location when no location was picked
    val lat : Double?
        get() = location?.latitude ?: currentLocation?.latitude

    val lng : Double?
        get() = location?.longitude ?: currentLocation?.longitude

    /**
     * Arguments are evaluated left to right, so each marker read is followed by its value before
     * the next field starts. A marker of 0 yields null; any other value means the field's data
     * follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else JobCategory.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CompleteAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CompleteAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker of 1 is followed by the category's own fields, which JobCategory.CREATOR reads
        // back in the constructor.
        jobTitle.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        location.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        currentLocation.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Parcel has no nullable Int, so the marker carries the null case. For example, a distance
        // of 25 writes 1 then 25, while a null distance writes only 0.
        distance.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        lowestRate.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        highestRate.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // writeString stores null itself, so this last field needs no marker.
        parcel.writeString(shiftPayType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }


}
