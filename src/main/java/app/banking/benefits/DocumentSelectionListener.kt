/*
 * Handles a file picked for the opt-out dialog. A non-empty file of at most 10 MB is shown by
 * name, stored as the view model's attachment, and then the submit button state is refreshed. A
 * null, empty or oversized file only shows a snackbar.
 */
package app.banking.benefits

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptOutDialogFragment
import com.pelnora.melvovan.utils.showSnackBar
import app.filepicker.FileCallback
import java.io.File

class DocumentSelectionListener(
    private val dialog: OptOutDialogFragment
) : FileCallback {
    override fun onFileSelected(file: File?) {
        if (file != null && file.length() > 0L) {
            // Validate file size (max 10MB)
            val fileSize = if (!file.exists()) 0.0 else file.length().toDouble()
            // Bytes are divided twice by 1024, so 11,534,336 bytes gives 11.0 and is rejected,
            // while exactly 10,485,760 bytes gives 10.0 and passes.
            if (fileSize / 1024 / 1024 > 10.0) {
                showSnackBar(dialog, R.string.minimum_size)
                return
            }

            // Update UI to show selected document
            dialog.binding.attachmentSwitcher.displayedChild = 1
            dialog.binding.attachmentNameTv.text = file.name

            // Store the attachment file in ViewModel
            dialog.viewModel.attachmentFile = file
            dialog.updateSubmitButton()
        } else {
            showSnackBar(dialog, R.string.selected_file_broken)
        }
    }
}
