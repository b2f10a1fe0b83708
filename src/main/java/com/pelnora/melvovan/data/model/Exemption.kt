/*
 * Carries two exemption decisions, one ahca and one fdh, each with a granted flag and an optional
 * decision date. It also holds an optional decision document and its name. Gson parses it, and it
 * passes between Android components as a Parcelable. The parcel constructor reads the six fields
 * in exactly the order writeToParcel writes them, so changing one side alone misaligns every later
 * field.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Exemption(
        @SerializedName("ahca_exemption_decision_date")
        val ahcaExemptionDecisionDate: String?,
        @SerializedName("ahca_exemption_granted")
        val ahcaExemptionGranted: Boolean,
        @SerializedName("exemption_decision_document")
        val exemptionDecisionDocument: String?,
        @SerializedName("exemption_decision_document_name")
        val exemptionDecisionDocumentName: String?,
        @SerializedName("fdh_exemption_granted")
        val fdhExemptionGranted: Boolean,
        @SerializedName("fhd_exemption_decision_date")
        val fhdExemptionDecisionDate: String?,
) : Parcelable {
    /**
     * The strings are read without null checks, so a missing date or document comes back as null.
     * Each boolean is decoded from the 1/0 int written below.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ahcaExemptionDecisionDate)
        parcel.writeInt(if (ahcaExemptionGranted) 1 else 0)
        parcel.writeString(exemptionDecisionDocument)
        parcel.writeString(exemptionDecisionDocumentName)
        parcel.writeInt(if (fdhExemptionGranted) 1 else 0)
        parcel.writeString(fhdExemptionDecisionDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android's Parcel finds this static field and rebuilds instances through the parcel
         * constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Exemption> = object : Parcelable.Creator<Exemption> {
            override fun createFromParcel(parcel: Parcel): Exemption {
                return Exemption(parcel)
            }

            override fun newArray(size: Int): Array<Exemption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
