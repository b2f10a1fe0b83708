/*
 * Maps the JSON "success" key to a single Boolean through Gson.
 */
package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

data class ResetPassResponse(
    @SerializedName("success")
    val success: Boolean
)
