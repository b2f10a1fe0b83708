/*
 * Holds one shift request decoded by Gson from the JSON keys in @SerializedName, builds display
 * strings from its fields, and passes itself through Android Parcels. The display getters
 * recompute their text on every access, and they fall back to an empty string when
 * DateUtils.convertFormat returns null. A parcel has no keys, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. The nested address and
 * conflicts are written into and read from that same stream through their own Parcelable code.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils as DateUtils
import java.text.DecimalFormat

data class ShiftRequest(
  @SerializedName("id") val id: String,
  @SerializedName("facility") val facility: String,
  @SerializedName("facility_id") val facilityId: String,
  @SerializedName("agency_id") val agencyId: String?,
  @SerializedName("job_title_name") val jobTitle: String,
  @SerializedName("job_title_code") val jobTitleCode: Int,
  @SerializedName("price_per_hour") val price: Float,
  @SerializedName("address") val facilityAddress: CompleteAddress,
  @SerializedName("meal_time") val mealTime: String,
  @SerializedName("start_date") val startDate: String,
  @SerializedName("start_time") val startTime: String,
  @SerializedName("end_date") val endDate: String,
  @SerializedName("end_time") val endTime: String,
  @SerializedName("timezone") val timezone: String?,
  @SerializedName("distance") val distance: Float,
  @SerializedName("conflicts") val conflicts: List<Conflict>?,
  @SerializedName("status") val status: String,
  @SerializedName("special_shift") val specialShift: Boolean,
  @SerializedName("special_rate") val specialRate: Float,
  @SerializedName("title") val title: String
)
  : Parcelable {
  /**
   * Joins title and code with no space, e.g. jobTitle "Nurse" with code 3 gives "Nurse(3)".
   */
  val jobTitleWithCode: String
    get() = "$jobTitle($jobTitleCode)"

  /**
   * The "0.##" pattern keeps at most two decimals and drops trailing zeros: price 20.0 gives "$20"
   * and 12.5 gives "$12.5"; specialRateString below does the same with specialRate.
   */
  val priceString : String
    get() {
      val formatter = DecimalFormat("0.##")
      return buildString {
        append("\$")
        append(formatter.format(price))
      }
    }

  val shiftEndTimeString: String
    get() = DateUtils.convertFormat(endTime, "hh:mm a", "H:mm:ss", false) ?: ""

  val shiftStartDateString: String
    get() = DateUtils.convertFormat(startDate, "EEE, MMM d, yyyy", "yyyy-MM-dd", false) ?: ""

  val shiftStartTimeString: String
    get() = DateUtils.convertFormat(startTime, "hh:mm a", "H:mm:ss", false) ?: ""

  /**
   * Either side becomes empty when its conversion returns null, so the result can still hold a
   * bare " - " separator.
   */
  val shiftTimings: String
    get() = "$shiftStartTimeString - $shiftEndTimeString"

  /**
   * Produces "title || date || (Start time: … → End time: … , timezone)"; when timezone is null or
   * empty the parenthesis closes right after the end time and its trailing space.
   */
  val showShiftDetails: String
    get() {
      val title = StringBuilder()
      title.append("$jobTitle || ")
      title.append("${DateUtils.convertFormat(startDate, "MMM d, yyyy", "yyyy-MM-dd", false) ?: ""} || ")
      val shiftTimecontent = buildString {
        append("Start time: $shiftStartTimeString → End time: $shiftEndTimeString ")
        if (!timezone.isNullOrEmpty()) {
          append(", $timezone")
        }
      }
      title.append("($shiftTimecontent)")
      return title.toString()
    }

  val specialRateString : String
    get() {
      val formatter = DecimalFormat("0.##")
      return buildString {
        append("\$")
        append(formatter.format(specialRate))
      }
    }

  /**
   * mealTime is shown exactly as stored, so "30" becomes "30 min".
   */
  val mealTimeString : String
    get() {
      return "$mealTime min"
    }
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(facility)
    out.writeString(facilityId)
    out.writeString(agencyId)
    out.writeString(jobTitle)
    out.writeInt(jobTitleCode)
    out.writeFloat(price)
    // Written inline with no null marker, so the reader must call CompleteAddress.CREATOR at
    // exactly this position.
    facilityAddress.writeToParcel(out, flags)
    out.writeString(mealTime)
    out.writeString(startDate)
    out.writeString(startTime)
    out.writeString(endDate)
    out.writeString(endTime)
    out.writeString(timezone)
    out.writeFloat(distance)
    // A leading 0 or 1 records whether the list is null, so the reader can restore null and an
    // empty list as different values.
    if (conflicts == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // Size followed by each conflict, without per-item null markers
      out.writeInt(conflicts.size)
      for (conflict in conflicts) {
        conflict.writeToParcel(out, flags)
      }
    }
    out.writeString(status)
    out.writeInt(if (specialShift) 1 else 0)
    out.writeFloat(specialRate)
    out.writeString(title)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShiftRequest> {
      // Reads the fields in the order writeToParcel wrote them; requireNotNull throws
      // IllegalArgumentException if a non-null field reads back as null, while agencyId and
      // timezone may stay null.
      override fun createFromParcel(parcel: Parcel) = ShiftRequest(
        id = requireNotNull(parcel.readString()),
        facility = requireNotNull(parcel.readString()),
        facilityId = requireNotNull(parcel.readString()),
        agencyId = parcel.readString(),
        jobTitle = requireNotNull(parcel.readString()),
        jobTitleCode = parcel.readInt(),
        price = parcel.readFloat(),
        facilityAddress = CompleteAddress.CREATOR.createFromParcel(parcel),
        mealTime = requireNotNull(parcel.readString()),
        startDate = requireNotNull(parcel.readString()),
        startTime = requireNotNull(parcel.readString()),
        endDate = requireNotNull(parcel.readString()),
        endTime = requireNotNull(parcel.readString()),
        timezone = parcel.readString(),
        distance = parcel.readFloat(),
        conflicts = if (parcel.readInt() == 0) {
          null
        } else {
          // Sizes the list to the written count, then reads that many Conflict entries one after
          // another.
          val size = parcel.readInt()
          ArrayList<Conflict>(size).also { list ->
            repeat(size) {
              list.add(Conflict.CREATOR.createFromParcel(parcel))
            }
          }
        },
        status = requireNotNull(parcel.readString()),
        specialShift = parcel.readInt() != 0,
        specialRate = parcel.readFloat(),
        title = requireNotNull(parcel.readString()))

      override fun newArray(size: Int) = arrayOfNulls<ShiftRequest>(size)
    }
  }
}
