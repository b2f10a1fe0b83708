/*
 * Runs a full-screen crop dialog that loads the image named in its arguments into a CropImageView
 * and lets the user close, save or replace it. newInstance packs the URI and source name into
 * arguments, onCreateView builds the binding, and onViewCreated reads the arguments back, loads
 * the image and attaches listeners. launchImageSource, also called once permissionsLauncher
 * reports every permission granted, opens the camera or picker, whose callbacks reload the crop
 * view. The binding lives from onCreateView to onDestroy, so later access uses safe calls.
 */
package com.pelnora.melvovan.ui.profile_setup.personal_details

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.CropBinding
import app.handlers.FilterApplyOrCameraClickListener
import app.listeners.NavigationClickListener
import app.network.error.getTempFileUri
import app.profile.ImageSource
import app.shifts.ui.ShiftsActionClickListener
import com.melvovan.nurseapp.R
import com.canhub.cropper.CropImageView

class ImageCropFragment : DialogFragment() {

    companion object {

        /**
         * A null imageUri is stored as the text "null", which onViewCreated parses back into a
         * non-null Uri.
         */
        fun newInstance(imageUri: Uri?, imageSource: ImageSource): ImageCropFragment {
            val fragment = ImageCropFragment()
            fragment.arguments = bundleOf(
                "IMAGE_URI" to imageUri.toString(),
                "IMAGE_SOURCE" to imageSource.name
            )

            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroy; callbacks arriving outside that span find it
     * null and do nothing.
     */
    private var binding: CropBinding? = null
    var onBitmapReady: ((Bitmap) -> (Unit))? = null
    /**
     * TakePicture reports only success, so this field is how the camera callback knows which file
     * to load.
     */
    private var imageUri: Uri? = null
    /**
     * Assigned in onViewCreated; the permission callback reads it, so that callback must not run
     * earlier.
     */
    lateinit var source: ImageSource


    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created.
     */
    val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var allPermissionsGranted = true
            // AND-folds every grant flag; e.g. {camera: true, storage: false} gives false and
            // nothing launches, while an empty result stays true.
            result.forEach { (_, isGranted) ->
                allPermissionsGranted = allPermissionsGranted && isGranted
            }

            if (allPermissionsGranted) {
                launchImageSource(source)
            }
        }

    private val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (imageUri != null && success) {
                // imageUri is a mutable property the compiler cannot smart-cast, so the check
                // above is repeated with !!.
                binding?.cropImageView?.setImageUriAsync(imageUri!!)
            }
        }

    /**
     * uri is null when the user backs out, and it is passed on unchanged.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            binding?.cropImageView?.setImageUriAsync(uri)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is created, so the full-screen style applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_crop, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.card
        val card: CardView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card)
        if (card != null) {
            missingId = R.id.closeBtn
            val closeButton: ImageButton? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.closeBtn)
            if (closeButton != null) {
                missingId = R.id.cropImageView
                val cropImageView: CropImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cropImageView)
                if (cropImageView != null) {
                    missingId = R.id.replace
                    val replaceButton: Button? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.replace)
                    if (replaceButton != null) {
                        missingId = R.id.save
                        val saveButton: Button? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.save)
                        if (saveButton != null) {
                            missingId = R.id.title
                            val title: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title)
                            if (title != null) {
                                val root = view as ConstraintLayout
                                binding = CropBinding(root, closeButton, cropImageView, replaceButton, saveButton)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first absent view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val imageUri1 = Uri.parse(arguments?.getString("IMAGE_URI"))
            // Throws if the fragment was not built through newInstance; valueOf also throws for an
            // unknown name.
            val imageSourceString = arguments?.getString("IMAGE_SOURCE")!!
            this.source = ImageSource.valueOf(imageSourceString)

            binding.cropImageView.setImageUriAsync(imageUri1)

            binding.closeButton.setOnClickListener(NavigationClickListener(this, 3))
            binding.replaceButton.setOnClickListener(FilterApplyOrCameraClickListener(this, 1))
            binding.saveButton.setOnClickListener(ShiftsActionClickListener(1, this, binding))
        }
    }


    fun launchImageSource(imageSource: ImageSource) {
        when (imageSource) {
            // imageUri is stored before launching so the camera callback can load the file written
            // to it.
            ImageSource.CAMERA -> {
                val uri = requireContext().getTempFileUri()
                imageUri = uri
                cameraLauncher.launch(uri)
            }

            // Gallery and file picker both open the same chooser, limited to image MIME types.
            ImageSource.GALLERY -> {
                galleryLauncher.launch("image/*")
            }

            ImageSource.FILE_PICKER -> galleryLauncher.launch("image/*")
        }
    }

}
