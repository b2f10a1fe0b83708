/*
 * Fills the pre-screening form from a Credential: it sets the feedback banner, then copies the
 * job-applicant and paperwork-reduction sections of the first document into text fields,
 * checkboxes and signature previews. Finally it either disables the form's controls or asks the
 * fragment to refresh its form state. All of this runs inside fragment.binding?.run, so nothing
 * happens when the binding is null. Field filling, locking and refreshing only happen when the
 * first document carries a preScreeningForm. Each date is converted between the yyyy-MM-dd and d
 * MMM yyyy patterns in its own try block, so one bad date leaves the other fields filled.
 */
package app.dalvarex.forms

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.network.error.bindDocumentPreview
import app.network.error.reformatTimestamp
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment

class PreScreeningCredentialBinder(private val fragment: PreScreeningFormFragment) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val credential = value as Credential
        // Only UNAVAILABLE or REJECTED credentials stay editable; any other status locks the form
        // further down.
        val editable =
            (credential.status == "UNAVAILABLE" || credential.status == "REJECTED")
        fragment.binding?.run {
            // The banner shows when there is non-blank feedback or the expiry has passed. Feedback
            // made only of spaces hides the banner but is still used as header text, because the
            // fallback below tests emptiness, not blankness.
            feedbackGrp.visibility = if (!credential.feedback.isNullOrBlank()||credential.isExpiryExpired) View.VISIBLE else View.GONE
            var feedback = credential.feedback
            // With no feedback, the header falls back to the expired-credential text, which covers
            // the case where the banner is shown only because of expiry.
            if (feedback.isNullOrEmpty()) {
                feedback = fragment.getString(R.string.credential_expired)
            }
            headerLabel.text = feedback
            // getOrNull(0) gives null for a null or empty document list. That skips all field
            // filling and also the lock-or-refresh step at the end.
            var docData = credential.documentData?.getOrNull(0)
            val preScreeningForm = docData?.preScreeningForm
            if (preScreeningForm != null) {
                var jobApplicantInfo =
                    preScreeningForm.jobApplicantInfo
                jobApplicantInfo.let {
                    applicantNameInput.setText(it.name)
                    applicantSsnInput.setText(it.ssn)
                    firstInput.setText(it.addressLine1)
                    extraInput1.setText(it.city)
                    applicantStateInput.setText(it.state)
                    applicantZipcodeInput.setText(it.zipcode)
                    sectionInput2.setText(it.country)
                    // The country code is handed to the fragment rather than set on a view here.
                    fragment.updateCountryCode(it.countryCode)
                    phoneSection.contactNumber.setText(it.emergencyContactNumber)
                    try {
                        // orEmpty turns a null dobBelow40 into an empty string before
                        // reformatting. If reformatting throws, the stack trace is printed and the
                        // field keeps its previous text.
                        sectionInput5.setText(
                            it.dobBelow40.orEmpty().reformatTimestamp(
                                "d MMM yyyy",
                                "yyyy-MM-dd",
                                false
                            ).toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    detailRow11.checkBox.isChecked = it.isConditionalCertificationFromSWA
                    detailRow15.checkBox.isChecked = it.isReceivedAssistanceFromTANFOrSNAP
                    detailRow16.checkBox.isChecked = it.veteranAndUnemployedAtleastSixMonth
                    detailRow17.checkBox.isChecked = it.veteranAndCompensationForDisabilityLastYear
                    detailRow18.checkBox.isChecked =
                        it.veteranAndCompensationForDisabilityUnemployed
                    detailRow19.checkBox.isChecked = it.isReceivedPaymentFromTANF
                    detailRow20.checkBox.isChecked = it.isRecievedUnemploymentCompensation27Weeks
                    // The second argument is true only for REJECTED credentials, so UNAVAILABLE
                    // ones pass false even though they stay editable.
                    uploadJobApplicantSignature.bindDocumentPreview(
                        it.jobApplicantSignatureUrl,
                        credential.status == "REJECTED"
                    )
                    try {
                        applicantSignatureDateInput.setText(
                            it.jobApplicantSignatureDate.reformatTimestamp(
                                "d MMM yyyy",
                                "yyyy-MM-dd",
                                false
                            ).toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                var paperWorkReductionNoticeInfo =
                    preScreeningForm.paperWorkReductionNoticeInfo
                paperWorkReductionNoticeInfo.let {
                    noticeNameInput.setText(it.name)
                    noticeSsnInput.setText(it.ssn.toString())
                    try {
                        sectionInput4.setText(
                            it.dob.reformatTimestamp(
                                "d MMM yyyy",
                                "yyyy-MM-dd",
                                false
                            ).toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    detailRow21.checkBox.isChecked = it.isWorkedWithThisEmployer
                    // The SNAP, TANF, unemployment and conviction sub-sections are nullable. When
                    // one is absent, its checkboxes and fields keep whatever they held before,
                    // since nothing resets them.
                    it.snapBenefitsReceived?.run {
                        detailRow22.checkBox.isChecked = this.monthBeforeHired
                        detailRow1.checkBox.isChecked = this.gotBenefit3TimesIn5Month
                        snapRecipientInput.setText(this.primaryRecipient)
                        snapCityInput.setText(this.city)
                        snapStateInput.setText(this.state)
                    }
                    it.receivedTANFOrWelfareAssistance?.run {
                        detailRow2.checkBox.isChecked = this.assitanceRecieved
                        detailRow3.checkBox.isChecked = this.tanfReceivedIn18Months
                        detailRow4.checkBox.isChecked = this.tanfReceived9TimesIn18Months
                        detailRow5.checkBox.isChecked = this.TANFMaxLimitReached
                        tanfRecipientInput.setText(this.primaryRecipient)
                        tanfCityInput.setText(this.city)
                        tanfStateInput.setText(this.state)
                    }
                    detailRow6.checkBox.isChecked = it.supplementalSecurityIncome
                    it.receivedUnemploymentCompensation?.run {
                        detailRow7.checkBox.isChecked = this.isRecieved
                        extraInput2.setText(this.compensationReceivedFrom)
                    }
                    detailRow8.checkBox.isChecked = it.referredByANetwork
                    detailRow9.checkBox.isChecked = it.referredByRehabilitationAgency
                    detailRow10.checkBox.isChecked = it.convictedOfAFelony
                    it.convictionDetails?.run {
                        // Conviction and release dates are parsed in separate try blocks, so a bad
                        // conviction date still lets the release date show.
                        try {
                            sectionInput1.setText(
                                this.convictionDate.reformatTimestamp(
                                    "d MMM yyyy",
                                    "yyyy-MM-dd",
                                    false
                                ).toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            releaseDateInput.setText(
                                this.dateOfRelease.reformatTimestamp(
                                    "d MMM yyyy",
                                    "yyyy-MM-dd",
                                    false
                                ).toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        detailRow12.checkBox.isChecked = this.isFederal
                        detailRow13.checkBox.isChecked = this.isState
                    }
                    detailRow14.checkBox.isChecked = it.veteranOfUsArmedForce
                    // As with the applicant signature, only a REJECTED status passes true here.
                    uploadSignature.bindDocumentPreview(
                        it.acknowledgementSignUrl,
                        credential.status == "REJECTED"
                    )

                }
                // Lock the form unless the credential is unavailable or rejected
                if (!editable) {
                    // Disabling reaches only one level down. For direct ConstraintLayout or
                    // LinearLayout children of the root, their own children are disabled but the
                    // container is not; any other direct child is disabled itself. Views nested
                    // deeper are untouched. Editable credentials skip this and call
                    // fragment.updateFormState() instead.
                    constraint.children.forEach {
                        if (it is ConstraintLayout) {
                            it.children.forEach { innerview ->
                                innerview.isEnabled = false
                            }
                        } else if (it is LinearLayout) {
                            it.children.forEach { innerview ->
                                innerview.isEnabled = false
                            }
                        } else it.isEnabled = false
                    }
                } else fragment.updateFormState()
            }
        }
    }
}
