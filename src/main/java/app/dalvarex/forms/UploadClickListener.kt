/*
 * On each click, asks AttestationFormFragment.isAttachmentRequired whether the stored attachment
 * type applies to the form binding, and only then resets the section's upload views with
 * resetUploadViews; the clicked view is not used.
 */
package app.dalvarex.forms

import android.view.View
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import app.databinding.DocumentSectionBinding
import app.databinding.FormScreenBinding
import app.network.error.AttachmentType

/**
 * Handles a click on a document section's upload view.
 */
class UploadClickListener(
    val attachmentType: AttachmentType,
    val binding: FormScreenBinding,
    val setupUpload: DocumentSectionBinding
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        if (AttestationFormFragment.isAttachmentRequired(attachmentType, binding)) {
            AttestationFormFragment.resetUploadViews(setupUpload)
        }
    }
}
