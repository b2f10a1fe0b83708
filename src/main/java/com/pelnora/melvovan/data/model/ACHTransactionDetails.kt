package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import util.DateUtils
import se.b_2

/**
 * Field order here sets the order used by the Parcel constructor and writeToParcel.
 */
data class ACHTransactionDetails(
        @b_2("amount")
        val amount: String,
        @b_2("category")
        val category: String,
        @b_2("created_at")
        val createdAt: String,
        @b_2("description")
        val description: String,
        @b_2("fees")
        val fees: String,
        @b_2("id")
        val id: String,
        @b_2("message")
        val message: String,
        @b_2("payment_id")
        val paymentId: String,
        @b_2("receiver")
        val receiver: Receiver,
        @b_2("remark")
        val remark: String,
        @b_2("same_day")
        val sameDay: Boolean,
        @b_2("status")
        val status: String,
        @b_2("timeline")
        val timeline: List<Timeline>,
        @b_2("type")
        val type: String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. Each readString()!! throws if a null string
     * was written.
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
                    repeat(size) { add(Timeline.CREATOR.createFromParcel(source)) }
                }
            },
            source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * Writes in the same order the Parcel constructor reads. Moving any line shifts every later
     * field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        writeString(category)
        writeString(createdAt)
        writeString(description)
        writeString(fees)
        writeString(id)
        writeString(message)
        writeString(paymentId)
        // The receiver is written inline with no null marker, so it is read back directly through
        // its own CREATOR.
        receiver.writeToParcel(dest, flags)
        writeString(remark)
        // The boolean is stored as 1 or 0 and read back as != 0.
        writeInt((if (sameDay) 1 else 0).toInt())
        writeString(status)
        // The size goes first so the reader knows how many entries follow. An empty list writes 0
        // and reads back empty.
        writeInt(timeline.size)
        for (entry in timeline) {
            entry.writeToParcel(dest, flags)
        }
        writeString(type)
    }

    /**
     * Turns a 24-hour "yyyy-MM-dd HH:mm:ss" timestamp into a 12-hour form with an AM/PM marker.
     * Gives an empty string when reformatting returns null.
     */
    fun getDateString() : String{

        return DateUtils.reformatTimestamp(
            date = createdAt,
            outFormat = "d MMM yyyy hh:mm a",
            inFormat = "yyyy-MM-dd HH:mm:ss",
            false
        ) ?:""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ACHTransactionDetails> = object : Parcelable.Creator<ACHTransactionDetails> {
            override fun createFromParcel(source: Parcel): ACHTransactionDetails = ACHTransactionDetails(source)
            override fun newArray(size: Int): Array<ACHTransactionDetails?> = arrayOfNulls(size)
        }
    }
}
