/*
 * Click handler for a HIPAA form attachment. Only when the credential status is REJECTED or
 * UNAVAILABLE does it store the attachment type on the view model and launch the signature
 * launcher; any other status makes the click do nothing.
 */
package app.dalvarex.forms

import android.view.View
import app.network.error.AttachmentType
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

class HipaaAttachmentClickListener(
    private val fragment: HipaaFormFragment,
    private val attachmentType: AttachmentType
): View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.credential.status == "REJECTED" ||
            fragment.credential.status == "UNAVAILABLE"
            ) {
            fragment.viewModel.apply {
                selectedDocType = attachmentType
                fragment.signatureLauncher.launch(Unit)
            }
        }
    }
}
