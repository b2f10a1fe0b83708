/*
 * Starts capture for the chosen image source. For the camera, a new temp file URI is stored in the
 * view model and then handed to the camera launcher. The file picker is launched with
 * KycGovtDocsFragment.MIME_TYPES, and other sources do nothing.
 */
package app.kyc.govtdocs

import app.network.error.getTempFileUri
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import app.profile.ImageSource

// Handle image source selection
class ImageSourceSelectReference(
    private val receiver: KycGovtDocsFragment
) : (ImageSource) -> Unit {
    override fun invoke(source: ImageSource) {
        when (source) {
            ImageSource.CAMERA -> {
                receiver.getViewModel().imageUri = getTempFileUri(receiver.requireContext())
                receiver.cameraLauncher.launch(receiver.getViewModel().imageUri)
            }

            ImageSource.FILE_PICKER -> receiver.pickFiles.launch(KycGovtDocsFragment.MIME_TYPES)
            else -> {}
        }
    }
}
