/*
 * Describes one dispute reason read by Gson; the "dispute_reason" key fills disputeCategory, and
 * disputeMeta is nullable, so callers must handle a missing list.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisputeReason(
    @SerializedName("id")
    val id: String,
    @SerializedName("dispute_reason")
    val disputeCategory: String,
    @SerializedName("description")
    val disputeDescription: String,
    @SerializedName("dispute_meta")
    val disputeMeta: List<DisputeMeta>?,
    @SerializedName("dispute_transaction_type")
    val transactionType: String
): Parcelable
