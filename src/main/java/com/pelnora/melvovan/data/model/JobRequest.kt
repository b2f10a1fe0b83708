package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.b_2
import java.text.DecimalFormat

@Parcelize
data class JobRequest(
        @b_2("id")
        val id: String,
        @b_2("facility")
        val facility: String,
        @b_2("facility_id")
        val facilityId: String,
        @b_2("job_title")
        val jobTitle: String,
        @b_2("price_per_hour")
        val price: Float,
        @b_2("status")
        val status: String,

        @b_2("address")
        val facilityAddress: CompleteAddress,
        @b_2("distance")
        val distance: Float

) : Parcelable {

    /**
     * Formats with at most two decimals and no trailing zeros, e.g. 20.0 gives "$20" and 12.5
     * gives "$12.5". The decimal separator follows the default locale.
     */
    fun getPriceString() = buildString {
        append("$")
        append(DecimalFormat("0.##").format(price))
    }

    /**
     * Uses the same price format but without the dollar sign, and leaves a trailing space.
     */
    fun getShowDetails(): String {
        return "$facility || " +
                "Discipline - $jobTitle || " +
                "Price per Hour - ${DecimalFormat("0.##").format(price)} "
    }
}
