package com.pelnora.melvovan.data.model

import se.b_2

/**
 * Holds only the "success" flag. Unlike the other models, it is not Parcelable.
 */
data class ResetPassResponse(
    @b_2("success")
    val success: Boolean
)
