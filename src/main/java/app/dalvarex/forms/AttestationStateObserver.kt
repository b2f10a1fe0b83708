/*
 * Observer for document upload states on the attestation form. It first picks the row binding that
 * matches the state's document type, then redraws that row's upload area. A success binds a
 * preview from the document's stored URL and refreshes the form state, while error and loading
 * only change text and visibility.
 */
package app.dalvarex.forms

import android.view.View
import app.dalvarex.forms.ComplianceViewModel.DocState
import app.databinding.FormScreenBinding
import app.network.error.bindDocumentPreview
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment

class AttestationStateObserver(
    private val binding: FormScreenBinding,
    private val fragment: AttestationFormFragment
): (DocState) -> Unit {
    override fun invoke(state: DocState) {
        // The row is picked by the enum position of docType, not its name: 0 gives the header row,
        // 2 the footer row, and 3 or any other position, 1 included, gives the dropdown row.
        val docSectionBinding = when (state.docType.ordinal) {
            0 -> {
                binding.headerRow
            }
            2 -> {
                binding.footerRow
            }
            3 -> {
                binding.dropdownRow
            }
            else -> {
                binding.dropdownRow
            }
        }
        when (state) {
            is DocState.DocUploadSuccess -> {
                // The second argument is true only when the credential status is exactly REJECTED.
                docSectionBinding.bindDocumentPreview(
                    state.doc.dataS3Url,
                    fragment.credential.status == "REJECTED"
                )
                fragment.updateFormState()
            }
            is DocState.DocError -> {
                // On error the file name and uploaded group stay visible, the uploading, scan and
                // thumbnail groups are hidden, and the retry control is shown.
                docSectionBinding.apply {
                    upload.apply {
                        fileName.text = state.fileName
                        uploadedGroup.visibility = View.VISIBLE
                        uploadingGroup.visibility = View.GONE
                        scanGroup.visibility = View.GONE
                        thumbnailGroup.visibility = View.GONE
                        retry.visibility = View.VISIBLE

                    }
                }
            }
            is DocState.DocLoading -> {
                // While loading, both the uploading and uploaded groups are visible and retry is
                // hidden; a progress of 40 formats 40 into percent_placeholder and sets the bar to
                // 40.
                docSectionBinding.apply {
                    upload.apply {
                        fileName.text = state.fileName
                        uploadingGroup.visibility = View.VISIBLE
                        uploadedGroup.visibility = View.VISIBLE
                        scanGroup.visibility = View.GONE
                        retry.visibility = View.GONE
                        thumbnailGroup.visibility = View.GONE
                        progress.text = progress.context.getString(R.string.percent_placeholder, state.progress)
                        progressBar.progress = state.progress
                    }
                }
            }
            else -> {}
        }
    }
}
