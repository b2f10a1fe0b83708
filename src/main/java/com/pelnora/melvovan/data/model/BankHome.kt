/*
 * Represents a bank account summary that Gson parses and that can be passed as a Parcelable. It
 * derives the join year from the server's UTC timestamp text whenever the property is read.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.network.error.DateTimeUtils
import java.util.Date

@Parcelize
data class BankHome(
    @SerializedName("id") val id: String,
    @SerializedName("account_holder") val accountHolderName: String,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("routing_number") val routingNumber: String?,
    @SerializedName("has_card") val hasCard: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("balance") val balance: String?,
    @SerializedName("date_joined") val dateJoined: String?
) : Parcelable {
    // Year of the join date, or the current year when no join date is set; 0 if formatting fails.
    val yearJoined: Int
        get() {
            val accountCreationYear = if (dateJoined != null) {
                // The timestamp must match the ISO pattern, so "2021-03-04T10:00:00Z" gives
                // "2021".
                DateTimeUtils.reformatTimestamp(dateJoined, "yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'", false)
            } else {
                DateTimeUtils.formatDate(Date(), "yyyy", false)
            }

            // A null from either formatter becomes "0", giving year 0; any non-null text must be
            // digits for toInt to succeed.
            return (accountCreationYear ?: "0").toInt()
        }
}
