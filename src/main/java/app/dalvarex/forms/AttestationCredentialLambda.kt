/*
 * Fills the attestation compliance form from a Credential, then either locks the form or hands
 * control back to the fragment. It sets the feedback banner first. It then copies the first
 * document entry's employee, exemption, screening and attestation data into inputs, checkboxes and
 * document previews. Last, it disables controls or calls updateFormState, depending on the status.
 * Nothing runs while the fragment's binding is null.
 */
package app.dalvarex.forms

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.error.DateTimeUtils
import app.network.error.bindDocumentPreview
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import androidx.core.view.children

internal class AttestationCredentialLambda(
    private val fragment: AttestationFormFragment,
) : (Credential) -> Unit {
    override fun invoke(credential: Credential) {
        fragment.binding?.apply {
            // The form stays editable only for unavailable or rejected credentials.
            val isDisabled =
                credential.status != "UNAVAILABLE" && credential.status != "REJECTED"
            // The group shows when the feedback has non-whitespace text or the credential has
            // expired. For example, feedback "  " on an unexpired credential hides the group.
            feedbackGrp.visibility =
                if (!credential.feedback.isNullOrBlank() || credential.isExpiryExpired()) View.VISIBLE else View.GONE
            // The fallback applies only to null or empty feedback, so whitespace-only feedback is
            // written as is. The expired message is set whenever feedback is missing, even if the
            // group stays hidden.
            labelText.text = credential.feedback.takeUnless {
                it.isNullOrEmpty()
            } ?: fragment.getString(R.string.credential_expired)
            // Only the first documentData entry is read. With no entry or no attestation form, no
            // field is filled, and the lock or updateFormState step below is skipped too.
            val form =
                credential.documentData?.getOrNull(0)?.attestationComplianceForm
            form?.let {
                nameInput.text = it.employee.employeeName
                phoneInput.text = it.employee.employerAddress
                confirmInput.text = it.employee.employerName
                termsRow.button.isChecked = it.exemption.ahcaExemptionGranted
                // Dates are optional. A null date leaves the field's earlier text in place rather
                // than clearing it.
                it.exemption.ahcaExemptionDecisionDate?.let { date ->
                    emailInput.text =
                        DateTimeUtils.reformatTimestamp(date, "d MMM yyyy", "yyyy-MM-dd", false).toString()
                }
                policyRow.button.isChecked = it.exemption.fdhExemptionGranted
                it.exemption.fhdExemptionDecisionDate?.let { date ->
                    passwordInput.text =
                        DateTimeUtils.reformatTimestamp(date, "d MMM yyyy", "yyyy-MM-dd", false).toString()
                }
                // A preview is bound only when the document exists, and it is marked rejected for
                // REJECTED credentials.
                it.exemption.exemptionDecisionDocument?.let { doc ->
                    copyOfExemptionFormAttachment.bindDocumentPreview(
                        doc,
                        isRejected = credential.status == "REJECTED",
                    )
                }
                it.screening.let { s ->
                    extraRow.button.isChecked = s.evidenceOfPriorScreening
                    pinInput.text = s.priorScreeningPurpose
                    s.priorScreeningDate?.let { date ->
                        nameInput1.text =
                            DateTimeUtils.reformatTimestamp(date, "d MMM yyyy", "yyyy-MM-dd", false).toString()
                    }
                    // Null screening flags are treated as unchecked.
                    secondFormRow.button.isChecked = s.priorScreeningAcha ?: false
                    countryRow.button.isChecked = s.priorScreeningDoh ?: false
                    firstFormRow.button.isChecked = s.priorScreeningApd ?: false
                    stateRow.button.isChecked = s.priorScreeningDea ?: false
                    zipRow.button.isChecked = s.priorScreeningDfs ?: false
                    cityRow.button.isChecked = s.priorScreeningDcf ?: false
                    s.priorScreeningDocument?.let { doc ->
                        uploadCopyOfPriorScreening.bindDocumentPreview(
                            doc,
                            isRejected = credential.status == "REJECTED",
                        )
                    }
                }
                // The signature and attestationDate below are passed without a null check, unlike
                // the optional documents and dates above.
                uploadSignature.bindDocumentPreview(
                    it.attestation.attestationSignature,
                    isRejected = credential.status == "REJECTED",
                )
                codeInput.text = it.attestation.attestationName
                addressInput.text = DateTimeUtils.reformatTimestamp(
                    it.attestation.attestationDate, "d MMM yyyy", "yyyy-MM-dd", false
                ).toString()
                searchInput.text = it.attestation.attestationTitle

                // isDisabled is true for every status other than UNAVAILABLE and REJECTED. The
                // lock goes one level deep: children of nested ConstraintLayouts are disabled
                // whatever their type, while top-level TextViews stay enabled.
                if (isDisabled) {
                    for (view in constraint.children) {
                        if (view is ConstraintLayout) {
                            for (child in view.children) {
                                child.isEnabled = false
                            }
                        } else if (view !is TextView) {
                            view.isEnabled = false
                        }
                    }
                } else {
                    // Editable statuses call updateFormState instead of touching enabled flags
                    // here.
                    fragment.updateFormState()
                }
            }
        }
    }
}
