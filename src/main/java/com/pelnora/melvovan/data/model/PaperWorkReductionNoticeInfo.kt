/*
 * Carries one applicant's answers to a notice form. Gson maps them from JSON through the
 * SerializedName keys, and the class is Parcelable so it can travel in an Intent or Bundle.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson binds each property by its SerializedName key, not by its Kotlin name, so a property can be
 * renamed freely but a key must match the payload exactly. The four nested answer objects are
 * nullable and need null checks; the yes-or-no answers are plain Booleans.
 */
@Parcelize
data class PaperWorkReductionNoticeInfo(
    @SerializedName("name") val name: String,
    @SerializedName("ssn") val ssn: Int,
    @SerializedName("dob") val dob: String,
    @SerializedName("is_worked_with_this_employer") val isWorkedWithThisEmployer: Boolean,
    @SerializedName("snap_benefits_received") val snapBenefitsReceived: SnapBenefitsReceived?,
    @SerializedName("received_TANF_or_welfare_assistance") val receivedTANFOrWelfareAssistance: ReceivedTANFOrWelfareAssistance?,
    @SerializedName("supplemental_security_income") val supplementalSecurityIncome: Boolean,
    @SerializedName("recieved_unemployement_compensation") val receivedUnemploymentCompensation: ReceivedUnEmploymentCompensation?,
    @SerializedName("referred_by_a_network") val referredByANetwork: Boolean,
    @SerializedName("referred_by_rehabilitation_agency") val referredByRehabilitationAgency: Boolean,
    @SerializedName("convicted_of_a_felony") val convictedOfAFelony: Boolean,
    @SerializedName("conviction_details") val convictionDetails: ConvictionDetails?,
    @SerializedName("veteran_of_us_armed_force") val veteranOfUsArmedForce: Boolean,
    @SerializedName("acknowledgement_sign_url") val acknowledgementSignUrl: String,
    @SerializedName("acknowledgement_sign_name") val acknowledgementSignUrlName: String,
    @SerializedName("acknowledgement_date") val acknowledgementDate: String
): Parcelable
