/*
 * Fills the HIPAA form from a Credential. It shows feedback or an expiry notice, then binds both
 * signature previews and both dates from the first document entry. Finally it either locks the
 * form or refreshes the submit button. Everything goes through the fragment's binding, and the
 * handler does nothing while that binding is null.
 */
package app.dalvarex.forms

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.network.error.bindDocumentPreview
import app.network.error.reformatTimestamp
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

class HipaaCredentialBinder(private val fragment: HipaaFormFragment) : (Credential) -> Unit {
    override fun invoke(credential: Credential) {
        fragment.binding?.let { binding ->
            val isEditable =
                credential.status == "UNAVAILABLE" || credential.status == "REJECTED"
            binding.feedbackGrp.isVisible =
                !credential.feedback.isNullOrBlank() || credential.isExpiryExpired()
            binding.feedbackText.text =
                credential.feedback.takeUnless { it.isNullOrEmpty() }
                    ?: fragment.getString(R.string.credential_expired)
            // Only the first documentData entry is read. Signatures are removable only under
            // REJECTED, so an UNAVAILABLE credential is editable but its signatures cannot be
            // removed.
            credential.documentData?.getOrNull(0)?.hipaaComplianceForm?.let { data ->
                binding.uploadSignature.bindDocumentPreview(
                    data.acknowledgementSignature,
                    canRemove = credential.status == "REJECTED"
                )
                binding.acknowledgementDateText.text =
                    data.acknowledgementDate.reformatTimestamp("d MMM yyyy", "yyyy-MM-dd", false).toString()
                binding.uploadSignature2.bindDocumentPreview(
                    data.consentSignature,
                    canRemove = credential.status == "REJECTED"
                )
                binding.consentDateText.text =
                    data.consentDate.reformatTimestamp("d MMM yyyy", "yyyy-MM-dd", false).toString()
            }

            if (!isEditable) {
                // Disables each direct child of constraint. For a nested ConstraintLayout it
                // disables that layout's children one level down and leaves the nested layout
                // itself enabled.
                binding.constraint.children.forEach {
                    if (it is ConstraintLayout) {
                        it.children.forEach { nextChild ->
                            nextChild.isEnabled = false
                        }
                    } else {
                        it.isEnabled = false
                    }
                }
            } else {
                fragment.updateSubmitButton()
            }
        }
    }
}
