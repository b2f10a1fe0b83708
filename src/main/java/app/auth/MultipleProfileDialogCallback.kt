package app.auth

import app.network.error.openAppInStore
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment

/**
 * Listener of the version-update dialog.
 *
 * - `onNegativeClick`: no-op.
 * - `onPositiveClick`: hands the fragment's context to [openAppInStore].
 */
class MultipleProfileDialogCallback(
    private val fragment: MultipleProfileFragment
) : ErrorDialog.DialogListener {
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the button is tapped.
        fragment.requireContext().openAppInStore()
    }
}
