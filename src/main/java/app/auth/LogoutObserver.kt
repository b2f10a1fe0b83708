/*
 * Reacts to a logout flag from the multiple-profile screen, and false does nothing. On true it
 * first cancels scheduled live notifications and then returns to sign-in. Inside onboarding it
 * pops back to the phone sign-in destination. From the main activity it starts the onboarding
 * activity and finishes the current one.
 */
package app.auth

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import com.melvovan.nurseapp.R

/*
 * Multiple Profile Screen actions
 * */
class LogoutObserver(
    val fragment: MultipleProfileFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoggedOut: Boolean) {
        if (isLoggedOut) {
            fragment.requireContext().let {
                LiveNotificationWorker.NotificationScheduler.cancel(it)
            }
            // Passing false to popBackStack keeps the sign-in destination itself on the stack.
            when (fragment.requireActivity()) {
                is OnboardingActivity -> fragment.findNavController().popBackStack(R.id.signInSignUpWithPhoneFragment, false)
                is MainActivity -> {
                    fragment.apply {
                        startActivity(Intent(requireActivity(), OnboardingActivity::class.java))
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
