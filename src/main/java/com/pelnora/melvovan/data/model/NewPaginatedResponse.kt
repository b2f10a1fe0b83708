/*
 * One page of results of type T, with a more-pages flag and an optional cursor.
 */
package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

data class NewPaginatedResponse<T : Any>(
    @SerializedName("next")
    val next: Boolean,
    @SerializedName("page_cursor_id")
    val cursorId: String?,
    @SerializedName("results")
    val data: T
)
