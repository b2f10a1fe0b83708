/*
 * Shows the version-update dialog when invoked with Unit. Its listener is a
 * MultipleProfileDialogCallback, whose positive button calls openAppInStore on the fragment's
 * context.
 */
package app.auth

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment

/**
 * Shows the version-update [ErrorDialog] on the fragment's context.
 */
class VersionUpdateDialogHandler(private val fragment: MultipleProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // requireContext throws if the fragment is not attached, so invoke must run while it is.
        val dialog = ErrorDialog(
            fragment.requireContext(),
            R.string.version_update_title,
            R.string.version_update_msg,
            R.string.update,
            null,
            R.drawable.ic_update_icon,
            MultipleProfileDialogCallback(fragment),
            false
        )
        dialog.show()
    }
}
