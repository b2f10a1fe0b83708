/*
 * Carries an applicant's personal details (names, ssn, aliases, birth date and place) as
 * Gson-mapped strings and lets them cross an Android Parcel. writeToParcel writes the seven
 * strings in declaration order, and Creator.createFromParcel reads them back by position in the
 * same order, so the two lists must change together.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationInfo(@SerializedName("first_name")
                           val firstName: String,
                           @SerializedName("middle_name")
                           val middleName: String,
                           @SerializedName("last_name")
                           val lastName: String,
                           @SerializedName("ssn")
                           val ssn: String,
                           @SerializedName("aliases")
                           val aliases: String,
                           @SerializedName("date_of_birth")
                           val dateOfBirth: String,
                           @SerializedName("place_of_birth")
                           val placeOfBirth: String) : Parcelable {

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firstName)
        writeString(middleName)
        writeString(lastName)
        writeString(ssn)
        writeString(aliases)
        writeString(dateOfBirth)
        writeString(placeOfBirth)
    }

    class Creator : Parcelable.Creator<ApplicationInfo> {
        /**
         * Each read is forced non-null with !!, so a parcel holding a null string at any position
         * throws instead of producing an object. Values written by writeToParcel come from
         * non-null properties.
         */
        override fun createFromParcel(source: Parcel): ApplicationInfo = ApplicationInfo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<ApplicationInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationInfo> = Creator()
    }
}
