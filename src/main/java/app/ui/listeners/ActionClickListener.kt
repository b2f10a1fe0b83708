/*
 * Handles a click for one of two screens, picked by the integer code given at construction. Code 0
 * treats the target as a ControlCenterActivity and runs its back-press dispatch. Any other code
 * treats it as a UserProfileSetUpActivity and asks for logout confirmation in a QuestionDialog.
 */
package app.ui.listeners

import android.view.View
import app.profilesetup.ProfileSetUpDialogCallback
import app.ui.base.BaseActivity
import app.dialogs.QuestionDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity

class ActionClickListener(
    private val target: BaseActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // If kind and target don't match, this cast throws ClassCastException; the same
                // holds for the other branch.
                val activity = target as ControlCenterActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val activity = target as UserProfileSetUpActivity
                QuestionDialog(
                    activity,
                    R.string.do_you_want_to_logout,
                    R.string.logout,
                    R.string.cancel,
                    R.drawable.ic_question,
                    ProfileSetUpDialogCallback(activity)
                ).show()
            }
        }
    }
}
