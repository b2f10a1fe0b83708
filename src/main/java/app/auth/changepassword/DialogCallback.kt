package app.auth.changepassword

import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.ChangePasswordFragment
import app.dialogs.CloseDialogListener
import app.ui.navigation.NavigationHelper

/**
 * Handles dialog events when the user chooses to navigate to the Sign In screen.
 */
class DialogCallback(
    private val fragment: ChangePasswordFragment
) : CloseDialogListener.Callback {

    override fun onNavigateToSignIn() {
        NavigationHelper.navigateToAction(
            R.id.actionBackToSignInFragment,
            fragment.findNavController()
        )
    }

    override fun onCancel() {
        // No-op
    }
}
