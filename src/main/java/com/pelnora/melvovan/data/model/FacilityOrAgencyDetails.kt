/*
 * Describes a facility or agency with an optional image list, a nested address, contact details
 * and a time zone. Gson parses it, and it passes between components as a Parcelable. The nested
 * CompleteAddress is written inline by its own writeToParcel and read back by its own CREATOR at
 * the same position, so both classes' field orders must stay in step.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacilityOrAgencyDetails(
        @SerializedName("images")
        val facilityImages: List<String>?,
        @SerializedName("address")
        val address: CompleteAddress,
        @SerializedName("name")
        val name: String,
        @SerializedName("country_code")
        val countryCode: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("timezone")
        val timeZone: String,
) : Parcelable {
    /**
     * The image list may be null, because writeStringList marks a null list and
     * createStringArrayList returns null for it. The five strings after the address are asserted
     * non-null and throw if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            CompleteAddress.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(facilityImages)
        address.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(countryCode)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, country code "91" and phone "9876543210" give "91-9876543210". No plus sign or
     * spacing is added.
     */
    fun getPhoneString() = "$countryCode-$phone"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacilityOrAgencyDetails> = object : Parcelable.Creator<FacilityOrAgencyDetails> {
            override fun createFromParcel(parcel: Parcel): FacilityOrAgencyDetails {
                return FacilityOrAgencyDetails(parcel)
            }

            override fun newArray(size: Int): Array<FacilityOrAgencyDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
