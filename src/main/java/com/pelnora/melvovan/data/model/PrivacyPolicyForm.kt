/*
 * Gson-mapped acknowledgement that can be handed between screens as a Parcelable. Every field is
 * nullable, so an unsigned or partly filled form round-trips unchanged.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The privacy-policy acknowledgement: who signed, the uploaded signature and the date (yyyy-MM-dd). */
data class PrivacyPolicyForm(
    @SerializedName("privacy_policy_name")
    val name: String?,
    @SerializedName("privacy_policy_signature_document")
    val signatureDocument: String?,
    @SerializedName("privacy_policy_signature_document_name")
    val signatureDocumentName: String?,
    @SerializedName("privacy_policy_date")
    val date: String?,
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them. Changing one order without
     * the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(signatureDocument)
        parcel.writeString(signatureDocumentName)
        parcel.writeString(date)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrivacyPolicyForm> {
        /**
         * Any field written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = PrivacyPolicyForm(parcel)
        override fun newArray(size: Int): Array<PrivacyPolicyForm?> = arrayOfNulls(size)
    }
}
