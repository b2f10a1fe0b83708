package com.pelnora.melvovan.data.model

/**
 * One row of the off-schedule shift picker: a department's first active layer with its roles.
 */
data class ShiftItem(
    val id: String,
    val firstActiveLayer: FirstActiveLayer,
    val openingDailyLayerId: String,
    val jobTitles: List<JobTitles>
)
