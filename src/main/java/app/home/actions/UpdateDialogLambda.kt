/*
 * Shows an update dialog that cannot be cancelled. Its confirm button is handled by
 * UpdateDialogListener, which sends the user to the app's store page.
 */
package app.home.actions

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.home.HomeFragment

class UpdateDialogLambda(private val fragment: HomeFragment): (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        ErrorDialog(
            fragment.requireContext(),
            R.string.version_update_title,
            R.string.version_update_msg,
            R.string.update,
            dialogIcon = R.drawable.ic_update_icon,
            dialogListener = UpdateDialogListener(fragment),
            cancelable = false
        ).show()
    }
}
