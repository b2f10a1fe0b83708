/*
 * Builds per-day calendar entries for one month from a payload of shifts and leave periods.
 * getDaysOfMonth counts the month's days and asks getDayOfMonthByNo for each one. That method
 * matches shifts by start date and finds the first leave period covering the day, and the
 * resulting Day's flags read its titles and leave type.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyScheduleCalendarMonth(

	@SerializedName("shifts")
	val shifts: List<MyScheduleShift>,

	@SerializedName("pto")
	val pto: List<PTODetails>

): Parcelable {

	/**
	 * One calendar cell, whose title holds category strings from MyScheduleShift.shiftTitle rather
	 * than shift names, so the flags test membership against those constants.
	 */
	@Parcelize
	data class Day(
		val listOfIds: List<String>?,
		val day: LocalDate,
		val title: List<String>,
		val leaveType: String?
	) : Parcelable {

		val hasMorningShift get() = title.contains(MyScheduleShift.MORNING_SHIFT)
		val hasEveningShift get() = title.contains(MyScheduleShift.EVENING_SHIFT)
		val hasNightShift get() = title.contains(MyScheduleShift.NIGHT_SHIFT)
		val hasCustomShift get() = title.contains(MyScheduleShift.CUSTOM_SHIFT)
		val hasFirstHalfOff get() = leaveType == "FIRST_HALF"
		val hasSecondHalfOff get() = leaveType == "SECOND_HALF"
		val hasDayOff get() = leaveType == "FULL_DAY"
		val hasHoliday get() = false
	}

	fun getDaysOfMonth(date: LocalDate?): List<Day> {
		val arrayList = ArrayList<Day>()
		val localDate = date ?: LocalDate.now()
		val month = localDate.monthValue
		val year = localDate.year
		val cal = Calendar.getInstance() as GregorianCalendar
		// February uses the Gregorian leap rule, so 2024 gives 29 days and 2023 gives 28.
		val days = when (month) {
			1, 3, 5, 7, 8, 10, 12 -> 31
			4, 6, 9, 11 -> 30
			else -> if (cal.isLeapYear(year)) 29 else 28
		}
		for (itd in 1..days) {
			arrayList.add(getDayOfMonthByNo(itd, date))
		}
		return arrayList
	}

	/**
	 * dayNo must exist in the month of date or withDayOfMonth throws; a null date means the
	 * current month.
	 */
	fun getDayOfMonthByNo(dayNo: Int, date: LocalDate?): Day {
		val calendar = date ?: LocalDate.now()
		val dateResult = calendar.withDayOfMonth(dayNo)
			.withDayOfMonth(dayNo)

		val shiftList = shifts.filter { it.localDate == dateResult}
		// Both leave bounds are inclusive, and when periods overlap only the first in list order
		// counts.
		val leaveDetails = pto.firstOrNull {
			dateResult.isBefore(it.startLocalDate).not()  && dateResult.isAfter(it.endLocalDate).not()
		}
		var leaveType: String? = null
		// The leave's own start and end types apply on its first and last day; days in between are full days off
		leaveDetails?.let {
			// A one-day leave hits the start branch first, so its startType wins over endType.
			when (dateResult) {
				it.startLocalDate -> leaveType = it.startType
				it.endLocalDate -> leaveType = it.endType
				else -> leaveType = "FULL_DAY"
			}
		}
		return Day(
			shiftList.ifEmpty { null }?.map { it.id },
			dateResult,
			shiftList.ifEmpty { null }?.map { it.shiftTitle } ?: emptyList(), leaveType)
	}
}
