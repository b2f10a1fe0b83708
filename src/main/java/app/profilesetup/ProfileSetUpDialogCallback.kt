package app.profilesetup

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import coroutine.CoroutineLauncher
import app.dialogs.SetupDialogListener
import kotlinx.coroutines.Dispatchers

class ProfileSetUpDialogCallback(
    private val activity: UserProfileSetUpActivity
) : SetupDialogListener {
    override fun onDismiss() {
    }

    /**
     * The OTP request runs in viewModelScope, so it is cancelled with the view model, not the
     * activity.
     */
    override fun onConfirm() {
        val viewModel = activity.viewModel
        val scope = viewModel.viewModelScope
        CoroutineLauncher.launch(scope, Dispatchers.IO, null, RequestOtpCoroutine(viewModel, null), 2)
    }
}
