/*
 * Holds one payout, read from JSON by Gson and Parcelable for passing between screens, and formats
 * its net pay and payout date for display. The two properties only forward to the two functions,
 * so both forms always match.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import dateutils.convertDateTo

import kotlinx.parcelize.Parcelize

import java.text.DecimalFormat

@Parcelize
data class PaymentDetails(
    @SerializedName("title") val title: String,
    @SerializedName("payout_date") val timestamp: String,
    @SerializedName("net_pay") val netAmount: Float,
    @SerializedName("hours_earnings") val hoursEarnings: HoursEarnings,
    @SerializedName("deductions") val deductions: List<PaymentElement>,
    @SerializedName("taxes") val taxes: List<PaymentElement>,
    @SerializedName("reimbursements") val reimbursements: List<PaymentElement>
) : Parcelable {

    /**
     * Shows up to two decimals with trailing zeros dropped and no grouping, so 1200.0 gives $1200
     * and 15.5 gives $15.5.
     */
    fun getAmountString() = "$" + DecimalFormat("0.##").format(netAmount)

    fun getTimeString(): String {
        // Falls back to an empty string when the conversion yields null.
        return timestamp.convertDateTo("MMM d, yyyy", "yyyy-MM-dd", false) ?: ""
    }

    /** The two strings above as properties, the form the screens read them in. */
    val amountString: String
        /**
         * JvmName keeps this getter from clashing on the JVM with the getAmountString() function.
         */
        @JvmName("amountStringProperty") get() = getAmountString()

    val timeString: String
        @JvmName("timeStringProperty") get() = getTimeString()
}
