/*
 * Starts the picker that matches the chosen image source. For the camera, it creates a temporary
 * file URI, stores it on the view model and launches the URI launcher with it. For files, it
 * launches the document picker with the selected document's MIME types, and does nothing when no
 * document is selected.
 */
package app.dalvarex

import app.network.error.getTempFileUri
import com.pelnora.melvovan.ui.profile_setup.dalvarex.CredentialUploadDialogFragment
import app.profile.ImageSource

class ImageSourceSelectReference(private val receiver: CredentialUploadDialogFragment) : (ImageSource) -> Unit {

    override fun invoke(imageSource: ImageSource) {
        when (imageSource) {
            ImageSource.CAMERA -> {
                receiver.run {
                    this.viewModel.cameraImageUri = getTempFileUri(requireContext())
                    viewModel.cameraImageUri.also { uriPickerLauncher.launch(it) }
                }
            }
            ImageSource.FILES -> {
                receiver.run {
                    viewModel.selectedDocument?.also { pickFiles.launch(it.mimTypeArray) }
                }
            }
            else -> {
            }
        }
    }
}
