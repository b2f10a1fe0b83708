/*
 * Wraps one page of results of type T, with a total count and nullable next and previous values.
 */
package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

data class PaginationResponse<T : Any>(
    @SerializedName("count") val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val data: T
)
