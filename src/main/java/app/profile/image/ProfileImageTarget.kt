package app.profile.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment
import common.saveBitmapToFile
import app.databinding.FragmentProfileImageBinding
import g8.c_2

class ProfileImageTarget(
    val binding: FragmentProfileImageBinding,
    val fragment: AddProfileImageFragment

) : c_2<Bitmap>() {

    /**
     * Shows the loaded bitmap and also writes it to a file, which becomes the view model's
     * imageFile.
     */
    override fun b(bitmap: Bitmap) {
        binding.profileImage.setImageBitmap(bitmap)
        fragment.getViewModel().imageFile = saveBitmapToFile(
            fragment.requireContext(),
            bitmap
        )
    }

    override fun j(placeholder: Drawable?) {
    }
}
