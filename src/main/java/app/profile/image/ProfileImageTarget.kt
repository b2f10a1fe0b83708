/*
 * Glide target that receives a loaded bitmap, shows it in the profile image view, and saves it to
 * a file. The returned file is stored as imageFile on the fragment's view model.
 */
package app.profile.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment
import app.network.error.saveBitmapToFile
import app.databinding.FragmentProfileImageBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ProfileImageTarget(
    val binding: FragmentProfileImageBinding,
    val fragment: AddProfileImageFragment

) : CustomTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        binding.profileImage.setImageBitmap(bitmap)
        // requireContext throws if the fragment is no longer attached when Glide delivers the
        // bitmap. The save runs on the thread that calls onResourceReady.
        fragment.getViewModel().imageFile = saveBitmapToFile(
            fragment.requireContext(),
            bitmap
        )
    }

    /**
     * No bitmap reference is kept here, so there is nothing to clear.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
