/*
 * Holds a signed attestation (date, attested name, signature, signer name and title) as
 * Gson-mapped strings that can also be sent through an Android Parcel. The five strings are
 * written in declaration order and read back by position in Creator, so both sides must list the
 * fields identically.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attestation(@SerializedName("attestation_date")
                       val attestationDate: String,
                       @SerializedName("attestation_name")
                       val attestationName: String,
                       @SerializedName("attestation_signature")
                       val attestationSignature: String,
                       @SerializedName("attestation_signature_name")
                       val attestationSignatureName: String,
                       @SerializedName("attestation_title")
                       val attestationTitle: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(attestationDate)
        writeString(attestationName)
        writeString(attestationSignature)
        writeString(attestationSignatureName)
        writeString(attestationTitle)
    }

    class Creator : Parcelable.Creator<Attestation> {
        /**
         * Reads five strings in the order writeToParcel wrote them. Each !! throws if a slot holds
         * null, so every property is non-null after unparceling.
         */
        override fun createFromParcel(source: Parcel): Attestation = Attestation(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<Attestation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attestation> = Creator()
    }
}
