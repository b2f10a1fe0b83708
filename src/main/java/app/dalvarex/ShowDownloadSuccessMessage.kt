package app.dalvarex

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import android.widget.Toast

/**
 * The Long argument is ignored; only a success message is shown.
 */
class ShowDownloadSuccessMessage(val fragment:CredentialUploadDialogFragment): (Long)->Unit {
    override fun invoke(p1: Long) {
        Toast.makeText(fragment.requireContext(), R.string.download_successful, Toast.LENGTH_SHORT).show()
    }
}
