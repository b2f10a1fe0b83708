package com.pelnora.melvovan.data.model

import se.b_2

/**
 * Wraps a payload found under the "data" key; T excludes null types.
 */
data class CommonResponse<T : Any>(
        @b_2("data")
        val data: T
)
