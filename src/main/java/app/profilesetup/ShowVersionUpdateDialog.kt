/*
 * Shows a version_update ErrorDialog over the setup activity with an update button and
 * SetupDialogCallback as its listener; the Unit argument is ignored.
 */
package app.profilesetup

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import app.dialogs.ErrorDialog

class ShowVersionUpdateDialog(
    private val activity: UserProfileSetUpActivity
) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        // Each call builds and shows a new dialog, so two invocations show two dialogs.
        ErrorDialog(
            activity,
            title = R.string.version_update_title,
            bodyText = R.string.version_update_msg,
            rightBtn = R.string.update,
            icon = R.drawable.ic_update_icon,
            listener = SetupDialogCallback(activity),
            cancelOnOutsideClick = false
        ).show()
    }
}
