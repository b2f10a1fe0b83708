package app.dalvarex

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import messages.MessageHelper

/**
 * A (Long) callback that ignores its argument and shows the download-successful message on the
 * given fragment.
 */
class ShowDownloadSuccessNotice(private val fragment:CredentialUploadDialogFragment):  (Long)->Unit {
    override fun invoke(callbackArg: Long) {
        MessageHelper.showMessage(fragment, R.string.download_successful)
    }
}
