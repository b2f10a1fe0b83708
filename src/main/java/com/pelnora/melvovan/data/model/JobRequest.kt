/*
 * Gson-mapped, parcelable job offer with facility, discipline, hourly rate, status, address and
 * distance, plus two helpers that format the rate.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

@Parcelize
data class JobRequest(
        @SerializedName("id")
        val id: String,
        @SerializedName("facility")
        val facility: String,
        @SerializedName("facility_id")
        val facilityId: String,
        @SerializedName("job_title")
        val jobTitle: String,
        @SerializedName("price_per_hour")
        val price: Float,
        @SerializedName("status")
        val status: String,

        @SerializedName("address")
        val facilityAddress: CompleteAddress,
        @SerializedName("distance")
        val distance: Float

) : Parcelable {

    fun getPriceString() = buildString {
        append("$")
        // Pattern 0.## keeps at most two decimals and drops trailing zeros, so 30.0 becomes $30
        // and 25.5 becomes $25.5.
        append(DecimalFormat("0.##").format(price))
    }

    fun getShowDetails(): String {
        // One-line summary with fields joined by ||. Unlike getPriceString it has no dollar sign
        // and ends with a space.
        return "$facility || " +
                "Discipline - $jobTitle || " +
                "Price per Hour - ${DecimalFormat("0.##").format(price)} "
    }
}
