/*
 * Holds an account's income summary decoded by Gson, with each amount defaulting to zero, and
 * formats the amounts and the update timestamp as display text. Every amount property uses the
 * same two-decimal pattern with a "$ " prefix. The timestamp is reformatted only when the server
 * sent one.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils
import java.text.DecimalFormat

@Parcelize
data class IncomeStats(
    @SerializedName("total_earnings") val totalEarnings: Float = 0f,
    @SerializedName("payment_received") val paymentReceived: Float = 0f,
    @SerializedName("dues") val dues: Float = 0f,
    @SerializedName("credit_available") val creditAvailable: Float = 0f,
    @SerializedName("updated_on") val updatedAt: String?
) : Parcelable {

    val totalEarningsString: String
        get() {
            // At most two decimals are kept, trailing zeros are dropped and a space follows the
            // dollar sign, so 250.0 gives "$ 250" and 12.5 gives "$ 12.5".
            val totalEarningsString = DecimalFormat("0.##").format(totalEarnings)
            return buildString {
                append("$ ")
                append(totalEarningsString)
            }
        }

    val paymentReceivedString: String
        get() {
            val paymentReceivedString = DecimalFormat("0.##").format(paymentReceived)
            return buildString {
                append("$ ")
                append(paymentReceivedString)
            }
        }

    val duesString: String
        get() {
            val duesString = DecimalFormat("0.##").format(dues)
            return buildString {
                append("$ ")
                append(duesString)
            }
        }

    val creditAvailableString: String
        get() {
            val creditAvailableString = DecimalFormat("0.##").format(creditAvailable)
            return buildString {
                append("$ ")
                append(creditAvailableString)
            }
        }

    val lastUpdated: String
        get() {
            return buildString {
                // A null timestamp yields an empty string. A timestamp that fails to reformat
                // still yields the "Last Updated On " label with nothing after it.
                if (updatedAt != null) {
                    append("Last Updated On ")
                    append(
                        DateUtils.reformatTimestamp(
                            updatedAt,
                            "MMM d, yyyy hh:mm a",
                            "yyyy-MM-dd HH:mm:ss", true
                        ) ?: ""
                    )
                } else append("")
            }
        }
}
