package app.dalvarex

import android.view.View
import app.databinding.CredentialUploadBinding
import app.network.error.createDatePicker
import app.network.error.DateTimeUtils
import app.network.error.startDownload
import com.pelnora.melvovan.data.model.Credential
import com.pelnora.melvovan.data.model.DocumentData
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import java.util.Date

/**
 * Expiry field of the upload sheet: picks a future date, shows it as "d MMM yyyy", keeps it as
 * the view model's next expiry (yyyy-MM-dd) and re-checks the save button. [kind] is the sheet's
 * click code (0 = expiry).
 */
class CredentialUploadDialogExpiryClickListener(
    private val fragment: CredentialUploadDialogFragment,
    private val credential: Credential,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        createDatePicker(credential.expiry, isDOB = false).apply {
            addOnPositiveButtonClickListener { millis ->
                val date = Date(millis)
                fragment.viewModel.tomorrowDateText = DateTimeUtils.formatDate(date, "yyyy-MM-dd", false)
                (fragment.binding as CredentialUploadBinding?)?.expiry?.setText(DateTimeUtils.formatDate(date, "d MMM yyyy", false))
                fragment.updateSaveButtonState()
            }
        }.show(fragment.childFragmentManager, null)
    }
}

/** Opens (downloads) the document the employer uploaded for [document]. */
class CredentialUploadDialogEmployerDocumentClickListener(
    private val url: String,
    private val document: DocumentData,
    private val fragment: CredentialUploadDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireContext().startDownload(url, url.substringAfterLast('/'), 0L)
    }
}

/** Downloads the blank reference form (e.g. the I-9) the credential links to. */
class CredentialUploadDialogReferenceLinkClickListener(
    private val url: String,
    private val fileName: String,
    private val fragment: CredentialUploadDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireContext().startDownload(url, fileName, 0L)
    }
}
