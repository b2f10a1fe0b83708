package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Card/account controls of the control center screen.
 */
data class ControlCenter(
    @SerializedName("pin_enable") val pinEnable: Boolean,
    @SerializedName("allow_transaction") val allowTransaction: Boolean
)
