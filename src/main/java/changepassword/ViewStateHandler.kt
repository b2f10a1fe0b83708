/*
 * Applies a ChangePasswordViewModel.ViewState to the Change Password layout. Idle shows
 * viewFlipper's child 0 and Loading shows child 1, and the three password layouts are disabled
 * while the state is Loading.
 */
package changepassword

import android.view.View
import app.databinding.ActivityChangePasswordBinding as ChangePasswordBinding

/**
 * Listener class for view state.
 */
class ViewStateHandler(val binding: ChangePasswordBinding) : (ChangePasswordViewModel.ViewState) -> Unit {
    override fun invoke(state: ChangePasswordViewModel.ViewState) {
        // The fields are disabled while the state is Loading (the request is in flight) and
        // enabled when it is Idle.
        val isLoading = state is ChangePasswordViewModel.ViewState.Loading
        val enableStatus = isLoading.not()
        binding.apply {
            currentPasswordTIL.isEnabled = enableStatus
            newPasswordTIL.isEnabled = enableStatus
            confirmPasswordTIL.isEnabled = enableStatus
            if (state is ChangePasswordViewModel.ViewState.Idle) {
                viewFlipper.displayedChild = 0
            } else if (isLoading) {
                // If errorComposeView is showing when loading starts, it is hidden and the three
                // fields and the flipper are made visible again. A new request therefore replaces
                // the error view with the form.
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
