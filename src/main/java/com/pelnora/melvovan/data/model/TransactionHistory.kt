/*
 * Holds one debit entry that Gson fills from JSON and that travels between Android components as a
 * Parcelable, plus two display strings. The parcel carries nurseId, then debitedAmount, then the
 * TransactionDetails fields inline, and the Parcel constructor reads them back in that same order.
 */
package com.pelnora.melvovan.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import app.network.error.DateTimeUtils
import java.text.DecimalFormat

data class TransactionHistory(
    @SerializedName("nurse_id")
    val nurseId:String,
    @SerializedName("debt_amount")
    val debitedAmount: Float,
    @SerializedName("transaction_details")
    val transactionDetails: TransactionDetails,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcelableCreator<TransactionDetails>().createFromParcel(parcel),
    )

    val timeString: String
        get() {
            // This input pattern must match the text form of the parsed time, and a null result
            // becomes an empty string.
            return with(
                DateTimeUtils.reformatTimestamp(
                    DateTimeUtils.parseToServerTime(transactionDetails.createdAt, null).toString(),
                    "MMM d, yyyy hh:mm a",
                    "EEE MMM dd HH:mm:ss zzz yyyy",
                    false
                )
            ) {
                this ?: ""
            }
        }

    val debitedAmountString: String
        @SuppressLint("DefaultLocale")
        get() {
            // Drops trailing zeros and rounds to two decimals, so 12.0 gives "$ 12" and 3.456
            // gives "$ 3.46".
            return buildString { append("$ ", DecimalFormat("0.##").format(debitedAmount)) }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nurseId)
        parcel.writeFloat(debitedAmount)
        transactionDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionHistory> {
        override fun createFromParcel(parcel: Parcel): TransactionHistory {
            return TransactionHistory(parcel)
        }

        override fun newArray(size: Int): Array<TransactionHistory?> {
            return arrayOfNulls(size)
        }
    }
}
