/*
 * Click listener for a document upload section: it resets that section's upload views when the
 * attestation form reports the attachment type as required for the current form binding.
 */
package app.dalvarex.forms

import app.network.error.AttachmentType

class AttestationUploadClickListener(
    private val attachmentType: AttachmentType,
    private val binding: app.databinding.FormScreenBinding,
    private val uploadBinding: app.databinding.DocumentSectionBinding
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // When the check is false the click does nothing.
        if (com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment.isAttachmentRequired(attachmentType, binding)) {
            com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment.resetUploadViews(uploadBinding)
        }
    }
}
