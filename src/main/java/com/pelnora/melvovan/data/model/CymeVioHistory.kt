package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

/** The recorded clock-in/out history of a missed punch; absent when id is null. */
data class CymeVioHistory(
    @SerializedName("id") val id: String?,
    @SerializedName("history_date") val historyDate: String?,
    @SerializedName("clock_in_time") val clockInTime: String?,
    @SerializedName("clock_out_time") val clockOutTime: String?,
)
