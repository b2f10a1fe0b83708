/*
 * Carries the total amounts due and paid as Doubles, parsed by Gson from JSON and Parcelable for
 * Android bundles.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TotalAmount(
    @SerializedName("total_amount_due")
    val totalAmountDue: Double,
    @SerializedName("total_amount_paid")
    val totalAmountPaid: Double
) : Parcelable
