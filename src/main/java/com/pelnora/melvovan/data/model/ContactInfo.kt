/*
 * Parcelled by hand so a reference can travel with its document between screens. The four strings
 * are written and read in the same order.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A reference person attached to a credential document (references list of DocumentData). */
data class ContactInfo(
    @SerializedName("name") val name: String,
    @SerializedName("relation") val relation: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("email") val email: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(relation)
        dest.writeString(mobile)
        dest.writeString(email)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContactInfo> {
        /**
         * A null name read back becomes an empty string, while the optional fields stay null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ContactInfo(parcel.readString().orEmpty(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ContactInfo?> = arrayOfNulls(size)
    }
}
