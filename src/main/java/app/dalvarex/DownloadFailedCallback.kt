/*
 * Shows a retry message on the dialog when a download fails, ignoring the Long argument.
 */
package app.dalvarex

import messages.MessageHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment

class DownloadFailedCallback(val fragment: CredentialUploadDialogFragment) : (Long) -> Unit {
    override fun invoke(callbackArg: Long) {
        MessageHelper.showMessage(fragment, R.string.download_failed_please_retry)
    }
}
