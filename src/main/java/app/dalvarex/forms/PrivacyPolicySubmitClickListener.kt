/*
 * On click, collects the typed name, the stored privacy policy signature and the reformatted date
 * into a PrivacyPolicyForm and submits it through the view model.
 */
package app.dalvarex.forms

import android.view.View
import com.pelnora.melvovan.data.model.PrivacyPolicyForm
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment
import app.network.error.AttachmentType
import app.network.error.DateTimeUtils

class PrivacyPolicySubmitClickListener(private val fragment: PrivacyPolicyFormFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing is submitted while the fragment's binding is null.
        fragment.binding?.let { binding ->
            val signature = fragment.viewModel.completedDocs[AttachmentType.PRIVACY_POLICY_SIGNATURE]
            // If no signature is stored, both signature fields become the text "null". The date
            // field's text is passed through reformatTimestamp with the two patterns, and its
            // result is turned into a string.
            fragment.viewModel.submitForms(
                privacyPolicyForm = PrivacyPolicyForm(
                    binding.nameInput.text.toString(),
                    signature?.uploadData.toString(),
                    signature?.fileName.toString(),
                    DateTimeUtils.reformatTimestamp(
                        binding.dateInput.text.toString(),
                        "yyyy-MM-dd",
                        "MM/dd/yyyy",
                        false
                    ).toString()
                )
            )
        }
    }
}
