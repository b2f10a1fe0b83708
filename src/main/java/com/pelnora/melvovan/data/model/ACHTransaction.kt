/*
 * Holds one transaction as parsed by Gson from the listed JSON keys, with a receiver nested inside
 * it. The month, year, header and display texts are all derived from the createdAt string. Each
 * read reparses that string through DateTimeUtils, and nothing is cached. isHeader and count are
 * mutable, so a caller can mark a row and set the count that headerText shows. Parcel writing and
 * reading follow one fixed field order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils
import com.google.gson.annotations.SerializedName

data class ACHTransaction(
    @SerializedName("amount") val amount: String,
    @SerializedName("category") val category: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("id") val id: String,
    @SerializedName("payment_id") val paymentId: String,
    @SerializedName("receiver") val receiver: Receiver,
    @SerializedName("status") val status: String,
    var isHeader: Boolean = false,
    var count: Int = 0
) : Parcelable {

    /**
     * Reformats createdAt from "yyyy-MM-dd HH:mm:ss" to "MM" and parses the result, so a month
     * field of "04" yields 4. If reformatting gives null, toInt on the empty string throws
     * NumberFormatException.
     */
    val month: Int
        get() = (DateTimeUtils.reformatTimestamp(
            createdAt,
            "MM",
            "yyyy-MM-dd HH:mm:ss",
            false
        ) ?: "").toInt()

    val year: Int
        get() = (DateTimeUtils.reformatTimestamp(
            createdAt,
            "yyyy",
            "yyyy-MM-dd HH:mm:ss",
            false
        ) ?: "").toInt()

    /**
     * Puts the year and the month together with a space and no padding, so the fourth month shows
     * as "4", not "04".
     */
    val yearMonth: String
        get() = "$year $month"

    /**
     * Uses a 12-hour clock with an AM/PM marker. Falls back to an empty string when reformatting
     * returns null.
     */
    val dateString: String
        get() = DateTimeUtils.reformatTimestamp(
            createdAt,
            "d MMM yyyy hh:mm a",
            "yyyy-MM-dd HH:mm:ss",
            false
        ) ?: ""

    /**
     * Builds the full month name, then ", year (count)". With count 3 this gives the month name
     * followed by ", <year> (3)".
     */
    val headerText: String
        get() = StringBuilder().apply {
            append(
                DateTimeUtils.reformatTimestamp(
                    createdAt,
                    "MMMM",
                    "yyyy-MM-dd HH:mm:ss",
                    false
                ) ?: ""
            )
            append(", $year ($count)")
        }.toString()

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Receiver is rebuilt through its
     * CREATOR directly because it was written inline. The two trailing ints become isHeader
     * (non-zero means true) and count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Receiver.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(category)
        parcel.writeString(createdAt)
        parcel.writeString(id)
        parcel.writeString(paymentId)
        // The receiver is written inline, without its class name
        receiver.writeToParcel(parcel, flags)
        parcel.writeString(status)
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every constructor property, including the mutable isHeader and count, but none of the
     * derived date properties.
     */
    override fun toString(): String {
        return "ACHTransaction(amount=$amount, category=$category, createdAt=$createdAt" +
                ", id=$id, paymentId=$paymentId, receiver=$receiver, status=$status" +
                ", isHeader=$isHeader, count=$count)"
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ACHTransaction> {
            override fun createFromParcel(parcel: Parcel) =
                ACHTransaction(parcel)

            override fun newArray(size: Int): Array<ACHTransaction?> =
                arrayOfNulls(size)
        }
    }

}
