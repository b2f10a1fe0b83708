package app.profile.image

import android.graphics.Bitmap
import androidx.core.view.isVisible
import app.databinding.FragmentProfileImageBinding
import app.network.error.saveBitmapToFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment

/**
 * Callback that shows the given bitmap as the profile image when its saved file
 * is at most 10 MB, and stores the bitmap and its file in the view model.
 * 
 * @param binding The view binding to update
 * @param fragment The fragment that will handle the bitmap
 */
class BitmapPickedCallback(
    private val binding: FragmentProfileImageBinding,
    private val fragment: AddProfileImageFragment
) : (Bitmap) -> Unit {

    companion object {
        private const val BYTES_KB = 1024.0
        private const val MAX_SIZE_MB = 10.0
    }

    override fun invoke(bitmap: Bitmap) {
        // Saved to a file only to measure its encoded size.
        val file = saveBitmapToFile(fragment.requireContext(), bitmap)
        val fileSize = file.length().toDouble()
        val sizeInKb = fileSize / BYTES_KB
        // Example: 15,728,640 bytes / 1024 / 1024 = 15.0 MB, which is over the limit.
        val sizeInMb = sizeInKb / BYTES_KB

        // The warning shows exactly when the image is rejected; exactly 10.0 MB is still accepted.
        binding.sizeExceedTv.isVisible = sizeInMb > MAX_SIZE_MB

        // An oversized image leaves the view model and preview holding the previous selection.
        if (sizeInMb <= MAX_SIZE_MB) {
            Glide.with(fragment.requireContext())
                .load(bitmap)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.profileImageView)
            
            binding.continueButton.isEnabled = true
            binding.imageSwitcher.displayedChild = 1
            
            val viewModel = fragment.viewModel
            val imageFile = saveBitmapToFile(fragment.requireContext(), bitmap)
            viewModel.profileBitmap = bitmap
            viewModel.profileImageFile = imageFile
        }
    }
}
