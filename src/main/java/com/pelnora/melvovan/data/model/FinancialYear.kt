/*
 * Represents a financial year parsed from JSON by Gson, with an id and start and end dates. It
 * derives a W-2 download URL, a display range and a file name that uses that range. Parcelling
 * writes and reads id, startDate and endDate in that order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelnora.melvovan.utils.Constants
import app.network.error.reformatTimestamp

data class FinancialYear(
    @SerializedName("id")
    val id: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
) : Parcelable {
    /**
     * The !! calls throw if a string comes back null, which cannot happen while writeToParcel
     * writes the three non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Rebuilt on each access from the configured base URL and the id.
     */
    val downloadUrl
        get() = "${Constants.secrets.baseUrl}api/v1/nurses/w2form-download/$id"

    /**
     * Each date is reformatted on its own, and orEmpty leaves a side blank when reformatting
     * returns null, so the result can be as short as " - ".
     */
    val rangeString
        get() = "${startDate.reformatTimestamp(
            "MMM yyyy", "yyyy-MM-dd", false
        ).orEmpty()} - ${endDate.reformatTimestamp(
            "MMM yyyy", "yyyy-MM-dd", false
        ).orEmpty()}"

    /**
     * The range's spaces and hyphen end up in the name, between "W-2_form_" and the id.
     */
    val w2FormName
        get() = "W-2_form_${rangeString}_${id}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinancialYear> {
        override fun createFromParcel(parcel: Parcel): FinancialYear {
            return FinancialYear(parcel)
        }

        override fun newArray(size: Int): Array<FinancialYear?> {
            return arrayOfNulls(size)
        }
    }
}
