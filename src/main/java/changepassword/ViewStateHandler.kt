package changepassword

import android.view.View
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding

/**
 * Listener class for view state.
 */
class ViewStateHandler(val binding: ChangePasswordBinding) : (ChangePasswordViewModel.ViewState) -> Unit {
    override fun invoke(state: ChangePasswordViewModel.ViewState) {
        // The fields are disabled while the state is Error and enabled for any other state,
        // including Loading.
        val isInvalid = state is ChangePasswordViewModel.ViewState.Error
        val enableStatus = isInvalid.not()
        binding.apply {
            currentPasswordTIL.isEnabled = enableStatus
            newPasswordTIL.isEnabled = enableStatus
            confirmPasswordTIL.isEnabled = enableStatus
            if (state is ChangePasswordViewModel.ViewState.Loading) {
                viewFlipper.displayedChild = 0
            } else if (isInvalid) {
                // Restores the form only if errorComposeView had replaced it; otherwise visibility
                // is left as it is.
                if (errorComposeView.visibility == View.VISIBLE) {
                    errorComposeView.visibility = View.GONE
                    currentPasswordTIL.visibility = View.VISIBLE
                    newPasswordTIL.visibility = View.VISIBLE
                    confirmPasswordTIL.visibility = View.VISIBLE
                    viewFlipper.visibility = View.VISIBLE
                }
                viewFlipper.displayedChild = 1
            }
        }
    }
}
