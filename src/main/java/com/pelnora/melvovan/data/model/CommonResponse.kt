/*
 * Wraps any non-null payload found under the JSON "data" key.
 */
package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

data class CommonResponse<T : Any>(
        @SerializedName("data")
        val data: T
)
