/*
 * Holds one transaction parsed by Gson and passes it between components as a Parcelable, writing
 * and reading its three fields in the same order. It also offers the transaction date reformatted
 * for display.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils as DateUtils
import com.google.gson.annotations.SerializedName

data class OptedTransactions(
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("transaction_date") val transactionDate: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!
    )

    /**
     * Passes the two patterns and false to DateUtils.reformatTimestamp and returns an empty string
     * when that call yields null, so callers never receive null.
     */
    fun getTransactionTime(): String = DateUtils.reformatTimestamp(
            transactionDate,
            "MM/dd/yyyy, h:mm a",
            "dd MMM yyyy, HH:mm a",
            false
    ) ?: ""


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeDouble(totalAmount)
        parcel.writeString(transactionDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptedTransactions> {
        override fun createFromParcel(parcel: Parcel): OptedTransactions {
            return OptedTransactions(parcel)
        }

        override fun newArray(size: Int): Array<OptedTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
