/*
 * Holds one shift's action state from the server, mapped by Gson through the SerializedName keys,
 * and works out which clock-in, meal-break, credential and clock-out controls a screen should show
 * or enable. The time rules compare the server time against the shift start and end. The server
 * time is either the serverTime field read with the time zone field or a timestamp the caller
 * passes in, and the start and end are parsed with the pattern "yyyy-MM-dd HH:mm:ss". When a parse
 * yields null, the device's current time takes its place. The class is Parcelable through
 * hand-written writeToParcel and CREATOR code, so the two must keep the same field order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.parseDate
import app.network.error.DateTimeUtils.parseToServerTime
import app.network.error.reformatTimestamp
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlin.time.Duration.Companion.minutes

/**
 * All fields are vals, so each derived flag below is recomputed from these fields and the clock on
 * every call.
 */
data class Action(
  @SerializedName("status")
  val status: String,
  @SerializedName("timezone_synced_shift_start_time")
  val startTime: String,
  @SerializedName("timezone_synced_shift_end_time")
  val endTime: String,
  @SerializedName("server_time")
  val serverTime: String,
  @SerializedName("timezone")
  val timeZone: String,
  @SerializedName("apply")
  val apply: Boolean,
  @SerializedName("withdraw")
  val withdraw: Boolean,
  @SerializedName("clock_in")
  val clockIn: Boolean,
  @SerializedName("meal")
  val meal: Boolean,
  @SerializedName("meal_stats")
  val mealStats: MealStats,
  @SerializedName("clock_out")
  val clockOut: Boolean,
  @SerializedName("hours")
  val completedHours: Float?,
  @SerializedName("clock_in_time")
  val clockedInTime: String?,
  @SerializedName("delta_credentials")
  val deltaCredentials: DeltaCredentials?,
  @SerializedName("is_credential_complete")
  val isCredentialComplete: Boolean?,
  @SerializedName("user_id")
  val userId: String?
) : Parcelable {

  /**
   * Shows in the clock-in state only while server time is still before the window that opens 30
   * minutes ahead of the shift start.
   */
  fun isApprovedGroupVisible(): Boolean {
    return clockIn && !isWithinClockInWindow()
  }

  fun isClockInButtonEnabled(): Boolean {
    // Branches are tried in the order apply, clockIn, meal, so a payload with both apply and
    // clockIn true is judged only by the apply rule.
    return when {
      apply -> {
        !isCredentialGroupVisible()
      }

      clockIn -> {
        // In the clock-in state the button is off while credentials are outstanding and off once
        // server time is past the shift end. Otherwise it is on only inside the clock-in window.
        // For example, with start 09:00, end 17:00 and complete credentials, server time 08:45
        // gives true and 17:10 gives false.
        return if (isCredentialGroupVisible())
          false
        else {
          val currentTime = Calendar.getInstance()
          val endTimeDate =
            parseDate(endTime, "yyyy-MM-dd HH:mm:ss", false) ?: currentTime.time
          if ((parseToServerTime(serverTime, timeZone) ?: currentTime.time).after(endTimeDate)) {
            false
          } else (isWithinClockInWindow() && (isCredentialComplete == null || isCredentialComplete))
        }
      }

      meal -> {
        // In the meal state the button follows takeAMealBreak, so it stays enabled only while meal
        // time remains.
        takeAMealBreak
      }

      else -> {
        true
      }
    }
  }

  // Clock-in opens 30 minutes before the shift start.
  private fun isWithinClockInWindow(): Boolean {
    val currentTime = Calendar.getInstance()
    // When the start time does not parse, the current time stands in, which puts the window start
    // 30 minutes before now.
    val clockInTime =
      parseDate(startTime, "yyyy-MM-dd HH:mm:ss", false) ?: currentTime.time
    val beforeClockInTime = Date(clockInTime.time - 30.minutes.inWholeMilliseconds)
    // A start of 09:00:00 opens the window at 08:30:00, so server time 08:40 gives true and
    // exactly 08:30 gives false because after is strict.
    return (parseToServerTime(serverTime, timeZone) ?: currentTime.time).after(beforeClockInTime)
  }

  /**
   * True only when clockOut and meal are both set and consumed time is known and below the
   * allowance: mealTime 30 with timeConsumed 10 gives true, and timeConsumed 30 gives false.
   */
  val takeAMealBreak: Boolean
    get() = clockOut && meal && mealStats.timeConsumed != null && mealStats.timeConsumed < mealStats.mealTime

  fun isClockOutButtonVisible(): Boolean {
    return clockOut && meal
  }

  /**
   * Reformats the clock-in time from "yyyy-MM-dd HH:mm:ss" to 12-hour "hh:mm a", so 14:05:00
   * becomes 02:05 PM. A null input or a null result gives an empty string.
   */
  fun getClockedIn(): String {
    return reformatTimestamp(
      clockedInTime ?: "",
      "hh:mm a",
      "yyyy-MM-dd HH:mm:ss",
      false
    ) ?: ""
  }

  /**
   * Visible in the resume state, or in the meal state once some meal time has been used; a null or
   * zero timeConsumed hides it unless resume holds.
   */
  fun isMealBreakGroupVisible(): Boolean {
    return resume || (meal && mealStats.timeConsumed != null && mealStats.timeConsumed!! > 0L && clockOut)
  }

  /**
   * clockOutShift and resume split the clockOut state by the meal flag, so at most one of them is
   * true.
   */
  val clockOutShift: Boolean
    get() = meal && clockOut

  val resume: Boolean
    get() = !meal && clockOut

  val isClockedIn: Boolean
    get() = clockIn

  /**
   * An apply action shows credentials when its delta credentials report the group visible. A
   * clock-in action shows them when completion is null or false, so null counts as incomplete
   * here.
   */
  fun isCredentialGroupVisible(): Boolean {
    if (apply && deltaCredentials != null && deltaCredentials.isCredentialGroupVisible()) {
      return true
    }
    return clockIn && (isCredentialComplete == null || !isCredentialComplete)
  }

  // Overtime starts 5 minutes after the shift end.
  fun isOverTimeOccurred(serverTimeStamp: String): Boolean {
    val currentTime = Calendar.getInstance()
    val shiftEndTime = parseDate(endTime, "yyyy-MM-dd HH:mm:ss", false) ?: currentTime.time
    val shiftEndTimeWithDuration =
      Date(shiftEndTime.time + 5.minutes.inWholeMilliseconds)
    // Compares the caller's timestamp, not the serverTime field. An end of 17:00:00 sets the
    // threshold at 17:05:00, so 17:06 gives true and exactly 17:05 gives false.
    val serverTimeDate = parseDate(serverTimeStamp, "yyyy-MM-dd HH:mm:ss", false)
    return (serverTimeDate ?: currentTime.time).after(shiftEndTimeWithDuration)
  }

  /**
   * True when the given timestamp is strictly before the shift end, so end 17:00:00 and timestamp
   * 16:50:00 give true. A value that fails to parse is replaced by the current time.
   */
  fun isClockOutEarly(serverTimeStamp: String): Boolean {
    val currentTime = Calendar.getInstance()
    val shiftEndTime = parseDate(endTime, "yyyy-MM-dd HH:mm:ss", false) ?: currentTime.time
    val serverTimeDate = parseDate(serverTimeStamp, "yyyy-MM-dd HH:mm:ss", false)
    return shiftEndTime.after(serverTimeDate ?: currentTime.time)
  }

  /**
   * Shift length in milliseconds, null when the end time does not parse; 09:00:00 to 17:00:00
   * gives 28,800,000.
   */
  val shiftDuration: Long?
    get() {
      val shiftStartTime = parseDate(startTime, "yyyy-MM-dd HH:mm:ss", false)
      val shiftEndTime = parseDate(endTime, "yyyy-MM-dd HH:mm:ss", false)
      return shiftEndTime?.time?.minus(shiftStartTime?.time ?: 0)
    }

  val shiftDurationTiming: String
    get() = buildString {
      // Each local val is not in scope inside its own initializer, so reformatTimestamp reads the
      // property of the same name. A part that fails to reformat is left empty, and the result
      // ends with a trailing space.
      val startTime =
        reformatTimestamp(startTime, "hh:mm a", "yyyy-MM-dd HH:mm:ss", false) ?: ""
      val endTime = reformatTimestamp(endTime, "hh:mm a", "yyyy-MM-dd HH:mm:ss", false) ?: ""
      append("$startTime → $endTime ")
    }

  /**
   * With at most two decimals, 7.5 gives "Total hours: 7.5" and 8.0 gives "Total hours: 8"; null
   * leaves only the label.
   */
  val totalHoursString: String
    get() = buildString {
      append("Total hours: ")

      if (completedHours != null) {
        val df = DecimalFormat("0.##")
        append(df.format(completedHours))
      }
    }

  /**
   * Compares all 16 constructor fields, with mealStats and deltaCredentials using their own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Action) return false

    if (status != other.status) return false
    if (startTime != other.startTime) return false
    if (endTime != other.endTime) return false
    if (serverTime != other.serverTime) return false
    if (timeZone != other.timeZone) return false
    if (apply != other.apply) return false
    if (withdraw != other.withdraw) return false
    if (clockIn != other.clockIn) return false
    if (meal != other.meal) return false
    if (mealStats != other.mealStats) return false
    if (clockOut != other.clockOut) return false
    if (completedHours != other.completedHours) return false
    if (clockedInTime != other.clockedInTime) return false
    if (deltaCredentials != other.deltaCredentials) return false
    if (isCredentialComplete != other.isCredentialComplete) return false
    if (userId != other.userId) return false

    return true
  }

  /**
   * Mixes the same 16 fields with multiplier 31, nulls adding 0, so equal objects hash alike. A
   * new field belongs here, in equals, in toString and in both parcel methods.
   */
  override fun hashCode(): Int {
    var result = status.hashCode()
    result = 31 * result + startTime.hashCode()
    result = 31 * result + endTime.hashCode()
    result = 31 * result + serverTime.hashCode()
    result = 31 * result + timeZone.hashCode()
    result = 31 * result + (if (apply) 1 else 0)
    result = 31 * result + (if (withdraw) 1 else 0)
    result = 31 * result + (if (clockIn) 1 else 0)
    result = 31 * result + (if (meal) 1 else 0)
    result = 31 * result + mealStats.hashCode()
    result = 31 * result + (if (clockOut) 1 else 0)
    result = 31 * result + (completedHours?.hashCode() ?: 0)
    result = 31 * result + (clockedInTime?.hashCode() ?: 0)
    result = 31 * result + (deltaCredentials?.hashCode() ?: 0)
    result = 31 * result + (isCredentialComplete?.hashCode() ?: 0)
    result = 31 * result + (userId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Action(status=$status, startTime=$startTime, endTime=$endTime, serverTime=$serverTime, timeZone=$timeZone, apply=$apply," +
      " withdraw=$withdraw, clockIn=$clockIn, meal=$meal, mealStats=$mealStats, clockOut=$clockOut, completedHours=$completedHours," +
      " clockedInTime=$clockedInTime, deltaCredentials=$deltaCredentials, isCredentialComplete=$isCredentialComplete, userId=$userId)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans go out as ints 1 or 0. Each nullable non-string value is preceded by a 0 or 1
   * presence flag, which createFromParcel reads first.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(status)
    parcel.writeString(startTime)
    parcel.writeString(endTime)
    parcel.writeString(serverTime)
    parcel.writeString(timeZone)
    parcel.writeInt(if (apply) 1 else 0)
    parcel.writeInt(if (withdraw) 1 else 0)
    parcel.writeInt(if (clockIn) 1 else 0)
    parcel.writeInt(if (meal) 1 else 0)
    // MealStats is written inline between the meal and clockOut flags and is read back at that
    // same spot.
    mealStats.writeToParcel(parcel, flags)
    parcel.writeInt(if (clockOut) 1 else 0)
    if (completedHours == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeFloat(completedHours)
    }
    // Nullable strings are written directly, since readString can return null.
    parcel.writeString(clockedInTime)
    if (deltaCredentials == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      deltaCredentials.writeToParcel(parcel, flags)
    }
    if (isCredentialComplete == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isCredentialComplete) 1 else 0)
    }
    parcel.writeString(userId)
  }

  /**
   * mealTime and timeConsumed are compared directly in Action, so both are taken to be in the same
   * unit.
   */
  data class MealStats(
    @SerializedName("meal_time")
    val mealTime: Long,
    @SerializedName("time_consumed")
    val timeConsumed: Long?
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes mealTime, then a presence flag, then timeConsumed only when it is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(mealTime)
      if (timeConsumed == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeLong(timeConsumed)
      }
    }

    companion object CREATOR : Parcelable.Creator<MealStats> {
      override fun createFromParcel(parcel: Parcel): MealStats {
        return MealStats(
          parcel.readLong(),
          if (parcel.readInt() == 0) null else parcel.readLong()
        )
      }

      override fun newArray(size: Int): Array<MealStats?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<Action> {
    override fun createFromParcel(parcel: Parcel): Action {
      // The five leading strings are non-null, so !! throws if a null turns up where writeToParcel
      // did not put one.
      return Action(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        MealStats.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
          null
        } else {
          DeltaCredentials.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Action?> {
      return arrayOfNulls(size)
    }
  }
}
