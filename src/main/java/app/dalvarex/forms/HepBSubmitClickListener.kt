/*
 * Builds a HepBComplianceForm from the compliance checkbox and the stored consent signature, then
 * passes it to the view model's submitForms.
 */
package app.dalvarex.forms

import android.view.View
import app.databinding.HepBFormBinding
import com.pelnora.melvovan.data.model.HepBComplianceForm
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.network.error.AttachmentType

class HepBSubmitClickListener(private val binding: HepBFormBinding, private val fragment: HepBFormFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val waiverSelection = binding.waiverChoice.checkBox.isChecked
        // When the waiver is checked, or no signature is stored, the signature is null, so both
        // signature fields become the text "null" through toString.
        val signature = if (waiverSelection) null else fragment.viewModel.completedDocs[AttachmentType.HEPB_CONSENT_SIGNATURE]
        fragment.viewModel.submitForms(hepBForm = HepBComplianceForm(
            binding.complianceChoice.checkBox.isChecked,
            signature?.uploadData.toString(),
            signature?.fileName.toString()
        ))
    }
}
