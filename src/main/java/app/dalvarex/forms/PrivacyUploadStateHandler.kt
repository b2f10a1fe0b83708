/*
 * Renders the privacy policy signature upload section from the view model's document state. A
 * successful upload binds a preview of the stored URL and refreshes the save button. An error
 * shows the file name with the error view. Loading shows the file name with a progress bar and
 * percentage text. The error and loading branches each set the same five visibilities, so the
 * section looks right whichever of these states came before.
 */
package app.dalvarex.forms

import android.view.View
import app.network.error.bindDocumentPreview
import com.melvovan.nurseapp.R

class PrivacyUploadStateHandler(private val binding: app.databinding.PrivacyPolicyFormBinding, private val fragment: com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PrivacyPolicyFormFragment) :
    Function1<ComplianceViewModel.DocState, Unit> {
    override fun invoke(it: ComplianceViewModel.DocState) {
        // Any DocState other than these three leaves the views unchanged.
        when (val state = it) {
            is ComplianceViewModel.DocState.DocUploadSuccess -> {
                // The second argument is true only when the credential's status is REJECTED.
                binding.uploadSignature.bindDocumentPreview(state.doc.dataS3Url, fragment.getCredential().status == "REJECTED")
                fragment.updateSaveButtonState()
            }
            is ComplianceViewModel.DocState.DocError -> {
                val upload = binding.uploadSignature.uploadStatus
                upload.fileNameText.setText(state.fileName)
                upload.uploadPrompt.visibility = View.GONE
                upload.fileContainer.visibility = View.VISIBLE
                upload.errorView.visibility = View.VISIBLE
                upload.progressGroup.visibility = View.GONE
                upload.previewView.visibility = View.GONE
            }
            is ComplianceViewModel.DocState.DocLoading -> {
                val progress = state.progress
                val upload = binding.uploadSignature.uploadStatus
                upload.fileNameText.setText(state.fileName)
                upload.uploadPrompt.visibility = View.GONE
                upload.errorView.visibility = View.GONE
                upload.progressGroup.visibility = View.VISIBLE
                upload.fileContainer.visibility = View.VISIBLE
                upload.previewView.visibility = View.GONE
                val progressText = upload.progressText
                // The same progress value fills the percent_placeholder text and the progress bar,
                // so the two always agree.
                progressText.setText(progressText.context.getString(R.string.percent_placeholder, progress))
                upload.progressBar.progress = progress
            }
        }
    }
}
