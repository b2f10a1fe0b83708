/*
 * A notification mapped from JSON, with helpers that turn its created_at timestamp into display
 * text, plus Parcelable support. getTime truncates the timestamp to a day-precision Date.
 * setHeaderValue compares that Date with today to choose a section label.
 */
package com.pelnora.melvovan.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

@SuppressLint("ParcelCreator")
data class Notification(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("body")
    val description: String,
    @SerializedName("payload")
    val payLoad: PayLoad,
    @SerializedName("is_read")
    val isRead: Boolean,
    var headerDate: String? = null

) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The four !! assertions throw if any of
     * those strings arrives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PayLoad.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
    ) {

    }


    /**
     * Reformats created_at from yyyy-MM-dd HH:mm:ss to d MMM yyyy and parses it back, which drops
     * the time of day. Two values from the same day ending 14:30:00 and 09:05:00 give equal Dates.
     * If parsing returns null, the current instant is used.
     */
    fun getTime(): Date {
        return DateTimeUtils
            .parseDate(
                DateTimeUtils
                    .reformatTimestamp(
                        createdAt,
                        "d MMM yyyy",
                        "yyyy-MM-dd HH:mm:ss", true
                    )
                    ?: "", "d MMM yyyy", false
            ) ?: Date()
    }

    /** getTime and getTimeString as properties, the way the list reads them. */
    val time: Date
        /**
         * JvmName avoids a JVM clash between the default getter name getTime and the getTime()
         * function. timeString has the same clash with getTimeString.
         */
        @JvmName("timeValue") get() = getTime()

    val timeString: String
        @JvmName("timeStringValue") get() = getTimeString()

    fun getTimeString(): String {
        return DateTimeUtils.reformatTimestamp(
            createdAt,
            "MMM d, yyyy hh:mm a",
            "yyyy-MM-dd HH:mm:ss", true
        ) ?: ""
    }


    fun setHeaderValue(): String {
        // Truncates the current instant to day precision with the same d MMM yyyy pattern that
        // getTime uses, so the two can be compared on milliseconds.
        val currentDate = DateTimeUtils.formatDate(Date(), "d MMM yyyy", false)
        val currentFormatedDate = DateTimeUtils.parseDate(currentDate, "d MMM yyyy", false) ?: Date()

        // The day after creation equals today when the notification is from yesterday
        val calendar = Calendar.getInstance()
        calendar.time = getTime()
        // Adding a calendar day rather than 24 hours keeps midnight on midnight across a
        // daylight-saving change.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = calendar.time

        // For a notification from yesterday, getTime plus one day equals today's truncated date,
        // giving Yesterday. Anything older matches neither branch and gets a dated label.
        return when {
            (currentFormatedDate.time == getTime().time) -> "Today"
            (currentFormatedDate.time == tomorrow.time) -> "Yesterday"
            else -> {
                return DateTimeUtils.reformatTimestamp(
                    createdAt,
                    "MMM d, yyyy",
                    "yyyy-MM-dd HH:mm:ss", false
                ) ?: ""
            }
        }

    }


    data class PayLoad(
        @SerializedName("type")
        val type: String,
        @SerializedName("type_id")
        val typeId: String?,
        @SerializedName("shift_assigned")
        val shiftAssigned: Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(typeId)
            parcel.writeInt(if (shiftAssigned) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PayLoad> {
            override fun createFromParcel(parcel: Parcel): PayLoad {
                return PayLoad(parcel)
            }

            override fun newArray(size: Int): Array<PayLoad?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(createdAt)
        parcel.writeString(description)
        // PayLoad's fields go inline with no presence flag, and the Parcel constructor reads them
        // at this same position.
        payLoad.writeToParcel(parcel, flags)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(headerDate)

    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
