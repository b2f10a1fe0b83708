/*
 * Renders document upload states on the pre-screening form. Each state first picks its target
 * upload widget by document type. A success shows a preview and refreshes form state. An error
 * shows the file name with a retry button. Loading shows the file name with a percentage label and
 * a progress bar.
 */
package app.dalvarex.forms

import android.view.View
import app.dalvarex.forms.ComplianceViewModel.DocState as UploadState
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import app.databinding.ProfileFormBinding
import app.network.error.bindDocumentPreview

class PreScreeningUploadStateRenderer(
    private val binding: ProfileFormBinding,
    private val fragment: PreScreeningFormFragment
): (UploadState) -> Unit {
    override fun invoke(uploadState: UploadState) {
        // This local binding shadows the field. Only PRE_SCREENING_NOTICE maps to uploadDocument,
        // and every other type falls through to uploadSignature.
        val binding = when(uploadState.docType) {
            DocType.PRE_SCREENING_NOTICE -> this.binding.uploadDocument
            else -> this.binding.uploadSignature
        }
        when (uploadState) {
            is UploadState.DocUploadSuccess -> {
                binding.bindDocumentPreview(
                    uploadState.doc.dataS3Url,
                    fragment.credential.status == "REJECTED"
                )
                fragment.updateFormState()
            }
            is UploadState.DocError -> {
                // Unlike the loading branch, this branch leaves both delete buttons with whatever
                // visibility they already had.
                binding.upload.apply {
                    fileName.setText(uploadState.fileName)
                    scanAndUploadGrp.visibility = View.GONE
                    thumbnailGrp.visibility = View.GONE
                    uploadedGroup.visibility = View.VISIBLE
                    retryBtn.visibility = View.VISIBLE
                    uploadingGroup.visibility = View.GONE
                }
            }
            is UploadState.DocLoading -> {
                val progress = uploadState.progress

                binding.upload.apply {
                    fileName.setText(uploadState.fileName)
                    scanAndUploadGrp.visibility = View.GONE
                    thumbnailGrp.visibility = View.GONE
                    deleteThumbnailBtn.visibility = View.GONE
                    uploadedGroup.visibility = View.VISIBLE
                    retryBtn.visibility = View.GONE
                    deleteUploadedDocBtn.visibility = View.GONE
                    uploadingGroup.visibility = View.VISIBLE
                    // Here this.progress is the label view and not the local value. A progress of
                    // 42 is formatted into percent_placeholder and also sets the bar to 42.
                    this.progress.text = this.progress.context.getString(R.string.percent_placeholder, progress)
                    progressBar.progress = progress
                }
            }
        }
    }
}
