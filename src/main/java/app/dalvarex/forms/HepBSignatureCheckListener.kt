/*
 * Reacts to a checkbox toggle by setting the signature section's checkbox to the opposite state,
 * so the two choices stay mutually exclusive, and then refreshes the Hep B fragment's submit
 * state.
 */
package app.dalvarex.forms

import android.widget.CompoundButton
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.databinding.HepBFormBinding
import app.network.error.resetUploadView

class HepBSignatureCheckListener(
    private val binding: HepBFormBinding,
    private val fragment: HepBFormFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.signatureSection.apply {
            checkBox.isChecked = !isChecked
        }
        // The signature upload is cleared back to its upload_signature label only while the
        // consent checkbox is ticked.
        if(binding.consentSection.checkBox.isChecked) {
            binding.uploadSignature.resetUploadView(R.string.upload_signature)
        }
        fragment.updateSubmitState()
    }
}
