/*
 * Models an earnings response that Gson decodes using the serialized names: a list of shift
 * records plus a gross pay total. It also turns the raw numbers and timestamp strings into display
 * text. Both classes are Parcelable through kotlinx.parcelize, so they can travel in Android
 * bundles. Each shift reads its start and end strings together with its own timezone field. Every
 * formatted property is rebuilt on each read rather than cached.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils
import java.text.DecimalFormat
import java.util.Date

@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
@Parcelize
data class HoursEarnings(
    @SerializedName("shift_history")
    val shiftHistories: List<ShiftHistory>,
    @SerializedName("gross_pay") val grossPay: Float
) : Parcelable {

    @Parcelize
    data class ShiftHistory(
        @SerializedName("shift_hours") val shiftHours: Float,
        @SerializedName("overtime") val overTime: Float,
        @SerializedName("shift_pay") val shiftPay: Float,
        @SerializedName("start_time") val startTime: String,
        @SerializedName("end_time") val endTime: String,
        @SerializedName("timezone") val timezone: String
    ) : Parcelable {
        /**
         * Parsed with the shift's timezone; when parsing yields null, the current time is returned
         * instead, so an unreadable string shows as now rather than failing.
         */
        val convertedStartTime: Date
            get() {
                return DateUtils.parseToServerTime(startTime, timezone) ?: Date()
            }

        val convertedEndTime: Date
            get() {
                return DateUtils.parseToServerTime(endTime, timezone) ?: Date()
            }

        val shiftHoursString: String
            get() {
                // The pattern keeps up to four decimals and drops trailing zeros, so 8.5 becomes
                // "8.5 hrs" and 8.0 becomes "8 hrs".
                val shiftHoursString = DecimalFormat("0.####").format(shiftHours) + " hrs"
                return buildString {
                    append(shiftHoursString)
                }
            }

        val shiftPayString: String
            get() {
                // Up to two decimals with no zero padding, so 120.5 shows as "$120.5", not
                // "$120.50".
                val shiftPayString = DecimalFormat("0.##").format(shiftPay)
                return buildString {
                    append("$")
                    append(shiftPayString)
                }
            }

        val overTimeString: String
            get() {
                val overTimeString = DecimalFormat("0.####").format(overTime) + " hrs"
                return buildString {
                    append(overTimeString)
                }
            }

        val shiftDetailString: String
            get() {
                return buildString {
                    // The raw start and end strings are cut down to day, month and year and parsed
                    // back, so the two dates compared below differ only when the calendar days
                    // differ, whatever the times are.
                    var convertedStartDate: String? =
                        DateUtils.reformatTimestamp(startTime, "d MMM yyyy", "yyyy-MM-dd HH:mm:ss", false)
                            ?: ""
                    val startDate: Date =
                        DateUtils.parseDate(convertedStartDate ?: "", "d MMM yyyy", false) ?: Date()
                    var convertedEndDate: String? =
                        DateUtils.reformatTimestamp(endTime, "d MMM yyyy", "yyyy-MM-dd HH:mm:ss", false)
                            ?: ""
                    val endDate: Date =
                        DateUtils.parseDate(convertedEndDate ?: "", "d MMM yyyy", false) ?: Date()
                    // The second argument is the output format, and the input pattern matches
                    // Date.toString(), because the converted Date is turned back into text here.
                    convertedStartDate =
                        DateUtils.reformatTimestamp(
                            convertedStartTime.toString(),
                            "MMM d, yyyy hh:mm a",
                            "EEE MMM dd HH:mm:ss zzz yyyy",
                            false
                        )
                    append(convertedStartDate)
                    append(" - ")
                    // The end date is only shown when the shift ends on another day
                    if (startDate != endDate) {
                        convertedEndDate =
                            DateUtils.reformatTimestamp(
                                convertedEndTime.toString(),
                                "MMM d, yyyy",
                                "EEE MMM dd HH:mm:ss zzz yyyy", false
                            )
                        append(convertedEndDate)
                        append(" ")
                    }
                    convertedEndDate =
                        DateUtils.reformatTimestamp(
                            convertedEndTime.toString(),
                            "hh:mm a",
                            "EEE MMM dd HH:mm:ss zzz yyyy", false
                        )
                    append(convertedEndDate)
                    // The timezone goes in parentheses directly after the end time, with no space
                    // between them.
                    append("($timezone)")
                }
            }
    }

    val grossPayString: String
        get() {
            val grossPayString = DecimalFormat("0.##").format(grossPay)
            return buildString {
                append("$")
                append(grossPayString)
            }
        }
}
