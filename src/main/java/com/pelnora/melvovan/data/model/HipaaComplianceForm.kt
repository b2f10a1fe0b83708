/*
 * Holds the date, signature and signer name for both a HIPAA acknowledgement and a HIPAA consent.
 * Gson maps the snake_case JSON keys onto these fields, and Parcelable lets the form be passed
 * between Android components.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each of the six values is kept as a plain String, and nothing here checks the date or signature
 * format.
 */
@Parcelize
data class HipaaComplianceForm(
    @SerializedName("acknowledgement_date")
    val acknowledgementDate: String,
    @SerializedName("acknowledgement_signature")
    val acknowledgementSignature: String,
    @SerializedName("acknowledgement_signature_name")
    val acknowledgementSignatureName: String,
    @SerializedName("consent_date")
    val consentDate: String,
    @SerializedName("consent_signature")
    val consentSignature: String,
    @SerializedName("consent_signature_name")
    val consentSignatureName: String
) : Parcelable
