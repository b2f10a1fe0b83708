/*
 * Dialog button handler for the personal-details screen that dismisses the dialog and opens this
 * app's page in the system settings.
 */
package app.profile

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment

class OpenAppSettingsFragmentListener(private val fragment: PersonalDetailsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a URI of the form package:<name> from the activity's package name, which the
        // settings action uses to pick the app.
        val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        intent.data = uri
        dialog.dismiss()
        fragment.startActivity(intent)
    }
}
