package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

/** KYC preview answer: a document url for the permanent preview, else a message. */
data class KycPreview(
    @SerializedName("url") val url: String?,
    @SerializedName("message") val message: String?,
)
