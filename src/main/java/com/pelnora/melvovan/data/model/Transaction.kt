/*
 * Describes one payment or credit transaction parsed by Gson, where either id may be null, and
 * formats its amount and payment date for display each time they are read.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.network.error.DateTimeUtils as DateUtils
import java.text.DecimalFormat

@Parcelize
data class Transaction(
    @SerializedName("payment_id")
    val payment_id: String?,
    @SerializedName("credit_id")
    val credit_id: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("payment_date")
    val timestamp: String,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("message")
    val message: String
) : Parcelable {

    val amountString: String
        get() {
            // The pattern "0.##" drops trailing zeros and keeps at most two decimals, so 12.5f
            // gives "$12.5" and 3f gives "$3".
            val df = DecimalFormat("0.##")
            return "\$" + df.format(amount)
        }

    val timeString: String
        get() {
            return DateUtils.reformatTimestamp(timestamp, "MMM d, yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss", true).orEmpty()
        }
}
