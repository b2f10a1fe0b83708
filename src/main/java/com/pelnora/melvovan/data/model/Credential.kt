/*
 * Holds one credential as Gson maps it from JSON, and Parcelize makes it Parcelable. referenceUrl
 * and the two expiry checks are derived from the stored fields; the expiry checks parse the expiry
 * text as a yyyy-MM-dd date and compare it with the current time. Each DocumentData keeps its form
 * data as raw text until setup() runs. setup() then fills the typed form field that formKey
 * selects, so callers should read those fields only after calling it.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken


import java.util.Date

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

import app.network.error.DateTimeUtils

@Parcelize
data class Credential(
    @SerializedName("credential_id")
    val credentialId: String?,
    @SerializedName("credential_name")
    val name: String?,
    @SerializedName("credential_key")
    val formKey: String?,
    @SerializedName("requirement_type")
    val requirementType: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("feedback")
    val feedback: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("credential_data")
    val documentData: List<DocumentData>?,
    @SerializedName("reference_form")
    val referenceForm: List<String>?,
    @SerializedName("expiry_required")
    val isExpiryRequired: Boolean?,
    @SerializedName("expiry")
    val expiry: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("uploader")
    val uploader: String?,
    @SerializedName("two_step_approval")
    val twoStepApproval: Boolean
) : Parcelable {

    /** Receiver for CREATOR below: Parcelize's generated creator is not visible to Kotlin code. */
    companion object

    /**
     * Null when referenceForm is null or empty; entries after the first are ignored.
     */
    val referenceUrl: String?
        get() = referenceForm?.let { it.firstOrNull() }

    // An expiry that cannot be parsed is treated as already expired.
    fun isExpiryExpired(): Boolean {
        // Returns false without parsing when isExpiryRequired is false or null, or when there is
        // no expiry text; otherwise the credential counts as expired once the parsed date is no
        // longer after now.
        return isExpiryRequired == true
                && expiry != null
                && !(DateTimeUtils.parseDate(expiry, "yyyy-MM-dd", false) ?: Date())
            .after(Date())
    }

    /**
     * Same date test as isExpiryExpired but without the isExpiryRequired gate, so any present
     * expiry is checked; a null expiry gives false.
     */
    fun isExpiryExpiredInShift(): Boolean {
        return expiry != null
                && !(DateTimeUtils.parseDate(expiry, "yyyy-MM-dd", false) ?: Date())
            .after(Date())
    }

    // Parses each document's raw form data into the form type matching this credential's key.
    fun setup() {
        // Documents whose formData is null are skipped, and their typed form fields are left as
        // they are.
        documentData?.forEach { data ->
            if (data.formData != null) {
                // The try sits inside the loop, so malformed JSON or a Gson mapping failure in one
                // document is only printed, and the remaining documents are still parsed.
                try {
                    // A formKey that matches none of these six keys, or a null one, leaves every
                    // typed form field untouched.
                    when (formKey) {
                        "ATTESTATION_COMPLIANCE" -> {
                            val type = object : TypeToken<AttestationComplianceForm>() {}.type
                            // The raw text goes through JSONObject first, so formData that is not
                            // a JSON object throws here and lands in the catch; Gson then maps its
                            // toString() output.
                            data.attestationComplianceForm = Gson().fromJson(
                                data.formData?.let { JSONObject(it).toString() }, type
                            )
                        }
                        "HEP_CERTIFICATION" -> {
                            val type = object : TypeToken<HepBComplianceForm>() {}.type
                            data.hepBForm = Gson().fromJson(
                                data.formData?.let { JSONObject(it).toString() }, type
                            )
                        }
                        "PRIVACY_POLICY_ACKNOWLEDGEMENT" -> {
                            val type = object : TypeToken<PrivacyPolicyForm>() {}.type
                            data.privacyPolicyForm = Gson().fromJson(
                                data.formData?.let { JSONObject(it).toString() }, type
                            )
                        }
                        "PRE_SCREENING_NOTICE" -> {
                            val type = object : TypeToken<PreScreeningNoticeForm>() {}.type
                            data.preScreeningForm = Gson().fromJson(
                                data.formData?.let { JSONObject(it).toString() }, type
                            )
                        }
                        "BACKGROUND_SCREENING" -> {
                            val type = object : TypeToken<CareProviderForm>() {}.type
                            data.careProviderForm = Gson().fromJson(
                                data.formData?.let { JSONObject(it).toString() }, type
                            )
                        }
                        "HIPAA_CERTIFICATION" -> {
                            val type = object : TypeToken<HipaaComplianceForm>() {}.type
                            data.hipaaComplianceForm = Gson().fromJson(
                                data.formData?.let { JSONObject(it).toString() }, type
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

/** The creator Parcelize generates, under the name the hand-written Parcel readers use. */
val Credential.Companion.CREATOR: Parcelable.Creator<Credential>
    get() = kotlinx.parcelize.parcelableCreator()
