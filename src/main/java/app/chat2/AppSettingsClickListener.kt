/*
 * Opens the system app-details settings page for this app when a dialog button is pressed.
 */
package app.chat2

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment

class AppSettingsClickListener(
    private val fragment: ChatDetailsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        }
        // The dialog is closed before the settings screen starts; a null dialog just skips the
        // dismissal.
        dialog?.dismiss()
        fragment.startActivity(intent)
    }

}
