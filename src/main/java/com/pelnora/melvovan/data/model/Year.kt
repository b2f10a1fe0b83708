/*
 * Wraps a year number, parcelled as one int, and formats it as a January-to-December range label.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable

data class Year(val year: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
    ) {
    }

    val yearRangeString: String
        get() = "Jan $year - Dec $year"

    /** yearRangeString in the call form the leave-history screens use. */
    @JvmName("yearRangeText")
    fun getYearRangeString(): String = yearRangeString

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Year> {
        override fun createFromParcel(parcel: Parcel): Year {
            return Year(parcel)
        }

        override fun newArray(size: Int): Array<Year?> {
            return arrayOfNulls(size)
        }
    }
}
