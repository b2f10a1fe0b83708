/*
 * Gson-mapped, parcelable KYC bundle of an SSN entry and the front and back ID images, with a
 * status merged from the two images.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class KycGovtDocumentResponse(
        @SerializedName("ssn")
        val ssn: KycGovtTextDocument,
        @SerializedName("govt_id_front")
        val front: KycGovtDocument,
        @SerializedName("govt_id_back")
        val back: KycGovtDocument
): Parcelable {

        /**
         * Checks INVALID, then SUBMITTED, then VALID, and a match on either side wins. Front VALID
         * with back INVALID gives INVALID, and front VALID with back null gives VALID.
         */
        fun getGovtStatus(): String {

                return  when {
                        front.status == "INVALID" || back.status == "INVALID" -> "INVALID"

                        front.status == "SUBMITTED" || back.status == "SUBMITTED" -> "SUBMITTED"

                        front.status == "VALID" || back.status == "VALID" -> "VALID"

                        else ->  "UNVERIFIED"
                }
        }

}
