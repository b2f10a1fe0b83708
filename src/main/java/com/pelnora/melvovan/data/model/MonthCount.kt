/*
 * Parcelable Gson model for a count tied to one month of one year.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class MonthCount(
    @field:SerializedName("count") val count: Int,
    @field:SerializedName("month") val month: Int,
    @field:SerializedName("year") val year: Int
) : Parcelable {
    /**
     * The month is not zero-padded, and the year comes first.
     */
    val yearMonth: String
        get() = "$year $month"
}
