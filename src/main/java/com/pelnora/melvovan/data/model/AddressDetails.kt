/*
 * Holds a postal address with optional coordinates and nested country and state values, and lets
 * it travel in an Android Parcel. writeToParcel emits the fields in declaration order, and
 * Creator.createFromParcel must read them back in exactly that order, since a Parcel holds no
 * field names. Every field is nullable: plain strings carry their own null, while the two nested
 * objects get an int presence flag before their body. CREATOR is the static entry point Android
 * uses to rebuild the object.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressDetails(@SerializedName("address_line1")
                          val addressLine1: String? = null,
                          @SerializedName("address_line2")
                          val addressLine2: String? = null,
                          @SerializedName("city")
                          val city: String? = null,
                          @SerializedName("country")
                          val country: CountryDetails? = null,
                          @SerializedName("id")
                          val id: String? = null,
                          @SerializedName("latitude")
                          val latitude: String? = null,
                          @SerializedName("longitude")
                          val longitude: String? = null,
                          @SerializedName("state")
                          val state: State? = null,
                          @SerializedName("zipcode")
                          val zipcode: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order of writes here is the wire format: swapping or inserting a write shifts every
     * later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(addressLine1)
        writeString(addressLine2)
        writeString(city)
        // Nested values are preceded by a presence flag (0 = null, 1 = present)
        if (country == null) {
            writeInt(0)
        } else {
            writeInt(1)
            country.writeToParcel(dest, flags)
        }
        writeString(id)
        writeString(latitude)
        writeString(longitude)
        if (state == null) {
            writeInt(0)
        } else {
            writeInt(1)
            state.writeToParcel(dest, flags)
        }
        writeString(zipcode)
    }

    class Creator : Parcelable.Creator<AddressDetails> {
        /**
         * Arguments follow the write order. A flag of 0 yields null, and any other value hands the
         * following bytes to the nested type's CREATOR before the next string is read.
         */
        override fun createFromParcel(source: Parcel): AddressDetails = AddressDetails(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else CountryDetails.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) State.CREATOR.createFromParcel(source) else null,
                source.readString()
        )

        override fun newArray(size: Int): Array<AddressDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDetails> = Creator()
    }
}
