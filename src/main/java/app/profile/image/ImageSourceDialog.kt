/*
 * Shows a bottom sheet where the user picks camera, gallery or file picker as the image source,
 * and reports the choice through a callback. Each option's click runs onSourceSelected with the
 * matching ImageSource and then dismisses the sheet. createBinding inflates the layout and checks
 * the required child views itself. onViewCreated then hides either the file picker row or the
 * gallery row, depending on pickerType.
 */
package app.profile.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import app.databinding.DialogSelectImageSourceBinding
import app.profile.ImageSource
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The binding type is declared as plain ViewBinding, so every use below casts binding back to
 * DialogSelectImageSourceBinding.
 */
class ImageSourceDialog(val pickerType: String = "image_picker") : BaseBottomSheetFragment<ViewBinding>() {

    /**
     * When this is null, a click only dismisses the sheet.
     */
    var onSourceSelected: ((ImageSource) -> Unit)? = null
    companion object {
        const val TYPE_DEFAULT = 0
    }

    /**
     * Every access casts to a nullable binding and goes through ?., so if the base class holds no
     * binding, the visibility changes and click listeners are skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is an exact string match. "image_picker" keeps the camera and gallery rows; any
        // other value, a typo included, keeps the camera and file picker rows.
        if (pickerType == "image_picker") {
            (binding as DialogSelectImageSourceBinding?)?.filePicker?.visibility = View.GONE
        } else {
            (binding as DialogSelectImageSourceBinding?)?.gallery?.visibility = View.GONE
        }

        (binding as DialogSelectImageSourceBinding?)?.apply {
            camera.setOnClickListener {
                onSourceSelected?.invoke(ImageSource.CAMERA)
                dismiss()
            }

            gallery.setOnClickListener {
                onSourceSelected?.invoke(ImageSource.GALLERY)
                dismiss()
            }
            filePicker.setOnClickListener {
                onSourceSelected?.invoke(ImageSource.FILE_PICKER)
                dismiss()
            }
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_select_image_source, container, false)
        // Tracks which required child view is being looked up, for the error message
        var missingId = R.id.camera
        // The lookups run in a fixed order: camera, filePicker, gallery, pill. The first view that
        // is missing stops the chain, and its id stays in missingId.
        val camera = ViewBindings.findChildViewById(view, R.id.camera) as LinearLayout?
        if (camera != null) {
            missingId = R.id.filePicker
            val filePicker = ViewBindings.findChildViewById(view, R.id.filePicker) as LinearLayout?
            if (filePicker != null) {
                missingId = R.id.gallery
                val gallery = ViewBindings.findChildViewById(view, R.id.gallery) as LinearLayout?
                if (gallery != null) {
                    missingId = R.id.pill
                    // pill is only checked for presence; it is not passed into the binding.
                    if ((ViewBindings.findChildViewById(view, R.id.pill) as ImageView?) != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one.
                        return DialogSelectImageSourceBinding(view as ConstraintLayout, camera, filePicker, gallery)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Example: if gallery is absent, missingId holds R.id.gallery and the message names that
        // resource; the pill check never runs.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
