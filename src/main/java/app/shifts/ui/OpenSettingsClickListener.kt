/*
 * Dialog button handler that opens the system details settings page for this app, using a package
 * URI built from the fragment's context, dismissing the dialog before starting the activity from
 * the fragment.
 */
package app.shifts.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class OpenSettingsClickListener(private val shiftsFragment: ShiftsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        shiftsFragment.apply {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", context?.packageName, null)
            intent.data = uri
            dialog.dismiss()
            shiftsFragment.startActivity(intent)
        }
    }
}
