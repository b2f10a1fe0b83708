/*
 * Starts the file source the user picks for the attestation form. The camera option captures into
 * a fresh temporary URI, and the gallery option opens a document picker limited to PNG, JPEG and
 * PDF types.
 */
package app.dalvarex.forms

import android.webkit.MimeTypeMap
import app.network.error.getTempFileUri
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import app.profile.ImageSource

class ImageSourceSelectHandler(
    private val receiver: AttestationFormFragment
) : (ImageSource) -> Unit {
    override fun invoke(imageSource: ImageSource) {
        when (imageSource) {
            ImageSource.CAMERA -> {
                // The URI is stored on the view model before launching. The camera is launched
                // only when that URI is non-null.
                receiver.viewModel.fileUri = getTempFileUri(receiver.requireContext())
                receiver.viewModel.fileUri?.let {
                    receiver.clickCamera.launch(it)
                }
            }

            ImageSource.GALLERY_PICKER -> {
                // Each !! throws NullPointerException if MimeTypeMap has no type for that
                // extension.
                receiver.pickFiles.launch(
                    arrayOf(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")!!,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")!!,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")!!
                    )
                )
            }

            else -> {}
        }
    }
}
