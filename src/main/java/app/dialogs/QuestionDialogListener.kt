package app.dialogs

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import kotlinx.coroutines.launch

/** The logout question's answer: on confirm, ends the session and leaves for the sign-in screens. */
class QuestionDialogListener(private val activity: BaseActivity) : SetupDialogListener {
    override fun onConfirm() {
        activity.lifecycleScope.launch {
            activity.logout()
            activity.navigateToLogin()
        }
    }
}
