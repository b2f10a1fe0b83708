/*
 * Holds a reduced time-off record for list display. It uses the same dateString formatting and
 * day-type labels as PTODetails but has no reason, approver or feedback. It is parsed by Gson and
 * is Parcelable, and its eight fields are written and read back in one fixed order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

data class PTOHistory(
    @SerializedName("id") val id: String,
    @SerializedName("requested_date") val requestedDate: String,
    @SerializedName("from_date") val startDate: String,
    @SerializedName("to_date") val endDate: String,
    @SerializedName("duration") val duration: Float,
    @SerializedName("status") val status: String,
    @SerializedName("start_type") val startType: String,
    @SerializedName("end_type") val endType: String
) : Parcelable {

    /**
     * This follows the same rules as PTODetails. Duration 3 with both types FULL_DAY gives
     * "<start>(Full day) - <end>(Full day) → 3 days". Duration 0.5 leaves out the end part because
     * 0.5 is not above 1.
     */
    val dateString: String
        get() {
            return buildString {
                append(
                    DateTimeUtils.reformatTimestamp(
                        startDate,
                        "MMM d",
                        "yyyy-MM-dd",
                        false
                    )
                )
                append("(${toDayTypeLabel(startType)})")
                if (duration > 1) {
                    append(" - ")
                    append(
                        DateTimeUtils.reformatTimestamp(
                            endDate,
                            "MMM d, yyyy",
                            "yyyy-MM-dd",
                            false
                        )
                    )
                    append("(${toDayTypeLabel(endType)})")
                }
                append(" → ${DecimalFormat("0.#").format(duration)} days")
            }
        }

    /** dateString in the call form the history list uses. */
    @JvmName("dateText")
    fun getDateString(): String = dateString

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel below, position for position, or fields will be
     * read into the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(requestedDate)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeFloat(duration)
        out.writeString(status)
        out.writeString(startType)
        out.writeString(endType)
    }


    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PTOHistory> = object : Parcelable.Creator<PTOHistory> {
            override fun createFromParcel(parcel: Parcel): PTOHistory {
                // A null string read from the parcel fails the !! and throws.
                return PTOHistory(
                    id = parcel.readString()!!,
                    requestedDate = parcel.readString()!!,
                    startDate = parcel.readString()!!,
                    endDate = parcel.readString()!!,
                    duration = parcel.readFloat(),
                    status = parcel.readString()!!,
                    startType = parcel.readString()!!,
                    endType = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PTOHistory?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Unrecognised codes give an empty label, which dateString shows as "()".
         */
        fun toDayTypeLabel(type: String): String = when (type) {
            "FULL_DAY" -> "Full day"
            "FIRST_HALF" -> "First half"
            "SECOND_HALF" -> "Seconds half"
            else -> ""
        }
    }
}
