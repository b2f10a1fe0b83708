/*
 * Represents one bank transaction that Gson builds from the annotated JSON keys and that passes
 * between Android components as a Parcelable. Creator rebuilds an instance by reading the fields
 * in exactly the order writeToParcel writes them, so the two must be changed together. dateString
 * and formattedAmount turn the raw timestamp and amount into display text.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils

data class BankTransactions(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("id")
    val id: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("transaction_date")
    val transactionDate: String,
    @SerializedName("type")
    val type: String,

    var isHeader: Boolean = false
) : Parcelable {

    companion object {
        const val BY_TWO = 2
        @JvmField
        val CREATOR: Parcelable.Creator<BankTransactions> = Creator()
    }

    class Creator : Parcelable.Creator<BankTransactions> {
        override fun createFromParcel(source: Parcel): BankTransactions {
            // Reads amount, id, note, transactionDate, type, then isHeader; !! throws if a string
            // was written as null.
            return BankTransactions(
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BankTransactions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses an empty string when reformatTimestamp yields null.
     */
    val dateString: String
        get() = DateTimeUtils.reformatTimestamp(
            transactionDate,
            "d MMM yyyy",
            "yyyy-MM-dd HH:mm:ss",
            false
        ) ?: ""

    // Drops a trailing ".0" so whole amounts show without decimals
    fun formattedAmount(): String {

        // For example, 25.0 becomes 25 while 25.5 is unchanged.
        if (amount.toString().endsWith(".0")) {
            return amount.toString().dropLast(2)
        }
        return amount.toString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(id)
        parcel.writeString(note)
        parcel.writeString(transactionDate)
        parcel.writeString(type)
        // Written as 1 or 0 to match the readInt() != 0 check in Creator.
        parcel.writeInt(if (isHeader) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
