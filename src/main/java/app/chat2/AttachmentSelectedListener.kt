/*
 * Handles a file returned from a picker on the chat details screen, sorted by the MIME type looked
 * up from the file name. Images open in the image viewer through their file URI, videos are
 * refused with a snackbar, and every other file, including one with no known type, gets a dialog
 * asking whether to send it. A null result does nothing.
 */
package app.chat2

import android.net.Uri
import app.dialogs.ErrorDialog
import app.network.error.getMimeType
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.utils.showSnackBar
import androidx.activity.result.ActivityResultCallback
import java.io.File

class AttachmentSelectedListener(private val fragment: ChatDetailsFragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(files: Any?) {
        val newFiles = files as File?
        newFiles?.let { file ->
            val mimeType = file.name.getMimeType(true)
            if (mimeType != null && mimeType.startsWith("image")) {
                fragment.findNavController().navigateIfPresent(
                    ViewImageAction(Uri.fromFile(newFiles).toString())
                )
            } else if (mimeType != null && mimeType.startsWith("video")) {
                fragment.showSnackBar("video is not allowed")
            } else {
                // The send prompt appears only while the fragment's binding is non-null, because
                // its message uses the chat title text; with no binding the picked file is dropped
                // without feedback.
                fragment.binding?.let { binding ->
                    ErrorDialog(
                        context = fragment.requireContext(),
                        title = fragment.getString(R.string.send_attachment),
                        message = fragment.getString(
                            R.string.send_attachment_prompt_msg,
                            file.name,
                            binding.titleText.text.toString()
                        ),
                        negativeButtonText = R.string.cancel,
                        positiveButtonText = R.string.send,
                        icon = R.drawable.ic_attachment,
                        onOptionSelected = AttachmentSendAction(fragment, file),
                    ).show()
                }
            }
        }
    }
}
