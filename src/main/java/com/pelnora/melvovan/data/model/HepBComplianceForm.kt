/*
 * Holds a form's hepatitis B answers parsed from JSON by Gson: whether vaccination is completed,
 * plus a signature document and its name, all nullable. Parcelling writes the flag first as
 * marker-prefixed Ints, then the two strings.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HepBComplianceForm(
    @SerializedName("hep_b_vaccination_completed")
    val hepBVaccinationCompleted: Boolean?,
    @SerializedName("hep_b_signature_document")
    val consentSignatureDocument: String?,
    @SerializedName("hep_b_signature_document_name")
    val consentSignatureDocumentName: String?,
)
    : Parcelable {
    /**
     * The flag takes two reads: a first Int of 0 means null, and otherwise the second Int is true
     * if it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The encoding is null → 0; true → 1, 1; false → 1, 0.
        hepBVaccinationCompleted.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // writeString keeps null values, so these two fields need no markers.
        parcel.writeString(consentSignatureDocument)
        parcel.writeString(consentSignatureDocumentName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HepBComplianceForm> {
        override fun createFromParcel(parcel: Parcel): HepBComplianceForm {
            return HepBComplianceForm(parcel)
        }

        override fun newArray(size: Int): Array<HepBComplianceForm?> {
            return arrayOfNulls(size)
        }
    }

}
