/*
 * Opens the system app-details settings page for this app from a dialog button.
 */
package app.checkdeposit.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.ScanCheckActivity

class OpenSettingsClickListener(
    private val activity: ScanCheckActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // The dialog is dismissed before the settings screen starts.
        dialog.dismiss()
        activity.startActivity(intent)
    }
}
