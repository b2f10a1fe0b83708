/*
 * Dialog listener for the profile-setup activity: confirming opens the app's store listing through
 * openAppInStore, and cancelling does nothing.
 */
package app.profilesetup

import app.network.error.openAppInStore
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity

class SetupDialogCallback(val activity: UserProfileSetUpActivity) :
    ErrorDialog.DialogListener {

    override fun onConfirm() {
        openAppInStore(activity)

    }

    override fun onCancel() {

    }
}
