/*
 * Gson-mapped shift whose computed getters turn the raw "yyyy-MM-dd HH:mm:ss" strings into card
 * texts on every read. When parsing fails, each getter falls back to an empty text or the current
 * time instead of throwing. The shift parcels itself as one Gson JSON string, so every constructor
 * field, including the defaulted ones, crosses screens without hand-written field ordering.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * A shift as the shift lists and the home screen get it. Start/end and clock times arrive as
 * "yyyy-MM-dd HH:mm:ss"; the card texts below are derived from them.
 */
data class Shift(
    @SerializedName("id") val id: String,
    @SerializedName("facility_id") val facilityId: String,
    @SerializedName("position_id") val externalId: String?,
    @SerializedName("title") val title: String,
    @SerializedName("agency_shift") val agencyShiftId: String?,
    @SerializedName("shift_start") val startDate: String,
    @SerializedName("facility_address") val facilityAddress: String?,
    @SerializedName("department") val department: String?,
    @SerializedName("job_title") val jobTitle: String?,
    @SerializedName("distance") val distance: Float?,
    @SerializedName("shift_end") val endDate: String,
    @SerializedName("facility_name") val facilityName: String?,
    @SerializedName("server_time") val serverTime: String?,
    @SerializedName("clock_in_time") val clockInTime: String?,
    @SerializedName("clock_out_time") val clockOutTime: String?,
    @SerializedName("rate") val rate: Float?,
    @SerializedName("meal_time_consumed") val mealTimeConsumed: Int?,
    @SerializedName("status") val shiftStatus: String,
    @SerializedName("meal_time") val mealTime: String?,
    @SerializedName("shift_unit") val shiftUnit: String?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("hours") val hours: String?,
    @SerializedName("address") val address: CompleteAddress?,
    @get:JvmName("getIsShiftActive")
    @SerializedName("is_shift_active") val isShiftActive: Boolean?,
    @SerializedName("is_shift_going") val isShiftGoing: Boolean?,
    @SerializedName("clocked_in") val clockedIn: Boolean?,
    @SerializedName("clocked_out") val clockedOut: Boolean?,
    @SerializedName("labor_category") val laborCategory: String?,
    @SerializedName("contact_name") val contactName: String?,
    @SerializedName("contact_phone") val contactPhone: String?,
    @SerializedName("differential_rate") val differentialRate: Float?,
    @SerializedName("clock_in_shift") val clockInShift: Boolean,
    @SerializedName("is_shift_differential") val isShiftDifferential: Boolean?,
    @SerializedName("clock_out_shift") val clockOutShift: Boolean,
    @SerializedName("description") val description: String?,
    @SerializedName("resume") val resume: Boolean = false,
    @SerializedName("take_meal_break") val takeMealBreak: Boolean = false,
    @SerializedName("is_clock_in_time_reached") val isClockInTimeReached: Boolean = false,
    @get:JvmName("getIsBelteRaShift")
    @SerializedName("is_off_schedule") val isBelteRaShift: Boolean = false
) : ShiftBaseClass(id), Parcelable {

    /** A shift row is the same row as long as it is the same shift. */
    override fun getBaseId(): String = id

    // The property getter is renamed to getIsBelteRaShift on the JVM, so this function and the
    // getter do not clash.
    fun isBelteRaShift(): Boolean = isBelteRaShift

    // Same pattern as above; null means the server sent no value.
    fun isShiftActive(): Boolean? = isShiftActive

    /** Whether clocking out at the server time ("yyyy-MM-dd HH:mm:ss") comes before the shift's end. */
    fun isClockOutEarly(serverTimeStamp: String): Boolean {
        // A server time that cannot be read falls back to the device clock.
        val now = runCatching { DateTimeUtils.parseDate(serverTimeStamp, SERVER_FORMAT, false) }.getOrNull() ?: Date()
        // An unreadable end never counts as early. An end of 17:00:00 and a server time of
        // 16:45:00 on the same day give true; equal times give false, because after is strict.
        val end = runCatching { DateTimeUtils.parseDate(endDate, SERVER_FORMAT, false) }.getOrNull() ?: return false
        return end.after(now)
    }

    // Reads the input as SERVER_FORMAT and writes it in pattern. Null or unparsable input gives an
    // empty string, so the card getters never throw.
    private fun format(date: String?, pattern: String): String =
        date?.let { runCatching { DateTimeUtils.reformatTimestamp(it, pattern, SERVER_FORMAT, false) }.getOrNull() } ?: ""

    /** Start of the shift; the current time when the start cannot be read. */
    val cal: Calendar
        get() = Calendar.getInstance().apply {
            // time is set only on a successful parse; otherwise the instance keeps the current
            // time from getInstance.
            runCatching { DateTimeUtils.parseDate(startDate, SERVER_FORMAT, false) }.getOrNull()?.let { time = it }
        }

    val weekDay: String get() = format(startDate, "EEE")

    // A start of 14:30:00 reads "02:30 PM". clockIn and clockOut are the scheduled times, not the
    // recorded clock events.
    val clockIn: String get() = format(startDate, "hh:mm a")

    val clockOut: String get() = format(endDate, "hh:mm a")

    // hours "8.50" gives "8.5 hrs" and "8" gives "8 hrs". Non-numeric text is shown as it is, and
    // null gives " hrs". The timezone is added in brackets only when it is non-empty.
    val hoursAndTimezone: String
        get() = "${hours?.toFloatOrNull()?.let { DecimalFormat("0.##").format(it) } ?: hours ?: ""} hrs" +
            if (timezone.isNullOrEmpty()) "" else " ($timezone)"

    // Unparsable start or end times leave that side empty, but the arrow and the timezone still
    // show.
    val clockInAndClockOutTimings: String
        get() = "$clockIn \u2192 $clockOut" + if (timezone.isNullOrEmpty()) "" else " ($timezone)"

    /** The times the nurse actually clocked in and out. */
    val actualClockInAndClockOutTimings: String
        get() = "${format(clockInTime, "hh:mm a")} \u2192 ${format(clockOutTime, "hh:mm a")}" +
            if (timezone.isNullOrEmpty()) "" else " ($timezone)"

    /** Scheduled times of a shift the nurse never clocked in to. */
    val noShowTimings: String get() = "No show \u2022 $clockInAndClockOutTimings"

    /** The server's time of this answer, read in the shift's time zone. */
    val convertedServerTime: Date?
        get() = serverTime?.let { runCatching { DateTimeUtils.parseToServerTime(it, timezone) }.getOrNull() }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole object goes in as one JSON text, including the nested address, so added fields
        // need no change here.
        parcel.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<Shift> {
        /**
         * The one format that every parse and reformat in this class reads the server's strings
         * in.
         */
        private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**
         * Reads back the single JSON string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): Shift = Gson().fromJson(parcel.readString(), Shift::class.java)

        override fun newArray(size: Int): Array<Shift?> = arrayOfNulls(size)
    }
}
