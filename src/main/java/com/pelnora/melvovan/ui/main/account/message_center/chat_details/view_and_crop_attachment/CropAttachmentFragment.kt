/*
 * Shows the image at the imageUri navigation argument in a cropping view and hands the cropped
 * bitmap back to the screen below it. createBinding inflates the layout and throws if any of its
 * three views is missing; onViewCreated then loads the image asynchronously and wires the buttons.
 * Done publishes the bitmap under the "attachment_cropped" result key and then navigates up, so a
 * listener on that key, such as the one in ViewAttachmentFragment, receives it. Cancel navigates
 * up with no result.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.chat.attachment.CropAttachmentFragmentArgs
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.canhub.cropper.CropImageView
import app.databinding.CropAttachmentBinding

class CropAttachmentFragment : BaseFragment<CropAttachmentBinding>() {

    private val args: CropAttachmentFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CropAttachmentBinding {
        val view = inflater.inflate(R.layout.fragment_crop_attachment, container, false)
        // Tracks the view looked up last, so a missing one can be named in the error
        var id = R.id.cancelBtn
        val cancelBtn = ViewBindings.findChildViewById<TextView>(view, id)
        if (cancelBtn != null) {
            id = R.id.cropImageView
            val cropImageView = ViewBindings.findChildViewById<CropImageView>(view, id)
            if (cropImageView != null) {
                id = R.id.doneBtn
                val doneBtn = ViewBindings.findChildViewById<TextView>(view, id)
                if (doneBtn != null) {
                    return CropAttachmentBinding(view as ConstraintLayout, cancelBtn, cropImageView, doneBtn)
                }
            }
        }
        // Reached only when a lookup returned null, so id names the first missing view; for
        // example, if cropImageView is absent, id is R.id.cropImageView and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rootLayout?.setBackgroundColor(requireContext().getColor(R.color.colorCropAttachmentBg))
        binding?.cropImageView?.setImageUriAsync(Uri.parse(args.imageUri))
        binding?.let { binding ->
            binding.doneBtn.setOnClickListener {
                // Crops the image that setImageUriAsync loaded; the bitmap is put into the bundle
                // as a Parcelable under "cropped_image", the key the listener for
                // "attachment_cropped" reads.
                val bitmap = binding.cropImageView.getCroppedImage()
                setFragmentResult("attachment_cropped", bundleOf("cropped_image" to bitmap))
                findNavController().navigateUp()
            }
            binding.cancelBtn.setOnClickListener { findNavController().navigateUp() }
        }
    }
}
