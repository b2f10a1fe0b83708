/*
 * Holds one ACH transaction that Gson parses from JSON through the SerializedName keys, and lets
 * it pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. The receiver and each timeline entry use their own
 * parcel code, and CREATOR connects the constructor to the framework. The created-at timestamp is
 * also reformatted for display.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils as DateUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ACHTransactionDetails(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("category")
        val category: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("fees")
        val fees: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("payment_id")
        val paymentId: String,
        @SerializedName("receiver")
        val receiver: Receiver,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("same_day")
        val sameDay: Boolean,
        @SerializedName("status")
        val status: String,
        @SerializedName("timeline")
        val timeline: List<Timeline>,
        @SerializedName("type")
        val type: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read. Each string read is asserted non-null, so a null string written for
     * any of these fields makes unparcelling throw.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            Receiver.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readInt() != 0,
            source.readString()!!,
            // timeline is written as a size followed by each entry, without null markers
            source.readInt().let { size ->
                ArrayList<Timeline>(size).apply {
                    repeat(size) { add(parcelableCreator<Timeline>().createFromParcel(source)) }
                }
            },
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        writeString(category)
        writeString(createdAt)
        writeString(description)
        writeString(fees)
        writeString(id)
        writeString(message)
        writeString(paymentId)
        // The receiver is written inline with no null marker, and Receiver.CREATOR reads it back
        // at the same position.
        receiver.writeToParcel(dest, flags)
        writeString(remark)
        // Booleans travel as 1 or 0, and any nonzero int reads back as true.
        writeInt(if (sameDay) 1 else 0)
        writeString(status)
        // The count comes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        writeInt(timeline.size)
        for (entry in timeline) {
            entry.writeToParcel(dest, flags)
        }
        writeString(type)
    }

    /**
     * Converts createdAt from year-month-day 24-hour form into day, short month name, four-digit
     * year and 12-hour time with an AM/PM marker. A null result from reformatTimestamp becomes an
     * empty string.
     */
    fun getDateString() : String{

        return DateUtils.reformatTimestamp(
            timestamp = createdAt,
            outputFormat = "d MMM yyyy hh:mm a",
            inputFormat = "yyyy-MM-dd HH:mm:ss",
            false
        ) ?:""
    }

    /** getDateString() as a property, the form the screens read it in. */
    val dateString: String
        /**
         * The JvmName stops this getter from clashing with getDateString on the JVM, because both
         * would otherwise compile to the same method signature.
         */
        @JvmName("dateStringProperty") get() = getDateString()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ACHTransactionDetails> = object : Parcelable.Creator<ACHTransactionDetails> {
            override fun createFromParcel(source: Parcel): ACHTransactionDetails = ACHTransactionDetails(source)
            override fun newArray(size: Int): Array<ACHTransactionDetails?> = arrayOfNulls(size)
        }
    }
}
