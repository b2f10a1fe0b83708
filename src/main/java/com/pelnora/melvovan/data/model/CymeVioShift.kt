/*
 * Holds one shift record that Gson fills from snake_case JSON keys and that can be passed between
 * Android components as a Parcelable. Computed getters turn raw fields into display text each time
 * they are read. Timestamp getters hand a field, an input pattern and an output pattern to
 * DateTimeUtils.reformatTimestamp, and fall back to an empty string when the field or the result
 * is null. Duration getters parse a string of seconds to a double and pass it to the private
 * formatDuration helper. The unit labels and the shared REQUESTED_FORMAT pattern live in the
 * companion object.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils

@Parcelize
data class CymeVioShift(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("facility_id") val facilityId: String,
    @field:SerializedName("is_approved_by_supervisor") val isApprovedBySupervisor: Boolean,
    @field:SerializedName("supervisor_action_at") val supervisorActionAt: String?,
    @field:SerializedName("supervisor") val supervisor: String,
    @field:SerializedName("is_approved_by_hr") val isApprovedByHr: Boolean,
    @field:SerializedName("hr_action_at") val hrActionAt: String?,
    @field:SerializedName("hr_profile") val hrProfile: String?,
    @field:SerializedName("status") val status: String,
    @field:SerializedName("clock_in_datetime") val clockInDatetime: String,
    @field:SerializedName("clock_out_datetime") val clockOutDatetime: String,
    @field:SerializedName("shift_date") val shiftDate: String?,
    @field:SerializedName("shift_title") val shiftTitle: String,
    @field:SerializedName("total_hours_worked") val totalHoursWorked: String,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("notes") val notes: String?,
    @field:SerializedName("supervisor_id") val supervisorId: String?,
    @field:SerializedName("start_date") val shiftStartDate: String?,
    @field:SerializedName("start_time") val shiftStartTime: String?,
    @field:SerializedName("end_date") val shiftEndDate: String?,
    @field:SerializedName("end_time") val shiftEndTime: String?,
    @field:SerializedName("is_off_schedule") val isBelteRaShift: Boolean?,
    @field:SerializedName("shift_applicant_id") val shiftApplicantId: String?,
    @field:SerializedName("shift_duration") val shiftDuration: String?
) : Parcelable {
    // Reformats createdAt into REQUESTED_FORMAT, which is a 12-hour time followed by the date
    // after a vertical bar; the input pattern matches the trailing Z as quoted literal text rather
    // than as a zone field.
    val requestedTime: String
        get() = DateTimeUtils.reformatTimestamp(
            timestamp = createdAt,
            outputFormat = REQUESTED_FORMAT,
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            false
        ) ?: ""

    // Throws NumberFormatException if totalHoursWorked is not numeric. For example, "5400" is 1
    // hour and 30 minutes, formatted as "1 Hrs 30 mins".
    val formattedWorkHours: String
        get() = formatDuration(totalHoursWorked.toDouble(), false)

    // A null shiftDuration yields an empty string, and a non-numeric one throws. The small form
    // drops the spaces before the units and adds parentheses, so "5400" gives "(1hrs 30mins)".
    val formattedHours: String
        get() = shiftDuration?.toDouble()?.let { formatDuration(it, true) } ?: ""

    // Shows only the clock-in time of day, in 12-hour form with an AM/PM marker; the date part is
    // dropped.
    val clockInTime: String
        get() = DateTimeUtils.reformatTimestamp(
            timestamp = clockInDatetime,
            outputFormat = "hh:mm a",
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            false
        ) ?: ""

    val clockOutTime: String
        get() = DateTimeUtils.reformatTimestamp(
            timestamp = clockOutDatetime,
            outputFormat = "hh:mm a",
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            false
        ) ?: ""

    // shiftDate is date-only, hence the shorter input pattern; the output writes the day without
    // zero padding.
    val formattedShiftDate: String
        get() = shiftDate?.let {
            DateTimeUtils.reformatTimestamp(
                timestamp = it,
                outputFormat = "MMM d, yyyy",
                inputFormat = "yyyy-MM-dd",
                false
            )
        } ?: ""

    val formattedHrActionTime: String
        get() = hrActionAt?.let {
            DateTimeUtils.reformatTimestamp(
                timestamp = it,
                outputFormat = REQUESTED_FORMAT,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false
            )
        } ?: ""

    val formattedSupervisorActionTime: String
        get() = supervisorActionAt?.let {
            DateTimeUtils.reformatTimestamp(
                timestamp = it,
                outputFormat = REQUESTED_FORMAT,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false
            )
        } ?: ""
    companion object {
        const val HRS = "Hrs"
        const val MINUTES = "mins"
        const val SMALL_HRS = "hrs"
        const val REQUESTED_FORMAT = "hh:mm a | MMM dd, yyyy"

        // Formats a duration in seconds as hours and minutes; the small form is wrapped in parentheses.
        private fun formatDuration(seconds: Double, isSmall: Boolean, ): String {
            val secs = seconds.toInt()
            val hours = secs / 3600
            val minutes = (secs % 3600) / 60
            val stringBuilder = StringBuilder()
            if (isSmall) {
                stringBuilder.append("(")
            }
            if (hours > 0) {
                stringBuilder.append(hours)
                if (isSmall) {
                    stringBuilder.append(SMALL_HRS)
                } else {
                    stringBuilder.append(" $HRS")
                }
                stringBuilder.append(" ")
            }
            // Below 60 seconds both hours and minutes are zero, giving an empty string, or "()" in
            // the small form.
            if (minutes > 0) {
                stringBuilder.append(minutes)
                if (!isSmall) {
                    stringBuilder.append(" ")
                }
                stringBuilder.append(MINUTES)
            }
            if (isSmall) {
                stringBuilder.append(")")
            }
            return stringBuilder.toString()
        }
    }
}
