/*
 * Dispatches one click handler to one of three screens by an integer kind, casting the held target
 * to the screen type that kind expects.
 */
package app.listeners4

import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.network.error.handleBackNavigation
import app.network.error.navigateToAction
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity

/**
 * Kind and target must agree: 0 needs a CreateRequestFragment, 1 a SignInFragment, and any other
 * value a UserProfileSetUpActivity; a mismatch makes the cast in onClick throw ClassCastException.
 */
class ClickRouter(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            0 -> (target as CreateRequestFragment).apply {
                // The focused form child loses focus and the keyboard is hidden before the date
                // picker is shown.
                binding?.formLayout?.focusedChild?.clearFocus()
                hideKeyboard()
                showDatePicker(true, false, false)
            }
            1 -> (target as SignInFragment).apply {
                navigateToAction(
                    actionId = R.id.actionToSignInSignUpWithPhoneFragment,
                    navController = this.findNavController()
                )
            }
            else -> (target as UserProfileSetUpActivity).apply {
                handleBackNavigation(
                    this,
                    findNavController(R.id.nav_host_fragment)
                )
            }
        }
    }
}
