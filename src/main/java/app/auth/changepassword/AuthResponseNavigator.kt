/*
 * Routes the user once a password-entry response arrives: an incomplete onboarding flag leads to
 * the continue destination, and anything else opens the main activity through the host onboarding
 * activity and finishes it.
 */
package app.auth.changepassword

import androidx.navigation.fragment.findNavController
import app.network.error.navigateToAction
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.onboarding.set_password.EnterPasswordFragment

class AuthResponseNavigator(private val fragment: EnterPasswordFragment) : (AuthResponse?) -> Unit {

    override fun invoke(t: AuthResponse?) {
        // A null response makes this null rather than false, so it takes the else branch and opens
        // the main activity.
        val onboardingIncomplete = t?.isOnboardingCompleted == false
        if (onboardingIncomplete) {
            navigateToAction(
                R.id.openContinueFragment,
                fragment.findNavController(),
            )
        } else {
            (fragment.activity as OnboardingActivity).apply {
                openMainActivity(true)
                fragment.requireActivity().finish()
            }
        }
    }
}
