/*
 * Carries a dependent record of five strings, mapped from the server's JSON keys by Gson. It is
 * Parcelable, so it can be written to a Parcel and rebuilt from one.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddNewDependent(
  @SerializedName("dependent_id")
  val dependentId: String,
  @SerializedName("dob")
  val dob: String,
  @SerializedName("full_name")
  val fullName: String,
  @SerializedName("gender")
  val gender: String,
  @SerializedName("type")
  val type: String
) : Parcelable {

  /**
   * All five fields take part in both equals and hashCode, so instances with equal values match in
   * hash-based collections.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddNewDependent) return false

    if (dependentId != other.dependentId) return false
    if (dob != other.dob) return false
    if (fullName != other.fullName) return false
    if (gender != other.gender) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = dependentId.hashCode()
    result = 31 * result + dob.hashCode()
    result = 31 * result + fullName.hashCode()
    result = 31 * result + gender.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddNewDependent(dependentId=$dependentId, dob=$dob, fullName=$fullName, gender=$gender, type=$type)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must match the constructor argument order read back in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(dependentId)
    parcel.writeString(dob)
    parcel.writeString(fullName)
    parcel.writeString(gender)
    parcel.writeString(type)
  }

  companion object CREATOR : Parcelable.Creator<AddNewDependent> {
    override fun createFromParcel(parcel: Parcel): AddNewDependent {
      // Each readString is asserted non-null with !! because all five fields are non-null, so a
      // parcel not produced by writeToParcel throws here.
      return AddNewDependent(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<AddNewDependent?> {
      return arrayOfNulls(size)
    }
  }
}
