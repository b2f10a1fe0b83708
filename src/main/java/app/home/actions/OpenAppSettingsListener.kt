/*
 * Dialog button handler that dismisses the dialog and then opens the system settings page for this
 * app.
 */
package app.home.actions

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.pelnora.melvovan.ui.main.home.HomeFragment

internal class OpenAppSettingsListener(private val fragment: HomeFragment) : DialogInterface.OnClickListener {
    override fun onClick(click: DialogInterface, which: Int) {
        HomeFragment.INITIAL_FLAG.let {
            val settingsIntent = Intent()
            settingsIntent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The URI takes the form package:<packageName>, which is the data
            // ACTION_APPLICATION_DETAILS_SETTINGS expects.
            val uri = Uri.fromParts("package", fragment.context?.packageName, null)
            settingsIntent.data = uri
            click.dismiss()
            fragment.startActivity(settingsIntent)
        }
    }
}
