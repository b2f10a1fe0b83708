/*
 * Holds a transaction's id, status, and created and updated timestamps as Gson reads them from
 * JSON; Parcelable lets it pass through Android bundles.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionDetails(
    @SerializedName("transaction_id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
) : Parcelable
