/*
 * Drives the signature upload section of the Hep B form from upload states. Loading shows the file
 * row with its name and progress. Success binds a preview of the uploaded file's URL and refreshes
 * the form state. Error shows the file row with an error view. Any other state changes nothing.
 */
package app.dalvarex.forms

import android.view.View
import app.network.error.bindDocumentPreview
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.HepBFormFragment
import app.databinding.HepBFormBinding

internal class HepBUploadStateLambda(
    private val binding: HepBFormBinding,
    private val fragment: HepBFormFragment,
) : (ComplianceViewModel.DocState) -> Unit {
    override fun invoke(state: ComplianceViewModel.DocState) {
        if (state is ComplianceViewModel.DocState.DocLoading) {
            val progress = state.progress
            // All five visibility flags are set together, so only the file and progress views show
            // and any earlier preview or error is cleared.
            with(binding.uploadSignature.section) {
                fileNameText.text = state.fileName
                previewView.visibility = View.GONE
                errorView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
                fileView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                // For example, progress 40 fills the percent placeholder with 40 and sets the bar
                // to 40.
                percentText.text = percentText.context.getString(R.string.percent_placeholder, progress)
                progressBar.progress = progress
            }
        } else if (state is ComplianceViewModel.DocState.DocUploadSuccess) {
            binding.uploadSignature.bindDocumentPreview(
                state.doc.dataS3Url,
                isRejected = fragment.getCredential().status == "REJECTED",
            )

            // Only the success branch refreshes form state; the loading and error branches leave
            // it alone.
            fragment.updateFormState()
        } else if (state is ComplianceViewModel.DocState.DocError) {
            with(binding.uploadSignature.section) {
                fileNameText.text = state.fileName
                // The file row stays visible beside the error view, so the failed file's name
                // remains shown.
                previewView.visibility = View.GONE
                fileView.visibility = View.VISIBLE
                errorView.visibility = View.VISIBLE
                progressView.visibility = View.GONE
                emptyView.visibility = View.GONE
            }
        }
    }
}
