/*
 * Handles a picked file for the chat screen: a null result does nothing, a file whose MIME type
 * starts with video is refused with a snackbar, and every other file, including one with no known
 * type, opens in the image viewer through its file URI.
 */
package app.chat2

import android.net.Uri
import app.network.error.getMimeType
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import com.pelnora.melvovan.utils.showSnackBar
import androidx.activity.result.ActivityResultCallback
import java.io.File

class ImageOrFileResultCallback(private val fragment: ChatDetailsFragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(files: Any?) {
        val newFiles = files as File?
        newFiles?.let { file ->
            val mimeType = file.name.getMimeType(true)
            if (mimeType != null && mimeType.startsWith("video")) {
                fragment.showSnackBar("video is not allowed")
            } else {
                fragment.findNavController().navigateIfPresent(
                    ViewImageAction(Uri.fromFile(newFiles).toString())
                )
            }
        }
    }
}
