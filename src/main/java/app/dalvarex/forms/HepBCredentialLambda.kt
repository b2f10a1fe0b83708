/*
 * Fills the Hep B form from a Credential, then locks the form or hands control back to the
 * fragment. It sets the feedback banner and reads the first document entry's Hep B data. From that
 * data it checks the yes or no vaccination row and binds the consent signature preview. Depending
 * on status, it then disables controls or calls updateFormState.
 */
package app.dalvarex.forms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.error.bindDocumentPreview
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import androidx.core.view.children

internal class HepBCredentialLambda(
    private val fragment: HepBFormFragment,
) : (Credential) -> Unit {
    override fun invoke(credential: Credential) {
        fragment.binding?.apply {
            // The form stays editable only for unavailable or rejected credentials.
            val isDisabled =
                credential.status != "UNAVAILABLE" && credential.status != "REJECTED"
            // Whitespace-only feedback on an unexpired credential hides the group, yet the text
            // below is still set to that feedback.
            feedbackGrp.visibility =
                if (!credential.feedback.isNullOrBlank() || credential.isExpiryExpired()) View.VISIBLE else View.GONE
            feedbackText.text = credential.feedback.takeUnless {
                it.isNullOrEmpty()
            } ?: fragment.getString(R.string.credential_expired)
            // Returning here when there is no form skips both the lock and updateFormState.
            val form = credential.documentData?.getOrNull(0)?.hepBForm ?: return

            // Only true checks the Yes row; false or null checks the No row.
            if (form.hepBVaccinationCompleted == true) vaccinatedYesRow.button.isChecked =
                true else vaccinatedNoRow.button.isChecked = true

            form.consentSignatureDocument?.let {
                uploadSignature.bindDocumentPreview(
                    it,
                    isRejected = credential.status == "REJECTED",
                )
            }
            // Locking disables every direct child, including TextViews, plus the children of
            // nested ConstraintLayouts. Views nested deeper than that are left as they are.
            if (isDisabled) {
                for (view in constraint.children) {
                    if (view is ConstraintLayout) {
                        for (child in view.children) {
                            child.isEnabled = false
                        }
                    } else {
                        view.isEnabled = false
                    }
                }
            } else {
                fragment.updateFormState()
            }
        }
    }
}
