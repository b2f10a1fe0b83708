/*
 * Handles clicks for five screens, picking the behaviour from the action index. The branches
 * toggle password masking, open a file picker, start the camera flow for the back of a document,
 * open notifications, or run a camera permission check before an image source sheet. Each branch
 * casts the target to its own screen type, so a wrong pairing of target and action throws when
 * clicked.
 */
package app.listeners

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptOutDialogFragment
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import androidx.core.content.ContextCompat
import app.profile.FragmentButtonColorListener
import app.profile.ImageSourceBottomSheet
import app.profile.ImageSourceSelectFunction
import app.profile.NotNowListener
import app.profile.OpenAppSettingsFragmentListener

// One listener class shared by several screens; the action index picks the behaviour.
class MultiActionClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val view = target as ClearableFieldHost
                // If the host has no input field, the click does nothing.
                view.inputField?.let { editText ->
                    val cursorPosition = editText.selectionEnd
                    // A field that is currently masked becomes plain text, and any other state
                    // becomes masked.
                    if (view.inputField?.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPosition >= 0) {
                        editText.setSelection(cursorPosition)
                    }
                    // refreshState runs after the masking changes, so the host sees the new state.
                    view.refreshState()
                }
            }

            1 -> {
                val fragment = target as OptOutDialogFragment
                // An extension with no known MIME type becomes an empty string instead of null, so
                // the array always holds four entries.
                val mimeTypes = arrayOf(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("png") ?: "",
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg") ?: "",
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf") ?: "",
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx") ?: ""
                )
                fragment.pickFiles.launch(mimeTypes)
            }

            2 -> {
                val fragment = target as KycGovtDocsFragment
                // The camera flow starts only when neither the stored response nor a locally
                // chosen file holds a back side. Otherwise the click does nothing.
                if (fragment.viewModel.govtDocumentResponse.value?.back?.data == null && fragment.viewModel.backFile == null) {
                    // The side is recorded before the permission request, so it is already set
                    // when the request proceeds.
                    fragment.selectedCameraSide = "back_file"
                    fragment.requestCameraPermission()
                }
            }

            3 -> {
                val fragment = target as ShiftsFragment
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        NotificationsActivity::class.java
                    )
                )
            }

            else -> {
                // Every action other than 0 to 3 lands here.
                val fragment = target as PersonalDetailsFragment
                // There are three outcomes. A granted permission opens the source sheet, a case
                // that needs a rationale shows a settings dialog, and any other case asks for the
                // permission.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    ImageSourceBottomSheet("image_picker").apply {
                        // The selection callback is bound to the fragment before the sheet is
                        // shown.
                        onSourceSelected = ImageSourceSelectFunction(fragment)
                    }.show(fragment.childFragmentManager, null)
                } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // The dialog cannot be cancelled, so the user must pick either app settings or
                    // not now.
                    val dialog = AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.enable_access_in_settings)
                        .setMessage(R.string.enable_access_in_settings_message)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.app_settings,
                            OpenAppSettingsFragmentListener(fragment)
                        )
                        .setNegativeButton(R.string.not_now, NotNowListener()).create()
                    // The show listener is attached before show(), so it runs when the dialog
                    // first appears.
                    dialog.setOnShowListener(FragmentButtonColorListener(dialog))
                    dialog.show()
                }
                else {
                    // The launcher takes an array even though only the camera permission is
                    // requested.
                    fragment.permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }
        }
    }
}
