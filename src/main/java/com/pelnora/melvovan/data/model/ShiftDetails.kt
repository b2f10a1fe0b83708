/*
 * ShiftDetails holds one shift as parsed from JSON through Gson's @SerializedName keys, and it
 * travels between Android components as a Parcelable. Its display properties rewrite the server
 * timestamps in yyyy-MM-dd HH:mm:ss form with DateUtils.reformatTimestamp. They then join the
 * results with role, department, unit, hours and timezone into ready-made label strings, and the
 * caller's userRole code picks which parts appear. The Parcel constructor must read values in
 * exactly the order writeToParcel writes them. Nullable numbers, booleans and nested objects are
 * each preceded by a 0/1 presence int. The nested PayStats class follows the same scheme.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.formatDuration
import java.text.DecimalFormat

/**
 * Property names do not always match their JSON keys: externalId comes from position_id,
 * specialization from department, role from job_title and noOfEmployees from assigned_employees,
 * so trace server fields by the annotation rather than the property name.
 */
data class ShiftDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("facility_id")
    val facilityId: String,
    @SerializedName("position_id")
    val externalId: String?,
    @SerializedName("agency_shift")
    val agencyShiftId: String?,
    @SerializedName("server_time")
    val serverTime: String,
    @SerializedName("job_title")
    val role: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("department")
    val specialization: String?,
    @SerializedName("shift_start")
    val startDate: String,
    @SerializedName("shift_end")
    val endDate: String,
    @SerializedName("facility_name")
    val facilityName: String?,
    @SerializedName("address")
    val facilityAddress: CompleteAddress?,
    @SerializedName("distance")
    val distance: Float?,
    @SerializedName("base_rate")
    val baseRate: String?,
    @SerializedName("rate")
    val rate: String?,
    @SerializedName("hours")
    val hours: Float,
    @SerializedName("assigned_employees")
    val noOfEmployees: String?,
    @SerializedName("status")
    val shiftStatus: String,
    @SerializedName("labor_category_code")
    val categoryCode: Int,
    @SerializedName("labor_category")
    val laborCategory: String?,
    @SerializedName("job_title_code")
    val titleCode: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("contact_name")
    val contactName: String?,
    @SerializedName("contact_email")
    val contactEmail: String?,
    @SerializedName("contact_phone")
    val contactPhone: String?,
    @SerializedName("facility_images")
    val images: List<String>?,
    @SerializedName("is_shift_differential")
    val isShiftDifferential: Boolean?,
    @SerializedName("differential_type")
    val differentialType: String?,
    @SerializedName("differential_rate")
    val differentialValue: Float?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("meal_time")
    val mealTime: String?,
    @SerializedName("pay_stats")
    val payStats: PayStats?,
    @SerializedName("hours_worked")
    val hoursWorked: String?,
    @SerializedName("meal_stats")
    val mealStats: Action.MealStats?,
    @SerializedName("clock_in_time")
    val clockedInTime: String?,
    @SerializedName("clock_out_time")
    val clockedOutTime: String?,
    @SerializedName("overtime")
    val overtimeHours: String?,
    @SerializedName("overtime_status")
    val overtimeStatus: String?,
    @SerializedName("nurse_job_title")
    val nurseJobTitle: String?,
    @SerializedName("nurse_state")
    val nurseState: String?,
    @SerializedName("shift_unit")
    val shiftUnit: String?
) : Parcelable {
    // For userRole "AN" the text is role, a bullet and date; any other value, null included, gets
    // a "Department: " prefix first. For example, with specialization null and role "RN" the text
    // is "Department: N/A • RN • " followed by the formatted date.
    fun getSpecializationRoleAndDate(userRole: String?): String {
        val builder = StringBuilder()
        if (userRole == "AN") {
            builder.append(role ?: "")
            // The separator is added only after a non-empty role, so a missing role never produces
            // two bullets in a row.
            if (!role.isNullOrEmpty()) builder.append(" \u2022 ")
            builder.append(date)
        } else {
            builder.append("Department: ${specialization ?: "N/A"}")
            builder.append(" \u2022 ")
            builder.append(role ?: "")
            if (!role.isNullOrEmpty()) builder.append(" \u2022 ")
            builder.append(date)
        }
        return builder.toString()
    }

    // Rewrites startDate between the server pattern yyyy-MM-dd HH:mm:ss and the display pattern d
    // MMM yyyy, and falls back to an empty string when reformatTimestamp returns null.
    val date: String
        get() = DateUtils.reformatTimestamp(startDate, "d MMM yyyy", "yyyy-MM-dd HH:mm:ss", false) ?: ""

    // Scheduled start time on a 12-hour clock with an AM/PM marker. The actual clock-in event is
    // clockedIn, which reads clockedInTime instead.
    val clockIn: String
        get() = DateUtils.reformatTimestamp(startDate, "hh:mm a", "yyyy-MM-dd HH:mm:ss", false) ?: ""

    // Scheduled end time taken from endDate; the recorded clock-out is clockedOut.
    val clockOut: String
        get() = DateUtils.reformatTimestamp(endDate, "hh:mm a", "yyyy-MM-dd HH:mm:ss", false) ?: ""

    // The role set here differs from getSpecializationRoleAndDate: both "AN" and "EN" see only the
    // unit, while every other role also sees the department. Null values of either field show as
    // N/A.
    fun getSpecializationAndTimeText(userRole: String?): String {
        val builder = StringBuilder()
        if (userRole == "AN" || userRole == "EN") {
            builder.append("Unit: ${shiftUnit ?: "N/A"}")
        } else {
            builder.append("Department: ${specialization ?: "N/A"} \u2022 Unit: ${shiftUnit ?: "N/A"}")
        }
        return builder.toString()
    }

    // The timezone suffix is added even when formatting fails. A null timezone prints as "(null)",
    // because string templates render null as that text.
    val startDateAndTimeWithTimeZone: String
        get() = (DateUtils.reformatTimestamp(startDate, "d MMM yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss", false)
            ?: "").plus(" ($timezone)")

    val endDateAndTimeWithTimeZone: String
        get() = (DateUtils.reformatTimestamp(endDate, "d MMM yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss", false)
            ?: "").plus(" ($timezone)")

    // Hours are converted to milliseconds before formatting
    val overTimeHoursString: String
        get() = StringBuilder().apply {
            // overtimeHours is a decimal hour count held as text, scaled by 3,600,000 ms per hour.
            // For example, "1.5" becomes 5,400,000 ms before formatDuration renders it. A
            // non-numeric string makes toFloat throw; only null reaches the fallback.
            val duration = overtimeHours?.toFloat()?.times(3600000)?.toLong()
            if (duration != null) {
                append(
                    duration.formatDuration(true)
                )
            } else {
                // Fallback shown when the server sent no overtime value: "00 hr 00 min".
                append("00".plus(" hr").plus(" 00").plus(" min"))
            }
        }.toString()

    val hoursWorkedString: String
        get() = StringBuilder().apply {
            // Same conversion as overtime: for example, "2.25" worked hours becomes 8,100,000 ms.
            // Null falls back to the zero text.
            val duration = hoursWorked?.toFloat()?.times(3600000)?.toLong()
            if (duration != null) {
                append(
                    duration.formatDuration(true)
                )
            } else {
                append("00".plus(" hr").plus(" 00").plus(" min"))
            }
        }.toString()

    val showShiftDetails: String
        get() {
            return StringBuilder().apply {
                // This local date shadows the date property, uses a different pattern, and already
                // ends with the " || " separator.
                val date = (DateUtils.reformatTimestamp(startDate, "MMM d, yyyy", "yyyy-MM-dd HH:mm:ss", false) ?: "")
                    .plus(" || ")

                // The combined text reads as date, title with its timings in parentheses, then
                // role, separated by " || ". The timings part already carries the hours and the
                // timezone.
                append("$date $title ($clockInAndClockOutTimings)".plus(" || "))
                // StringBuilder.append with a null String writes the text "null", so a missing
                // role is not blanked here the way it is in the other builders.
                append(role)
            }.toString()
        }

    val clockedIn: String
        get() {
            return StringBuilder().apply {
                // A null clockedInTime is replaced with an empty string before reformatting. Any
                // null result becomes empty, and the timezone suffix is still appended afterwards.
                append(
                    DateUtils.reformatTimestamp(
                        clockedInTime ?: "",
                        "hh:mm a",
                        "yyyy-MM-dd HH:mm:ss",
                        false
                    ) ?: ""
                )
                append(" ($timezone)")
            }.toString()
        }

    val clockedOut: String
        get() {
            return StringBuilder().apply {
                // Mirrors clockedIn for clockedOutTime, with the same null handling and the same
                // unconditional timezone suffix.
                append(
                    DateUtils.reformatTimestamp(
                        clockedOutTime ?: "",
                        "hh:mm a",
                        "yyyy-MM-dd HH:mm:ss",
                        false
                    ) ?: ""
                )
                append(" ($timezone)")
            }.toString()
        }

    val shiftDifferentialString: String
        get() {
            return StringBuilder().apply {
                // The "0.##" pattern keeps at most two fraction digits and drops trailing zeros.
                // For example, 1.5 gives "1.5", 2.0 gives "2", and a null value gives "0".
                append("${
                    DecimalFormat("0.##").format(differentialValue ?: 0f)
                }")
            }.toString()
        }

    val clockInAndClockOutTimings: String
        get() {
            return StringBuilder().apply {
                // Uses the scheduled clockIn and clockOut values, not the recorded clock events,
                // joined by a right arrow.
                append("Start time: $clockIn \u2192 ")
                append("End time: $clockOut ")
                // hours goes through the same "0.##" pattern, so 8.0 shows as "(8hrs)" and 7.25 as
                // "(7.25hrs)".
                append("(${DecimalFormat("0.##").format(hours)}hrs)")
                // Unlike the other timezone suffixes, this one is skipped when timezone is null or
                // empty.
                if (!timezone.isNullOrEmpty()) append(", ${timezone}")
            }.toString()
        }

    // A shorter form with no hours and no timezone; the trailing space from the end time is kept.
    val clockInAndClockOutTimingsForLiveNotification: String
        get() {
            return StringBuilder().apply {
                append("$clockIn \u2192 ")
                append("$clockOut ")
            }.toString()
        }

    fun isEligibleToApply(): Boolean {
        // Both checks use ==, so two nulls count as a match. With no facilityAddress the state
        // check passes only when nurseState is also null.
        return facilityAddress?.state == nurseState && role == nurseJobTitle
    }

    // Pay figures nested inside a shift; every field may be absent in the JSON.
    data class PayStats(
        @SerializedName("shift_earning")
        val shiftEarnings: Float?,
        @SerializedName("shift_rate")
        val shiftRate: Float?,
        @SerializedName("total_pay")
        val totalPay: Float?,
        @SerializedName("is_tax_calculated")
        val isTaxCalculated: Boolean?
    ) : Parcelable {
        /**
         * With no shiftRate the text still reads "Shift Rate: $/h"; rates are formatted with up to
         * two decimals.
         */
        val shiftRateString: String
            get() = StringBuilder().apply {
                append("Shift Rate: $")
                if (shiftRate != null) append(DecimalFormat("0.##").format(shiftRate))
                append("/h")
            }.toString()

        /**
         * Each nullable value is preceded by a presence int. The Boolean uses a second int, where
         * 0 is false and anything else is true. The read order must match writeToParcel exactly.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true
        )

        /**
         * Writes 0 for an absent value, or 1 followed by the value, in field order; the
         * constructor above depends on that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (shiftEarnings == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(shiftEarnings)
            }
            if (shiftRate == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(shiftRate)
            }
            if (totalPay == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(totalPay)
            }
            if (isTaxCalculated == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                if (isTaxCalculated) parcel.writeInt(1) else parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PayStats> = object : Parcelable.Creator<PayStats> {
                override fun createFromParcel(parcel: Parcel): PayStats {
                    return PayStats(parcel)
                }

                override fun newArray(size: Int): Array<PayStats?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Reads must follow writeToParcel one-for-one. Fields declared non-null are read with !!, so a
    // null string in their slot throws here. Nested objects are rebuilt through their own CREATORs
    // after a presence int.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else CompleteAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PayStats.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Action.MealStats.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // When a property is added, write it here and read it in the Parcel constructor at the same
    // position, or every later value is read from the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(facilityId)
        parcel.writeString(externalId)
        parcel.writeString(agencyShiftId)
        parcel.writeString(serverTime)
        parcel.writeString(role)
        parcel.writeString(title)
        parcel.writeString(specialization)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(facilityName)
        if (facilityAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            facilityAddress.writeToParcel(parcel, flags)
        }
        if (distance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(distance)
        }
        parcel.writeString(baseRate)
        parcel.writeString(rate)
        // hours, categoryCode and titleCode are non-null primitives, so they are written without a
        // presence flag.
        parcel.writeFloat(hours)
        parcel.writeString(noOfEmployees)
        parcel.writeString(shiftStatus)
        parcel.writeInt(categoryCode)
        parcel.writeString(laborCategory)
        parcel.writeInt(titleCode)
        parcel.writeString(description)
        parcel.writeString(contactName)
        parcel.writeString(contactEmail)
        parcel.writeString(contactPhone)
        // writeStringList records a null list distinctly, and createStringArrayList in the
        // constructor returns null for it.
        parcel.writeStringList(images)
        // The Boolean is encoded as two ints: a presence flag, then 1 for true or 0 for false.
        if (isShiftDifferential == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            if (isShiftDifferential) parcel.writeInt(1) else parcel.writeInt(0)
        }
        parcel.writeString(differentialType)
        if (differentialValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(differentialValue)
        }
        parcel.writeString(timezone)
        parcel.writeString(mealTime)
        // Nested objects write themselves into the same parcel right after their presence flag, so
        // their own field order becomes part of this layout.
        if (payStats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            payStats.writeToParcel(parcel, flags)
        }
        parcel.writeString(hoursWorked)
        if (mealStats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mealStats.writeToParcel(parcel, flags)
        }
        parcel.writeString(clockedInTime)
        parcel.writeString(clockedOutTime)
        parcel.writeString(overtimeHours)
        parcel.writeString(overtimeStatus)
        parcel.writeString(nurseJobTitle)
        parcel.writeString(nurseState)
        parcel.writeString(shiftUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftDetails> = object : Parcelable.Creator<ShiftDetails> {
            // Delegates to the Parcel constructor, which consumes this object's values from the
            // parcel's current position.
            override fun createFromParcel(parcel: Parcel): ShiftDetails {
                return ShiftDetails(parcel)
            }

            override fun newArray(size: Int): Array<ShiftDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
