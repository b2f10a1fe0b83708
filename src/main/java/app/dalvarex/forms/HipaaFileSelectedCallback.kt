package app.dalvarex.forms

import androidx.activity.result.ActivityResultCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment
import com.pelnora.melvovan.utils.showSnackBar
import app.network.error.getMimeType
import java.io.File

/**
 * Uploads a picked file of at most 10 MB and shows a snackbar for larger ones. A null result is
 * ignored.
 */
class HipaaFileSelectedCallback(private val fragment: HipaaFormFragment) : ActivityResultCallback<File?> {
    override fun onActivityResult(file: File?) {
        file?.let {
            val mimeType = it.name.getMimeType(true)

            // Convert the file size to MB format
            val fileSize = if (it.exists()) it.length().toDouble() / (1024 * 1024) else 0.0

            // Only proceed if the file size is less than or equal to 10MB
            if (fileSize <= 10) {
                // A file of exactly 10,485,760 bytes gives 10.0 and is uploaded. A file that does
                // not exist counts as 0.0 and is uploaded too.
                fragment.viewModel.uploadFile(it, mimeType)
            } else {
                fragment.showSnackBar(R.string.minimum_size)
            }
        }
    }
}
