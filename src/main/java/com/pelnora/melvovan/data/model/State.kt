/*
 * Holds a state's country, id and name as decoded by Gson, and passes them through Android Parcels
 * as three strings in that order. createFromParcel must read them in the same order, and
 * requireNotNull throws if any of them reads back as null.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class State(
  @SerializedName("country") val country: String,
  @SerializedName("id") val id: String,
  @SerializedName("name") val name: String
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(country)
    out.writeString(id)
    out.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<State> {
      override fun createFromParcel(parcel: Parcel) = State(
        country = requireNotNull(parcel.readString()),
        id = requireNotNull(parcel.readString()),
        name = requireNotNull(parcel.readString())
      )

      override fun newArray(size: Int) = arrayOfNulls<State>(size)
    }
  }
}
