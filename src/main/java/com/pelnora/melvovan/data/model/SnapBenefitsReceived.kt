/*
 * Holds five SNAP-benefit answers decoded by Gson and passes them through Android Parcels. The two
 * Booleans are written first as ints 1 or 0, followed by the three Strings. createFromParcel reads
 * them back in that order, treating any nonzero int as true and throwing through requireNotNull if
 * a String reads back as null.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SnapBenefitsReceived(
  @SerializedName("6_month_before_hired") val monthBeforeHired: Boolean,
  @SerializedName("got_benefit_3_times_in_5_month") val gotBenefit3TimesIn5Month: Boolean,
  @SerializedName("primary_recipient") val primaryRecipient: String,
  @SerializedName("city") val city: String,
  @SerializedName("state") val state: String
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (monthBeforeHired) 1 else 0)
    out.writeInt(if (gotBenefit3TimesIn5Month) 1 else 0)
    out.writeString(primaryRecipient)
    out.writeString(city)
    out.writeString(state)
  }

  /**
   * The invoke operator forwards its arguments by position: receivedNapBenefits fills
   * monthBeforeHired, applicationFiledMySnapBenefits fills gotBenefit3TimesIn5Month, and
   * applicationDate, applicationStatus and applicationResult fill primaryRecipient, city and
   * state.
   */
  companion object {
    /** The pre-screening submit's names for the same five values, in the same order. */
    operator fun invoke(receivedNapBenefits: Boolean, applicationFiledMySnapBenefits: Boolean, applicationDate: String, applicationStatus: String, applicationResult: String) =
      SnapBenefitsReceived(receivedNapBenefits, applicationFiledMySnapBenefits, applicationDate, applicationStatus, applicationResult)

    @JvmField
    val CREATOR = object : Parcelable.Creator<SnapBenefitsReceived> {
      override fun createFromParcel(parcel: Parcel) = SnapBenefitsReceived(
        monthBeforeHired = parcel.readInt() != 0,
        gotBenefit3TimesIn5Month = parcel.readInt() != 0,
        primaryRecipient = requireNotNull(parcel.readString()),
        city = requireNotNull(parcel.readString()),
        state = requireNotNull(parcel.readString()))

      override fun newArray(size: Int) = arrayOfNulls<SnapBenefitsReceived>(size)
    }
  }
}
