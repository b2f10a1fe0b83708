/*
 * Holds the answers a job applicant fills in for a job application. Gson maps each field to its
 * JSON key, and Android can pass the object between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order: nine strings, one nullable string, seven booleans as ints,
 * then three strings. CREATOR rebuilds the object by reading values back in exactly that order and
 * passing them positionally to the constructor. The two sequences must always change together.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Necessary data to apply a job which will be filled by job applicant
 */
data class JobApplicantInfo(
    @SerializedName("name")
    val name: String,

    @SerializedName("ssn")
    val ssn: String,

    @SerializedName("address_line1")
    val addressLine1: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("state")
    val state: String,

    @SerializedName("zipcode")
    val zipcode: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("country_code")
    val countryCode: String,

    @SerializedName("emergency_contact_number")
    val emergencyContactNumber: String,

    @SerializedName("age_below_40")
    val dobBelow40: String?,

    @SerializedName("is_conditional_certification_from_SWA")
    val isConditionalCertificationFromSWA: Boolean,

    @SerializedName("is_received_assistance_from_TANF_or_SNAP")
    val isReceivedAssistanceFromTANFOrSNAP: Boolean,

    @SerializedName("veteran_and_unemployed_atleast_six_month")
    val veteranAndUnemployedAtleastSixMonth: Boolean,

    @SerializedName("veteran_and_compensation_for_disability_last_year")
    val veteranAndCompensationForDisabilityLastYear: Boolean,

    @SerializedName("veteran_and_compensation_for_disability_unemployed")
    val veteranAndCompensationForDisabilityUnemployed: Boolean,

    @SerializedName("is_received_payment_from_TANF")
    val isReceivedPaymentFromTANF: Boolean,

    @SerializedName("is_recieved_unemployment_compensation_27_weeks")
    val isRecievedUnemploymentCompensation27Weeks: Boolean,

    @SerializedName("job_applicant_signature_url")
    val jobApplicantSignatureUrl: String,

    @SerializedName("job_applicant_signature_name")
    val jobApplicantSignatureUrlName: String,

    @SerializedName("job_applicant_signature_date")
    val jobApplicantSignatureDate: String

) : Parcelable {

    // The write order here is the parcel format; adding, removing or reordering a field without
    // the same change in createFromParcel shifts every later read onto the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(name)
        parcel.writeString(ssn)
        parcel.writeString(addressLine1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipcode)
        parcel.writeString(country)
        parcel.writeString(countryCode)
        parcel.writeString(emergencyContactNumber)
        // This is the only nullable string, so it is written as is and read back without a
        // non-null assertion, keeping null intact.
        parcel.writeString(dobBelow40)
        // Parcel has no boolean write used here, so each flag becomes 1 for true and 0 for false.
        // For example, true writes 1, and on reading 1 != 0 gives true again.
        parcel.writeInt(if (isConditionalCertificationFromSWA) 1 else 0)
        parcel.writeInt(if (isReceivedAssistanceFromTANFOrSNAP) 1 else 0)
        parcel.writeInt(if (veteranAndUnemployedAtleastSixMonth) 1 else 0)
        parcel.writeInt(if (veteranAndCompensationForDisabilityLastYear) 1 else 0)
        parcel.writeInt(if (veteranAndCompensationForDisabilityUnemployed) 1 else 0)
        parcel.writeInt(if (isReceivedPaymentFromTANF) 1 else 0)
        parcel.writeInt(if (isRecievedUnemploymentCompensation27Weeks) 1 else 0)
        // The three signature strings follow the seven flag ints, so the reader must consume all
        // seven ints before reading these.
        parcel.writeString(jobApplicantSignatureUrl)
        parcel.writeString(jobApplicantSignatureUrlName)
        parcel.writeString(jobApplicantSignatureDate)
    }

    // Returns 0 because nothing written holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<JobApplicantInfo> =
            object : Parcelable.Creator<JobApplicantInfo> {
                override fun createFromParcel(parcel : Parcel) : JobApplicantInfo {
                    // Arguments are positional, so their order must match both the constructor and
                    // writeToParcel. Each !! throws NullPointerException if the parcel holds null
                    // in a non-null slot, such as data written in a different layout.
                    return JobApplicantInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                // Gives Parcel an empty typed array of the requested length when it reads arrays
                // of this type.
                override fun newArray(size : Int) : Array<JobApplicantInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
