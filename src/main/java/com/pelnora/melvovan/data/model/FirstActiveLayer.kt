/*
 * Holds six string fields parsed from JSON by Gson: an id, a title, and start and end values as
 * separate times and as datetimes. Parcelling writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FirstActiveLayer(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("start_datetime") val startDateTime: String,
    @SerializedName("end_datetime") val endDateTime: String,
    ) : Parcelable {
    /**
     * Each !! throws if a string comes back null. The order of these reads must match
     * writeToParcel exactly, or the values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * No null markers are written, because every field is a non-null String.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(startDateTime)
        parcel.writeString(endDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstActiveLayer> {
        override fun createFromParcel(parcel: Parcel): FirstActiveLayer {
            return FirstActiveLayer(parcel)
        }

        override fun newArray(size: Int): Array<FirstActiveLayer?> {
            return arrayOfNulls(size)
        }
    }
}
