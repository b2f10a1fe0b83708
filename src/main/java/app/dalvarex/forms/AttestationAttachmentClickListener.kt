/*
 * Click handler for an attachment slot on the attestation form. It acts only when the credential
 * status is REJECTED or UNAVAILABLE and AttestationFormFragment.isAttachmentRequired accepts this
 * type; otherwise the click does nothing. It stores the attachment type on the fragment's view
 * model before anything is launched. It then starts the signature launcher for
 * ATTESTATION_SIGNATURE, or checks the camera permission for any other type.
 */
package app.dalvarex.forms

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.databinding.FormScreenBinding
import app.network.error.AttachmentType
import app.network.error.showPermissionSettingsDialog
import app.profile.ImageSourceBottomSheet
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.AttestationFormFragment
import androidx.core.content.ContextCompat

class AttestationAttachmentClickListener(
    private val fragment: AttestationFormFragment,
    private val attachmentType: AttachmentType,
    private val binding: FormScreenBinding
): View.OnClickListener {
    override fun onClick(v: View?) {
        if (
            ((fragment.credential.status == "REJECTED" ||
            fragment.credential.status == "UNAVAILABLE") &&
            AttestationFormFragment.isAttachmentRequired(attachmentType, binding))
        ) {
            fragment.viewModel.selectedDocType = attachmentType
            if (attachmentType == AttachmentType.ATTESTATION_SIGNATURE) {
                fragment.signatureLauncher.launch(Unit)
            } else {
                val cameraPermissionState = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                )

                if (cameraPermissionState != PackageManager.PERMISSION_GRANTED) {
                    // When the permission is missing and a rationale should be shown, the settings
                    // dialog opens and no request is made; otherwise only CAMERA is requested
                    // through the fragment's launcher.
                    if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        fragment.showPermissionSettingsDialog()
                    } else {
                        fragment.cameraAndReadPermissions.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                } else {
                    // Reached only with the camera already granted: the sheet is shown in the
                    // child fragment manager, and its selection is routed to
                    // ImageSourceSelectHandler for this fragment.
                    val sheet = ImageSourceBottomSheet("file_picker")
                    sheet.onSourceSelected = ImageSourceSelectHandler(fragment)
                    sheet.show(fragment.childFragmentManager, null)
                }
            }
        }
    }
}
