/*
 * Bottom sheet that offers camera, gallery and file picker as image sources and reports the tapped
 * one through a callback. createBinding inflates the layout and checks that each required view is
 * present, throwing if one is missing. onViewCreated then hides either the file-picker row or the
 * gallery row, based on the stored picker type, and wires the rows to the callback. The caller
 * sets the callback; until it does, taps do nothing.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.DocumentUiEvent
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R

class ImageSourceBottomSheet(pickerType: String = "image_picker") :
    BaseBottomSheetFragment<ViewBinding>() {

    // The picker type is kept in the arguments, so a sheet rebuilt after a rotation or restore
    // shows the same choices.
    init {
        arguments = bundleOf("pickerType" to pickerType)
    }

    /**
     * Read from the arguments on each access rather than cached in a field.
     */
    private val pickerType get() = requireArguments().getString("pickerType")

    /**
     * While null, taps on the rows are ignored.
     */
    var onSourceSelected: ((ImageSource) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {

        val view = inflater.inflate(R.layout.dialog_image_source, container, false)

        // Remembers the view that was looked up last, for the error message
        var missingId = R.id.camera
        // Views are looked up one by one; the first missing one skips the rest and falls through
        // to the throw, naming that view's ID.
        val camera = ViewBindings.findChildViewById<LinearLayout>(view, R.id.camera)
        if (camera != null) {
            missingId = R.id.filePicker
            val filePicker = ViewBindings.findChildViewById<LinearLayout>(view, R.id.filePicker)
            if (filePicker != null) {
                missingId = R.id.gallery
                val gallery = ViewBindings.findChildViewById<LinearLayout>(view, R.id.gallery)
                if (gallery != null) {
                    missingId = R.id.pill
                    // The pill image is only checked for presence; it is not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.pill) != null) {
                        return DocumentUiEvent(view as ConstraintLayout, camera, filePicker, gallery)
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the error message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any other value, null included, hides the gallery row instead of the file-picker row.
        if (pickerType == "image_picker") {
            (binding as DocumentUiEvent?)?.filePicker?.visibility = View.GONE
        } else {
            (binding as DocumentUiEvent?)?.gallery?.visibility = View.GONE
        }

        (binding as DocumentUiEvent?)?.apply {

            // The handlers read onSourceSelected at click time, so a callback set after the view
            // is created still gets the taps.
            camera.setOnClickListener {
                onSourceSelected?.invoke(ImageSource.CAMERA)
            }
            gallery.setOnClickListener {
                onSourceSelected?.invoke(ImageSource.GALLERY)
            }
            filePicker.setOnClickListener {
                onSourceSelected?.invoke(ImageSource.FILEPICKER)
            }
        }
    }


}
