package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class MonthCount(
    @field:b_2("count") val count: Int,
    @field:b_2("month") val month: Int,
    @field:b_2("year") val year: Int
) : Parcelable {
    /**
     * The month is not zero-padded, so month 3 gives "<year> 3".
     */
    val yearMonth: String
        get() = "$year $month"
}
