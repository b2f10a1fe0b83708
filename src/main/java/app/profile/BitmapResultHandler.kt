/*
 * Saves a bitmap returned to the personal-details screen to a file, then stores the bitmap in the
 * view model's profile state and the file on the view model.
 */
package app.profile

import android.graphics.Bitmap
import app.network.error.saveBitmapToFile
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment

class BitmapResultHandler(private val fragment: PersonalDetailsFragment) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {

        val viewModel = fragment.personalDetailsViewModel
        val file = fragment.requireContext().saveBitmapToFile(bitmap)

        // A null profile state stays null, but the file is still stored.
        viewModel.profileState.value =
            viewModel.profileState.value?.copy(image = bitmap)

        viewModel.imageFile = file
    }
}
