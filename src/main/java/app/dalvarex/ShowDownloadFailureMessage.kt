package app.dalvarex

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import android.widget.Toast

/**
 * The Long argument is ignored; only a failure message is shown.
 */
class ShowDownloadFailureMessage(val fragment: CredentialUploadDialogFragment):(Long)->Unit {
    override fun invoke(p1: Long) {
        Toast.makeText(fragment.requireContext(), R.string.download_failed_please_retry, Toast.LENGTH_SHORT).show()
    }
}
