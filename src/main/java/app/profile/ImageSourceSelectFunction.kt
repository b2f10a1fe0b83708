/*
 * Acts on the image source chosen for the personal-details screen: records it on the fragment,
 * then starts the camera launcher with a new temp file URI or the gallery launcher for images.
 */
package app.profile

import app.network.error.getTempFileUri
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment

class ImageSourceSelectFunction(private val fragment: PersonalDetailsFragment) :
    (ImageSource) -> Unit {

    override fun invoke(source: ImageSource) {

        fragment.selectedSource = source

        when (source) {

            ImageSource.CAMERA -> {
                // A new temp URI is stored on the view model on each camera choice, and that same
                // stored value is handed to the camera launcher.
                fragment.personalDetailsViewModel.imageUri =
                    fragment.requireContext().getTempFileUri()
                fragment.cameraLauncher.launch(fragment.personalDetailsViewModel.imageUri)
            }

            ImageSource.GALLERY -> {
                // The MIME filter limits the gallery to image content.
                fragment.galleryLauncher.launch("image/*")
            }

            ImageSource.FILEPICKER -> {
                // not used here
            }

            else -> {}
        }
    }
}
