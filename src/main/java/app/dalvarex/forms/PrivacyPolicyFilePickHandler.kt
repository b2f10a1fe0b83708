/*
 * Receives the file picked for the privacy policy form and uploads it through the fragment's view
 * model, with a MIME type taken from the file name. A file over the size limit shows a snackbar
 * instead, and a null result does nothing.
 */
package app.dalvarex.forms

import androidx.activity.result.ActivityResultCallback
import app.network.error.getMimeType
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.utils.showSnackBar

class PrivacyPolicyFilePickHandler(private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment) :
    ActivityResultCallback<java.io.File?> {
    override fun onActivityResult(it: java.io.File?) {
        it?.let {
            val mimeType = it.name.getMimeType(true)
            // A missing file counts as 0 bytes and so passes the size check.
            val size = if (!it.exists()) 0.0 else it.length().toDouble()
            // Files larger than 10 MB are rejected
            if (size / 1024 / 1024 <= 10.0) {
                fragment.getViewModel().uploadFile(it, mimeType)
            } else {
                fragment.showSnackBar(R.string.minimum_size)
            }
        }
    }
}
