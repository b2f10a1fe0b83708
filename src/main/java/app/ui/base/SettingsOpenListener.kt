/*
 * A dialog button that closes the dialog, then opens this app's details page in system settings.
 */
package app.ui.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class SettingsOpenListener(private val fragment : LocationFragment<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, w: Int) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds a package URI from the host activity's package name; requireActivity throws
            // if the fragment is detached.
            data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        }
        dialogInterface.dismiss()

        fragment.startActivity(intent)
    }
}
