/*
 * Models an unassigned-shift record that Gson fills from the SerializedName keys and that Android
 * components pass around as a Parcelable. writeToParcel stores the fields in a fixed order. The
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order, so the two must change together. Each nested list is rebuilt by handing every element to
 * that element type's own parcel creator.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BelteRaUnassignedShifts(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("first_active_layer")
    val firstActiveLayer: List<FirstActiveLayer>,
    @SerializedName("opening_daily_layer_id")
    val openingDailyLayerId: String,
    @SerializedName("job_titles")
    val jobTitles: List<JobTitles>
) : Parcelable {
    // Lists are stored as a count followed by each element, without null markers
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { FirstActiveLayer.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        List(parcel.readInt()) { kotlinx.parcelize.parcelableCreator<JobTitles>().createFromParcel(parcel) }
    )

    /**
     * If a field is added, removed or moved here, make the same change in the Parcel constructor.
     * Parcel values carry no keys, so a mismatch makes every later field read the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(firstActiveLayer.size)
        for (layer in firstActiveLayer) {
            layer.writeToParcel(parcel, flags)
        }
        parcel.writeString(openingDailyLayerId)
        parcel.writeInt(jobTitles.size)
        for (titles in jobTitles) {
            titles.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BelteRaUnassignedShifts> {
        override fun createFromParcel(parcel: Parcel): BelteRaUnassignedShifts {
            return BelteRaUnassignedShifts(parcel)
        }

        override fun newArray(size: Int): Array<BelteRaUnassignedShifts?> {
            return arrayOfNulls(size)
        }
    }
}
