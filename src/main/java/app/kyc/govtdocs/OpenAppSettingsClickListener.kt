/*
 * On a dialog button click, closes the dialog and opens the system settings page for this app's
 * own package.
 */
package app.kyc.govtdocs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.kyc_3.KycGovtDocsFragment

class OpenAppSettingsClickListener(
    private val fragment: KycGovtDocsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package scheme, combined with the running app's package name, selects which app's
        // details screen the settings page shows.
        val uri: Uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        intent.data = uri
        di.dismiss()
        fragment.startActivity(intent)
    }
}
