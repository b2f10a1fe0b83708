/*
 * Shows the progress dialog when passed true and dismisses it when passed false.
 */
package account

import app.dialogs.ProgressDialog

class LoadingDialogToggle(private val dialog: ProgressDialog) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
