/*
 * Handles a file picked for a dispute. A null or empty file shows a broken-file message, a file of
 * at most 10 MiB is appended to the adapter's list before the submit state refreshes, and a larger
 * file shows a size message.
 */
package app.dispute

import androidx.activity.result.ActivityResultCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeDocumentFragment
import com.pelnora.melvovan.utils.showSnackBar
import java.io.File

class FileSelectedCallback(val fragment: RaiseDisputeDocumentFragment) : ActivityResultCallback<File?> {
    override fun onActivityResult(result: File?) {
        val file = result
        if (file != null && file.length() > 0L) {
            val fileSizeInMb = if (!file.exists()) {
                0.0
            } else {
                file.length().toDouble()
            }
            // only files up to 10 MiB are attached
            val fileSizeInMiB = fileSizeInMb / 1024 / 1024
            // For example, a file of 10,485,760 bytes gives exactly 10.0 and is accepted, while
            // one byte more is rejected.
            if (fileSizeInMiB <= 10) {
                fragment.fileAdapter.submitList(fragment.fileAdapter.currentList
                    .toMutableList().also { it.add(file) })
                fragment.updateSubmitState()
            } else {
                fragment.showSnackBar(R.string.minimum_size)
            }
        } else {
            fragment.showSnackBar(R.string.selected_file_broken)
        }
    }
}
