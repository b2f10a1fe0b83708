/*
 * Renders ComplianceViewModel document upload states onto the HIPAA form's upload widgets. Each
 * state first picks a view section by its docType: HIPAA acknowledgement signatures go to the
 * signature section, and every other type goes to the document section. Loading and error states
 * set the file name and toggle widget visibility directly. Success hands the uploaded file's URL
 * to bindDocumentPreview and then asks the fragment to refresh its submit button.
 */
package app.dalvarex.forms

import androidx.core.view.isVisible
import app.dalvarex.forms.ComplianceViewModel.DocState as UploadState
import app.databinding.HipaaFormBinding
import app.network.error.AttachmentType
import app.network.error.bindDocumentPreview
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HipaaFormFragment

class DocUploadStateObserver(
    private val docTypeViews: HipaaFormBinding,
    private val fragment: HipaaFormFragment,
) : (UploadState) -> Unit {

    override fun invoke(state: UploadState) {
        val section = when (state.docType) {
            AttachmentType.HIPAA_ACKNOWLEDGEMENT_SIGNATURE -> docTypeViews.signatureSection
            else -> docTypeViews.documentSection
        }
        when (state) {
            is UploadState.DocLoading -> {
                section.upload.fileName.text = state.fileName
                section.upload.thumbnailGrp.isVisible = false
                section.upload.retryBtn.isVisible = false
                section.upload.uploadingGroup.isVisible = true
                section.upload.uploadedGroup.isVisible = true
                section.upload.scanAndUploadGrp.isVisible = false
                section.upload.deleteThumbnailBtn.isVisible = false
                section.upload.deleteUploadedDocBtn.isVisible = false
                // The same progress value feeds both the formatted percent_placeholder label and
                // the progress bar's position.
                section.upload.progress.text =
                    section.upload.progress.context.getString(R.string.percent_placeholder, state.progress)
                section.upload.progressBar.progress = state.progress
            }
            is UploadState.DocError -> {
                section.upload.fileName.text = state.fileName
                section.upload.thumbnailGrp.isVisible = false
                section.upload.uploadedGroup.isVisible = true
                section.upload.retryBtn.isVisible = true
                section.upload.uploadingGroup.isVisible = false
                section.upload.scanAndUploadGrp.isVisible = false
            }
            is UploadState.DocUploadSuccess -> {
                // The second argument is true only when the fragment's credential status is
                // exactly the string "REJECTED".
                section.bindDocumentPreview(
                    state.doc.dataS3Url,
                    fragment.credential.status == "REJECTED"
                )
                // The submit button is refreshed only on success; loading and error states leave
                // it unchanged.
                fragment.updateSubmitButton()
            }
        }
    }
}
