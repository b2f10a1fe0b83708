package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A country offered in the address and dependent forms; its id selects the states to load. */
data class CountryDetails(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CountryDetails> {
        override fun createFromParcel(parcel: Parcel) = CountryDetails(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<CountryDetails?> = arrayOfNulls(size)
    }
}
