package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import se.b_2

data class FacilityOrAgencyDetails(
        @b_2("images")
        val facilityImages: List<String>?,
        @b_2("address")
        val address: CompleteAddress,
        @b_2("name")
        val name: String,
        @b_2("country_code")
        val countryCode: String,
        @b_2("phone")
        val phone: String,
        @b_2("email")
        val email: String,
        @b_2("timezone")
        val timeZone: String,
) : Parcelable {
    /**
     * The address is read inline through CompleteAddress.CREATOR rather than readParcelable, so no
     * class name comes before it. This only works because writeToParcel calls
     * address.writeToParcel directly at the same position.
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
        // A null image list is written as a marker that createStringArrayList turns back into
        // null.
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
     * Joins the two parts with a hyphen, so "91" and "12345" give "91-12345".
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
