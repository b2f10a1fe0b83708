/*
 * Handles a Boolean capture result for the attestation form, using the URI held in the fragment's
 * view model.
 */
package app.dalvarex.forms

import androidx.activity.result.ActivityResultCallback
import app.network.error.getFileFromUri

class AttestationSignatureHandler(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(it: Boolean) {
        val uri: android.net.Uri? = fragment.getViewModel().fileUri
        // Nothing happens when no URI is stored.
        uri?.run {
            // The file is resolved even on a false result, but it is only passed on when the
            // result is true and the conversion returned a file.
            val file: java.io.File? = this@AttestationSignatureHandler.fragment.requireContext().getFileFromUri(this)
            if (it && file != null) {
                com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment.handleSelectedFile(this@AttestationSignatureHandler.fragment, file)
            }
        }
    }
}
