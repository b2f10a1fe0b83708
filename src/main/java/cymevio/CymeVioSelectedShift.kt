/*
 * Holds one shift that Gson builds from the JSON keys in its SerializedName annotations, and
 * serves as a CymeVioListItem. Display methods combine the scheduled date and time strings with
 * the optional actual clock-in and clock-out timestamps, which reformatTimestamp converts. When a
 * timestamp is missing they fall back to the schedule or to "- -". The shift also travels as a
 * Parcelable, so writeToParcel and CREATOR must handle the fields in the same order.
 */
package cymevio

import android.os.Parcel
import android.os.Parcelable
import app.network.error.reformatTimestamp
import com.google.gson.annotations.SerializedName

data class CymeVioSelectedShift(
    @SerializedName("end_date") val endDate: String,
    @SerializedName("end_time") private val endTime: String,
    @SerializedName("id") val id: String,
    @SerializedName("shift_id") val shiftId: String,
    @SerializedName("shift_title") val shiftTitle: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("start_time") private val startTime: String,
    @SerializedName("shift_duration") private val shiftDuration: String,
    @SerializedName("is_rotational") private val isRotational: Boolean,
    @SerializedName("is_assigned") private val isAssigned: Boolean,
    @SerializedName("status") private val status: String,
    @SerializedName("is_auto_clock_out") val isAutoClockOut: Boolean,
    @SerializedName("shift_status") val shiftStatus: String,
    @SerializedName("clock_out_time") private val userClockOutTime: String?,
    @SerializedName("clock_in_time") private val userClockInTime: String?,
): CymeVioListItem(), Parcelable {

    /**
     * Joins the raw scheduled date and time with one space and reformats neither.
     */
    fun getStartDateTime(): String = "$startDate $startTime"

    // The fields in the call form the shift picker's listener and adapter use.
    @JvmName("startDateText") fun getStartDate(): String = startDate
    @JvmName("endDateText") fun getEndDate(): String = endDate
    @JvmName("idText") fun getId(): String = id
    @JvmName("shiftStatusText") fun getShiftStatus(): String = shiftStatus
    @JvmName("autoClockedOut") fun isAutoClockOut(): Boolean = isAutoClockOut

    fun getEndDateTime(): String = "$endDate $endTime"

    /**
     * Shows the clock-in as a 12-hour time read from the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form; "- -"
     * stands for a null clock-in or a null result from reformatTimestamp.
     */
    fun formatClockInTime(): String =
        userClockInTime?.reformatTimestamp("hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false) ?: "- -"

    fun formatClockOutTime(): String =
        userClockOutTime?.reformatTimestamp("hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false) ?: "- -"

    fun displayStartDateTime(): String {
        var clockInTime = userClockInTime?.reformatTimestamp("H:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false)
            ?: "- -"
        // A "- -" from the step above switches to the scheduled start time, so the result is the
        // start date followed by either the actual or the scheduled time.
        clockInTime = when (clockInTime) {
            "- -" -> startTime
            else -> userClockInTime?.reformatTimestamp("H:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false)
                ?: "- -"
        }

        return "$startDate $clockInTime"
    }

    /**
     * Gives an empty string rather than null when the scheduled time cannot be reformatted.
     */
    fun formatStartTime(): String = startTime.reformatTimestamp("hh:mm a", "H:mm:ss", false) ?: ""

    fun displayEndDateTime(): String {
        var clockOutTime = userClockOutTime?.reformatTimestamp("H:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false)
            ?: "- -"
        // Follows the same fallback as the start side: with no usable clock-out, the scheduled end
        // time follows the end date.
        clockOutTime = when (clockOutTime) {
            "- -" -> endTime
            else -> userClockOutTime?.reformatTimestamp("H:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false)
                ?: "- -"
        }

        return "$endDate $clockOutTime"

    }


    fun formatEndTime(): String = endTime.reformatTimestamp("hh:mm a", "H:mm:ss", false) ?: ""

    fun formatDuration(): String {
        val durationInSeconds = shiftDuration.toDouble().toInt()
        val durationInHours = durationInSeconds / 3600
        var durationInMinutes = durationInSeconds % 3600 / 60
        return StringBuilder().let {
            it.append("(")
            // A part that is zero is left out, so a duration under one minute yields "()".
            if (durationInHours > 0) {
                it.append(durationInHours)
                it.append("hrs ")
            }
            if (durationInMinutes > 0) {
                it.append(durationInMinutes)
                it.append(" mins")
            }
            it.append(")")

            it.toString()
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CymeVioSelectedShift> {
            // Each non-null string is read with !!, so a null where one is expected throws
            // NullPointerException; only the last two clock times may be null.
            override fun createFromParcel(parcel: Parcel) = CymeVioSelectedShift(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CymeVioSelectedShift?>(size)
        }

    }

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 ints; createFromParcel reads in exactly this order, so any
     * change here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(endDate)
        out.writeString(endTime)
        out.writeString(id)
        out.writeString(shiftId)
        out.writeString(shiftTitle)
        out.writeString(startDate)
        out.writeString(startTime)
        out.writeString(shiftDuration)
        out.writeInt(if (isRotational) 1 else 0)
        out.writeInt(if (isAssigned) 1 else 0)
        out.writeString(status)
        out.writeInt(if(isAutoClockOut) 1 else 0)
        out.writeString(shiftStatus)
        out.writeString(userClockOutTime)
        out.writeString(userClockInTime)

    }
}
