/*
 * Shows the fragment's progress dialog when passed true and dismisses it when passed false, so it
 * can serve as a (Boolean) -> Unit callback.
 */
package app.listeners2

import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment

class ProgressDialogToggle(val fragment: ManageRecipientsFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.progressDialog.show()
        } else {
            fragment.progressDialog.dismiss()
        }
    }
}
