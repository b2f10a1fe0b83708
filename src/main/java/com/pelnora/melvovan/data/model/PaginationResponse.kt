package com.pelnora.melvovan.data.model

import se.b_2

/**
 * T is the type of the whole results payload, not of a single element.
 */
data class PaginationResponse<T : Any>(
    @b_2("count") val count: Int,
    @b_2("next") val next: String?,
    @b_2("previous") val previous: String?,
    @b_2("results") val data: T
)
