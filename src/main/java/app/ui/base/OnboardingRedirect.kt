/*
 * An ErrorDialog listener. Confirming starts OnboardingActivity in a new task, clears the old task
 * and finishes this activity. Cancelling does nothing.
 */
package app.ui.base

import android.content.Intent
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

class OnboardingRedirect(private val activity: BaseActivity) : ErrorDialog.DialogListener {
    override fun onCancel() {}

    override fun onConfirm() {
        val intent = Intent(activity, OnboardingActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
