/*
 * Models one time-off request that Gson parses from JSON and that Android passes between
 * components as a Parcelable. The display properties reformat the stored date strings through
 * DateTimeUtils on every read; nothing is cached. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, because Parcel values are read back purely by position.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import app.network.error.DateTimeUtils
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.time.LocalDate

data class PTODetails(
    @SerializedName("id") val id: String,
    @SerializedName("requested_date") val requested: String,
    @SerializedName("from_date") val startDate: String,
    @SerializedName("to_date") val endDate: String,
    @SerializedName("duration") val duration: Float,
    @SerializedName("reason") val reason: String,
    @SerializedName("status") val status: String,
    @SerializedName("approver") val approver: String,
    @SerializedName("feedback") val feedback: String,
    @SerializedName("action_taken_date") val action: String,
    @SerializedName("start_type") val startType: String,
    @SerializedName("end_type") val endType: String,
    var serverTimeStamp: String
) : Parcelable {
    /**
     * The string is rebuilt on every access. For example, duration 1.5 with startType FULL_DAY and
     * endType FIRST_HALF gives "<start>(Full day) - <end>(First half) → 1.5 days". A duration of 1
     * or less shows only the start part. An unknown type code shows as an empty "()".
     */
    val dateString: String
        get() {
            return buildString {
                append(
                    DateTimeUtils.reformatTimestamp(
                        startDate, "MMM d",
                        "yyyy-MM-dd", false
                    )
                )
                append("(${toDayTypeLabel(startType)})")
                if (duration > 1) {
                    append(" - ")
                    append(
                        DateTimeUtils.reformatTimestamp(
                            endDate, "MMM d, yyyy",
                            "yyyy-MM-dd", false
                        )
                    )
                    append("(${toDayTypeLabel(endType)})")
                }
                // The "0.#" pattern drops a trailing zero, so 2.0 prints "2" and 0.5 prints "0.5".
                append(" → ${DecimalFormat("0.#").format(duration)} days")
            }
        }
    /**
     * This date and endLocalDate are parsed again on each read.
     */
    val startLocalDate: LocalDate
        get() = DateTimeUtils.parseLocalDate(startDate)
    val endLocalDate: LocalDate
        get() = DateTimeUtils.parseLocalDate(endDate)

    fun getRequestedDate(): String =
        DateTimeUtils.reformatTimestamp(
            requested, "MMM d, yyyy",
            "yyyy-MM-dd", false
        ).orEmpty()

    /** getRequestedDate() as a property, the form the details binder reads it in. */
    val requestedDate: String @JvmName("requestedDateText") get() = getRequestedDate()

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All thirteen values are written in declaration order, and createFromParcel reads them in
     * exactly this order. Adding or moving a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(requested)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeFloat(duration)
        out.writeString(reason)
        out.writeString(status)
        out.writeString(approver)
        out.writeString(feedback)
        out.writeString(action)
        out.writeString(startType)
        out.writeString(endType)
        out.writeString(serverTimeStamp)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PTODetails> = object : Parcelable.Creator<PTODetails> {
            override fun createFromParcel(parcel: Parcel): PTODetails {
                // Every readString is forced with !!, so a null string in the parcel throws
                // NullPointerException here.
                return PTODetails(
                    id = parcel.readString()!!,
                    requested = parcel.readString()!!,
                    startDate = parcel.readString()!!,
                    endDate = parcel.readString()!!,
                    duration = parcel.readFloat(),
                    reason = parcel.readString()!!,
                    status = parcel.readString()!!,
                    approver = parcel.readString()!!,
                    feedback = parcel.readString()!!,
                    action = parcel.readString()!!,
                    startType = parcel.readString()!!,
                    endType = parcel.readString()!!,
                    serverTimeStamp = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PTODetails?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps the start_type and end_type codes to labels. Any other value, including an empty
         * string, becomes "".
         */
        fun toDayTypeLabel(type: String): String = when (type) {
            "FULL_DAY" -> "Full day"
            "FIRST_HALF" -> "First half"
            "SECOND_HALF" -> "Seconds half"
            else -> ""
        }
    }
}
