/*
 * Gson maps this from a shift request's conflicts, and it passes between screens as a Parcelable.
 * The display getters reformat the raw server strings on every read. writeToParcel and CREATOR
 * must keep the same order of ten values, with the boolean stored as an int.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils
import java.text.DecimalFormat

/**
 * A shift of the nurse's that overlaps a shift request (ShiftRequest.conflicts), shown in the
 * overlapping-shifts list with the same date, time, meal and rate texts as the request itself.
 */
data class Conflict(
  @SerializedName("id") val id: String,
  @SerializedName("title") val title: String,
  @SerializedName("status") val status: String,
  @SerializedName("start_date") val startDate: String,
  @SerializedName("start_time") val startTime: String,
  @SerializedName("end_date") val endDate: String,
  @SerializedName("end_time") val endTime: String,
  @SerializedName("meal_time") val mealTime: String,
  @SerializedName("special_shift") val specialShift: Boolean,
  @SerializedName("special_rate") val specialRate: Float
) : Parcelable {

  /**
   * Reformats "yyyy-MM-dd" into the card's weekday form; a null result from convertFormat shows as
   * an empty string.
   */
  val shiftStartDateString: String
    get() = DateUtils.convertFormat(startDate, "EEE, MMM d, yyyy", "yyyy-MM-dd", false) ?: ""

  /**
   * Each end converts separately from 24-hour "H:mm:ss" to 12-hour, e.g. 14:30:00 becomes 02:30
   * PM. If one side fails, only its half is empty around the dash.
   */
  val shiftTimings: String
    get() = "${DateUtils.convertFormat(startTime, "hh:mm a", "H:mm:ss", false) ?: ""} - " +
        (DateUtils.convertFormat(endTime, "hh:mm a", "H:mm:ss", false) ?: "")

  /**
   * mealTime is shown as given, e.g. "30" becomes "30 min".
   */
  val mealTimeString: String get() = "$mealTime min"

  /**
   * "0.##" drops trailing zeros: 25.0 gives "$25", 25.5 gives "$25.5" and 25.456 gives "$25.46".
   */
  val specialRateString: String get() = "\$" + DecimalFormat("0.##").format(specialRate)

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(title)
    out.writeString(status)
    out.writeString(startDate)
    out.writeString(startTime)
    out.writeString(endDate)
    out.writeString(endTime)
    out.writeString(mealTime)
    // Read back as true for any nonzero int.
    out.writeInt(if (specialShift) 1 else 0)
    out.writeFloat(specialRate)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Conflict> {
      // Reads the values in write order; requireNotNull throws IllegalArgumentException if any
      // string comes back null.
      override fun createFromParcel(parcel: Parcel) = Conflict(
        requireNotNull(parcel.readString()), requireNotNull(parcel.readString()), requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()), requireNotNull(parcel.readString()), requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()), requireNotNull(parcel.readString()), parcel.readInt() != 0, parcel.readFloat()
      )

      override fun newArray(size: Int) = arrayOfNulls<Conflict>(size)
    }
  }
}
