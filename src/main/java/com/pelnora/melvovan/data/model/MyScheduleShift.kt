/*
 * Models one shift as mapped by Gson and derives display strings from its raw date, time, rate and
 * meal fields. localDate gives the start date that calendar months match shifts on. shiftTitle
 * sorts the start hour into a morning, evening, night or custom category, which calendar days then
 * test for.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize
import app.network.error.DateTimeUtils as DateUtils

@Parcelize
data class MyScheduleShift(

	@SerializedName("id")
	val id: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("facility_name")
	val facility: String,

	@SerializedName("start_date")
	val startDate: String,

	@SerializedName("start_time")
	val startTime: String,

	@SerializedName("end_date")
	val endDate: String,

	@SerializedName("end_time")
	val endTime: String,

	@SerializedName("timezone")
	val timezone: String?,

	@SerializedName("job_title_name")
	val jobTitle: String,

	@SerializedName("job_title_code")
	val jobTitleCode: Int,

	@SerializedName("rate")
	val price: Float,

	@SerializedName("facility_address")
	val facilityAddress: CompleteAddress,

	@SerializedName("meal_time")
	val mealTime: Int,

	@SerializedName("distance")
	val distance: Double
) : Parcelable {

	/**
	 * Each display getter falls back to an empty string when the reformat helper returns null.
	 */
	val shiftStartTimeString get() = DateUtils.reformatTimestamp(startTime, "hh:mm a", "H:mm:ss", false) ?: ""

	val shiftStartDateString get() = DateUtils.reformatTimestamp(startDate, "MMM d, yyyy", "yyyy-MM-dd", false) ?: ""

	val shiftEndTimeString get() = DateUtils.reformatTimestamp(endTime, "hh:mm a", "H:mm:ss", false) ?: ""

	/**
	 * Keeps at most two decimals and drops trailing zeros, so 12.5 gives $12.5 and 20.0 gives $20.
	 */
	val priceString get() ="$" + DecimalFormat("0.##").format(price)

	val mealTimeString get() = "$mealTime min"

	val localDate: LocalDate
		get() = DateUtils.parseLocalDate(startDate)

	val jobTitleWithCode get() = "$jobTitle($jobTitleCode)"

	val shiftTitle: String
		get() {
			val cal = Calendar.getInstance()
			// An unparseable startTime falls back to the current time, so the category then
			// follows the clock.
			cal.time = DateUtils.parseDate(startTime, "H:mm:ss", true) ?: Date()
			val timeOfDay = cal[Calendar.HOUR_OF_DAY]
			// The ranges use until, so each end hour is excluded: 08:30:00 is morning, but
			// 11:00:00 and the early hours 0 to 6 fall through to custom.
			return when {
				timeOfDay in MORNING_SHIFT_START until MORNING_SHIFT_END -> MORNING_SHIFT
				timeOfDay in EVENING_SHIFT_START until EVENING_SHIFT_END -> EVENING_SHIFT
				timeOfDay in NIGHT_SHIFT_START until NIGHT_SHIFT_END -> NIGHT_SHIFT
				else -> CUSTOM_SHIFT
			}
		}

	companion object {
		private const val MORNING_SHIFT_START = 7
		private const val MORNING_SHIFT_END = 11

		private const val EVENING_SHIFT_START = 15
		private const val EVENING_SHIFT_END = 19

		private const val NIGHT_SHIFT_START = 22
		private const val NIGHT_SHIFT_END = 26

		const val MORNING_SHIFT = "morning"
		const val EVENING_SHIFT = "evening"
		const val NIGHT_SHIFT = "night"
		const val CUSTOM_SHIFT = "custom"
	}
}
