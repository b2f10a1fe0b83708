/*
 * Handles two clicks picked by type. Type 0 applies the filter sheet's chosen status to the shared
 * view model, signals the change through a fragment result and hides the keyboard. Any other type
 * opens the image source for ImageCropFragment when camera permission is already granted.
 * Otherwise it either shows a dialog pointing to app settings or asks for the permission.
 */
package app.handlers

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.profile.ButtonCaseColorListener
import app.profile.NotNowClickListener
import app.profile.OpenAppSettingsClickListener
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.FilterBottomSheetFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.ImageCropFragment

class FilterApplyOrCameraClickListener(private val fragment: DialogFragment, private val type: Int) :
    View.OnClickListener {

    /**
     * fragment must be a FilterBottomSheetFragment for type 0 and an ImageCropFragment otherwise,
     * or the cast throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val viewModel = fragment as FilterBottomSheetFragment
                // A null or blank statusFilter is stored as null, meaning no status filter.
                // Example: after a reset sets statusFilter to an empty string, status becomes
                // null; with REJECTED selected it becomes REJECTED.
                viewModel.viewModel.value.status = viewModel.statusFilter.takeIf { !it.isNullOrBlank() }
                val bundle = Bundle(0)
                // The bundle is empty, so listeners for on_filter_change learn only that the
                // filter changed. The new status itself travels through the view model value set
                // above.
                fragment.setFragmentResult("on_filter_change", bundle)
                viewModel.hideKeyboard()
            }
            else -> {
                val listener = fragment as ImageCropFragment
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        listener.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PERMISSION_GRANTED
                ) {
                    listener.launchImageSource(listener.source)
                } else {
                    // When a rationale should be shown, a non-cancelable dialog offers app
                    // settings or not now, and the permission is not requested again. Otherwise
                    // the permission request is launched directly.
                    if (listener.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        AlertDialog.Builder(listener.requireContext())
                            .apply {
                                setTitle(com.melvovan.nurseapp.R.string.enable_access_in_settings)
                                setMessage(com.melvovan.nurseapp.R.string.enable_access_in_settings_message)
                                // Not cancelable
                                setCancelable(false)
                                setPositiveButton(
                                    com.melvovan.nurseapp.R.string.app_settings,
                                    OpenAppSettingsClickListener(listener)
                                )
                                setNegativeButton(com.melvovan.nurseapp.R.string.not_now, NotNowClickListener())
                            }.create().apply {
                                // ButtonCaseColorListener is attached before show() so that it
                                // runs when the dialog appears.
                                setOnShowListener(ButtonCaseColorListener(this))
                                show()
                            }
                    } else {
                        listener.permissionsLauncher.launch(
                            arrayOf(
                                Manifest.permission.CAMERA
                            )
                        )
                    }
                }
            }
        }
    }
}
