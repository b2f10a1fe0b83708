package app.profile.image

import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment
import app.network.error.getTempFileUri
import app.profile.ImageSource

class ImageSourceSelectRef(private val fragment: AddProfileImageFragment) : Function1<ImageSource, Unit> {
    override fun invoke(source: ImageSource) {
        fragment.selectedSource = source
        when (source) {
            ImageSource.CAMERA -> {
                fragment.getViewModel().imageUri = fragment.requireContext().getTempFileUri()
                fragment.cameraLauncher.launch(fragment.getViewModel().imageUri)
            }
            // Any other source, FILE_PICKER included, only updates selectedSource.
            ImageSource.GALLERY -> fragment.galleryLauncher.launch("image/*")
            else -> {}
        }
    }
}
