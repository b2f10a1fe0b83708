/*
 * Describes one past call whose start and end times arrive as "yyyy-MM-dd HH:mm:ss" strings, and
 * derives display texts from them. Only the four constructor strings cross the Parcel, in
 * declaration order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils

data class VideoCallHistory(
    @SerializedName("call_name")
    val callName: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("call_type")
    val callType: String,
    @SerializedName("end_time")
    val endTime: String,
) : Parcelable {
    /**
     * These body properties are outside the primary constructor, so they are never parcelled and
     * never compared by equals; they are worked out from the call's start and end times.
     */
    val timeString: String get() = DateTimeUtils.reformatTimestamp(startTime, "hh:mm a", "yyyy-MM-dd HH:mm:ss", false) ?: ""

    /**
     * Uses the same source string and input pattern as timeString but a day-month-year output, and
     * a null result gives an empty string.
     */
    val dateString: String get() = DateTimeUtils.reformatTimestamp(startTime, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss", false) ?: ""

    /** The call's length as minutes and seconds, e.g. "12:05 m". */
    val duration: String by lazy {
        val start = DateTimeUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss")
        val end = DateTimeUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss")
        // Counts whole seconds between the two times, clamped at zero. If either string fails to
        // parse, or the end comes before the start, the result is "0:00 m". For example, 1 hour 30
        // minutes 7 seconds gives 5407 seconds, shown as "90:07 m", because minutes are not split
        // into hours.
        val seconds = if (start != null && end != null) maxOf(0L, (end.time - start.time) / 1000) else 0L
        "%d:%02d m".format(seconds / 60, seconds % 60)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callName)
        parcel.writeString(startTime)
        parcel.writeString(callType)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoCallHistory> {
        override fun createFromParcel(parcel: Parcel): VideoCallHistory {
            return VideoCallHistory(parcel)
        }

        override fun newArray(size: Int): Array<VideoCallHistory?> {
            return arrayOfNulls(size)
        }
    }
}
