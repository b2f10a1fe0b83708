/*
 * Handles a picked attachment file. An empty or missing file shows a broken-file message, and a
 * file over 10 MB shows a size message. An accepted file is appended to the fragment adapter's
 * files, and then the form is revalidated.
 */
package app.ui.helpers

import androidx.activity.result.ActivityResultCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.create.CreateReimbursementFragment
import com.pelnora.melvovan.utils.showSnackBar
import java.io.File

class AttachmentPickedCallback(private val fragment: CreateReimbursementFragment) : ActivityResultCallback<File?> {
    override fun onActivityResult(file: File?) {
        if (file != null && file.length() > 0L) {
            val size = if (!file.exists()) 0.0 else file.length().toDouble()
            // Size in megabytes; files up to 10 MB are accepted.
            if (size / 1024.0 / 1024.0 <= 10.0) {
                val adapter = fragment.adapter
                // Copies the list, adds the file and assigns the new list back, then tells the
                // adapter that all of its data changed.
                val files = adapter.files.toMutableList()
                files.add(file)
                adapter.files = files
                adapter.notifyDataSetChanged()
                fragment.validateForm()
            } else fragment.showSnackBar(R.string.minimum_size)
        } else fragment.showSnackBar(R.string.selected_file_broken)
    }
}
