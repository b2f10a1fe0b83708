/*
 * Dialog click handler that dismisses the dialog and then opens the system app-details settings
 * screen. It targets the app's own package through a "package:" URI.
 */
package app.network.error

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class SettingsClickListener(private val context: Context): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        context.run {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            // Dismissing comes before startActivity, so the dialog is closed whether or not the
            // activity starts.
            di.dismiss()
            startActivity(intent)
        }
    }
}
