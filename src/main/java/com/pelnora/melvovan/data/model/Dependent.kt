/*
 * Describes a dependent read from JSON through Gson field names, with a derived birthDate and
 * hand-written Parcelable support. writeToParcel and createFromParcel use the same field order.
 * They put a 0/1 presence flag before the nullable address and isEnrolled.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.network.error.DateTimeUtils

data class Dependent(
    @SerializedName("address") val address: AddressDetails?,
    @SerializedName("dob") val dob: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("id") val id: String,
    @SerializedName("plans_enrolled") val plansEnrolled: Int,
    @SerializedName("type") val type: String,
    @SerializedName("is_enrolled") val isEnrolled: Boolean?
) : Parcelable {

    /**
     * Recomputed on every access by passing dob and two date patterns to
     * DateTimeUtils.reformatTimestamp, then calling toString on the result.
     */
    val birthDate
        get() = DateTimeUtils.reformatTimestamp(
            dob, "dd/MM/yyyy",
            "yyyy-MM-dd", false
        ).toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null address writes only 0. Otherwise it writes 1 and then the AddressDetails's own
        // parcel data, which AddressDetails.CREATOR reads back.
        address.let {
            when (it) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        writeString(dob)
        writeString(fullName)
        writeString(gender)
        writeString(id)
        writeInt(plansEnrolled)
        writeString(type)
        // A set isEnrolled takes two ints: flag 1, then 1 for true or 0 for false. A null takes a
        // single 0.
        isEnrolled.let {
            when (it) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Dependent> {
        override fun createFromParcel(parcel: Parcel): Dependent = with(parcel) {
            Dependent(
                address = when (readInt() == 0) {
                    true -> null
                    else -> AddressDetails.CREATOR.createFromParcel(this)
                },
                dob = readString()!!,
                fullName = readString()!!,
                gender = readString()!!,
                id = readString()!!,
                plansEnrolled = readInt(),
                type = readString()!!,
                isEnrolled = when (readInt() == 0) {
                    true -> null
                    else -> readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<Dependent?> = arrayOfNulls(size)
    }
}
