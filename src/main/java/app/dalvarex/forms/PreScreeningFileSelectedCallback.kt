/*
 * Handles a file returned from an activity result. A null result does nothing. Otherwise the MIME
 * type comes from the file name, and the file goes to the fragment's view model for upload or is
 * refused with a snackbar.
 */
package app.dalvarex.forms

import androidx.activity.result.ActivityResultCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import com.pelnora.melvovan.utils.showSnackBar
import app.network.error.getMimeType
import java.io.File

class PreScreeningFileSelectedCallback(
    private val fragment: PreScreeningFormFragment
) : ActivityResultCallback<File?> {
    override fun onActivityResult(file: File?) {
        file?.let {
            val mimeType = it.name.getMimeType(true)
            // File size in MB; uploads above 10MB are rejected
            val fileSize = if (it.exists()) it.length().toDouble() / (1024 * 1024) else 0.0

            // The limit is inclusive: 10,485,760 bytes is exactly 10.0 MB and is uploaded. A file
            // that does not exist counts as 0.0 MB, so it also passes.
            if (fileSize <= 10) {
                fragment.viewModel.uploadFile(it, mimeType)
            } else {
                fragment.showSnackBar(R.string.minimum_size)
            }
        }
    }
}
