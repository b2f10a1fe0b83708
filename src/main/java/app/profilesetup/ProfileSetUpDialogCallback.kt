/*
 * Setup dialog listener: dismissing does nothing, while confirming launches RequestOtpCoroutine
 * for the activity's view model.
 */
package app.profilesetup

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import kotlinx.coroutines.launch
import app.dialogs.SetupDialogListener
import kotlinx.coroutines.Dispatchers

class ProfileSetUpDialogCallback(
    private val activity: UserProfileSetUpActivity
) : SetupDialogListener {
    override fun onDismiss() {
    }

    override fun onConfirm() {
        val viewModel = activity.viewModel
        val scope = viewModel.viewModelScope
        // Dispatchers.IO keeps the work off the main thread, and viewModelScope cancels it when
        // the view model is cleared.
        scope.launch(Dispatchers.IO) { RequestOtpCoroutine(viewModel).run() }
    }
}
