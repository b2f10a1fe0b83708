/*
 * Models one bank transaction with its optional disputes, parsed by Gson and passable as a
 * Parcelable. Its derived properties turn the raw server timestamps into display text each time
 * they are read.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.network.error.DateTimeUtils

@Parcelize
data class BankTransactionDetails(
    @SerializedName("amount") val amount: String,
    @SerializedName("id") val id: String,
    @SerializedName("note") val note: String,
    @SerializedName("receiver") val receiverName: String,
    @SerializedName("sender") val senderName: String?,
    @SerializedName("settlement_date") val settlementDate: String,
    @SerializedName("transaction_date") val transactionDate: String,
    @SerializedName("type") val type: String,
    /** The disputes raised on this transaction; absent when there are none. */
    @SerializedName("disputes") val disputes: List<Dispute>? = null
) : Parcelable {

    val settlementDateString: String
        get() {
            // The input must match "yyyy-MM-dd HH:mm:ss": "2023-05-07 14:30:00" becomes "May 7,
            // 2023 02:30 PM" in an English locale. A null result yields an empty string.
            return DateTimeUtils.reformatTimestamp(
                settlementDate,
                "MMM d, yyyy hh:mm a",
                "yyyy-MM-dd HH:mm:ss",
                false
            ) ?: ""
        }

    val transactionDateString: String
        get() {
            // Uses the same patterns as settlementDateString, so both dates display in the same
            // format.
            return DateTimeUtils.reformatTimestamp(
                transactionDate,
                "MMM d, yyyy hh:mm a",
                "yyyy-MM-dd HH:mm:ss",
                false
            ) ?: ""
        }
}
