/*
 * Previews an image attachment with an optional caption and returns both to the screen below it.
 * onViewCreated resolves the imageUri argument to a file, decodes it into croppedBitmap and shows
 * it, or navigates up when no file comes back; the crop button opens the cropping screen with the
 * same URI. The listener registered in onCreate on "attachment_cropped" replaces croppedBitmap and
 * the shown image with the crop result, so the latest crop wins. Sending publishes croppedBitmap
 * and the caption under "image_cropped_by_camera". progressDialog is created in onViewCreated and
 * dismissed in onStop.
 */
package com.pelnora.melvovan.ui.main.account.message_center.chat_details.view_and_crop_attachment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.chat.attachment.ViewAttachmentFragmentArgs
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.FragmentViewAttachmentBinding
import app.dialogs.ProgressDialog
import utils.getFileFromUri

class ViewAttachmentFragment : BaseFragment<FragmentViewAttachmentBinding>() {

    val args: ViewAttachmentFragmentArgs by navArgs()
    private lateinit var progressDialog: ProgressDialog
    /**
     * Starts null and is set either from the decoded file or from a crop result; while it is null,
     * the send button does nothing.
     */
    private var croppedBitmap: Bitmap? = null

    /** The image as it will be sent (croppedBitmap). */
    val bmp: Bitmap? get() = croppedBitmap

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentViewAttachmentBinding {
        val view = inflater.inflate(R.layout.fragment_view_attachment, container, false)
        // Tracks the view looked up last, so a missing one can be named in the error
        var id = R.id.addText
        val addText = ViewBindings.findChildViewById<TextInputEditText>(view, id)
        if (addText != null) {
            id = R.id.addTextLayout
            // addTextLayout and messageLayout are only checked for presence; neither is passed
            // into the binding.
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) != null) {
                id = R.id.closeBtn
                val closeBtn = ViewBindings.findChildViewById<ImageView>(view, id)
                if (closeBtn != null) {
                    id = R.id.cropBtn
                    val cropBtn = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (cropBtn != null) {
                        id = R.id.croppedImageView
                        val croppedImageView = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (croppedImageView != null) {
                            id = R.id.messageLayout
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = R.id.sendChatMessageButton
                                val sendChatMessageButton = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (sendChatMessageButton != null) {
                                    return FragmentViewAttachmentBinding(
                                        view as ConstraintLayout,
                                        addText,
                                        closeBtn,
                                        cropBtn,
                                        croppedImageView,
                                        sendChatMessageButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the first missing view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate; a result that arrives while binding is null is dropped, so
        // neither the image nor croppedBitmap changes.
        setFragmentResultListener("attachment_cropped") { _, bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("cropped_image", Bitmap::class.java)?.let { bitmap ->
                    binding?.let {
                        it.croppedImageView.setImageBitmap(bitmap)
                        croppedBitmap = bitmap
                    }
                }
            } else {
                bundle.getParcelable<Bitmap>("cropped_image")?.let { bitmap ->
                    binding?.let {
                        it.croppedImageView.setImageBitmap(bitmap)
                        croppedBitmap = bitmap
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rootLayout?.setBackgroundColor(requireContext().getColor(R.color.colorCropAttachmentBg))
        progressDialog = ProgressDialog(requireContext())
        binding?.let { binding ->
            progressDialog.show()
            val uri = Uri.parse(args.imageUri)
            // Runs between show and dismiss of the progress dialog, on the thread that calls
            // onViewCreated; a null file closes the screen.
            val file = getFileFromUri(requireContext(), uri)
            progressDialog.dismiss()
            if (file != null) {
                // decodeFile returns null for data it cannot decode, which leaves croppedBitmap
                // null and the send button inactive.
                val bitmap = BitmapFactory.decodeFile(file.path)
                croppedBitmap = bitmap
                binding.croppedImageView.setImageBitmap(bitmap)
            } else {
                findNavController().navigateUp()
            }
        }
        binding?.let { binding ->
            binding.closeBtn.setOnClickListener { findNavController().navigateUp() }
            // Passes the original URI, not the current crop, so each crop starts again from the
            // uncropped image.
            binding.cropBtn.setOnClickListener { findNavController().navigate(ViewAttachmentFragmentDirections.openCropAttachment(args.imageUri)) }
            binding.sendChatMessageButton.setOnClickListener {
                // The result carries the bitmap under "cropped_image" and the caption under
                // "text_extra"; the caption is null when the field's text is null.
                croppedBitmap?.let { bitmap ->
                    findNavController().navigateUp()
                    setFragmentResult("image_cropped_by_camera", bundleOf("cropped_image" to bitmap, "text_extra" to binding.addText.text?.toString()))
                }
            }
        }
    }
}
