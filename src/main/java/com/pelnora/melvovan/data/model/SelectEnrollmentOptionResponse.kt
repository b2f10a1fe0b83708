package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

/** Answer to enrolling in a benefit plan option: the id of the opted plan created. */
data class SelectEnrollmentOptionResponse(
    @SerializedName("plan_opted_id") val planOptedId: String?,
)
