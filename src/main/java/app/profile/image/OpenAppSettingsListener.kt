/*
 * Sends the user from a dialog button to the system's details settings page for this app,
 * identified by the running activity's package name.
 */
package app.profile.image

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment

/**
 * Listener that opens this app's system settings page.
 */
class OpenAppSettingsListener(
    private val fragment: AddProfileImageFragment
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        // Dismissed first so the dialog is not left open on return.
        dialog.dismiss()
        fragment.startActivity(intent)
    }
}
