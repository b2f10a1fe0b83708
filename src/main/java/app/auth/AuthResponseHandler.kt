/*
 * Routes the multiple-profile screen once an auth response arrives, using the selected profile's
 * status and user type and the response's onboarding and credential flags. A null response does
 * nothing. ACTIVE or REINITIATED profiles with onboarding completed leave this screen. They go to
 * the main activity, to the credentials screen or back along the nav stack, depending on which
 * activity hosts the fragment. Every other case navigates to user profile setup and passes whether
 * the status is INVITED.
 */
package app.auth

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import app.network.error.navigateIfPresent

/*
 * Multiple Profile Screen actions
 * */
class AuthResponseHandler(
    val fragment: MultipleProfileFragment
) : (AuthResponse?) -> Unit {
    override fun invoke(response: AuthResponse?) {
        response?.run {
            val state = fragment.viewModel.selectedProfile.status
            // isOnboardingCompleted is compared with true, so a null value counts as not completed
            // and falls through to profile setup.
            if (state == "ACTIVE" && isOnboardingCompleted == true || state == "REINITIATED" && isOnboardingCompleted == true) {
                // IN profiles without completed credentials are sent towards dalvarex; from
                // onboarding, openMainActivity gets false.
                if (fragment.viewModel.selectedProfile.userType == "IN" && !isCredentialCompleted) {
                    // A host that is neither activity matches no branch, and nothing happens.
                    when (fragment.requireActivity()) {
                        is OnboardingActivity -> (fragment.activity as OnboardingActivity).openMainActivity(
                            false
                        )
                        is MainActivity -> {
                            fragment.apply {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        CredentialsActivity::class.java
                                    )
                                )
                                // Finishing the host activity removes it from the back stack, so
                                // back does not return here.
                                requireActivity().finish()
                            }
                        }
                    }
                } else when (fragment.requireActivity()) {
                    is OnboardingActivity -> {
                        (fragment.activity as OnboardingActivity).openMainActivity(true)
                        fragment.requireActivity().finish()
                    }

                    is MainActivity -> {
                        // Posting null leaves authResponse holding a value this handler ignores,
                        // because a null response does nothing.
                        fragment.viewModel.authResponse.postValue(null)
                        fragment.findNavController().popBackStack()
                    }
                }
            } else fragment.findNavController().navigateIfPresent(
                MultipleProfileFragmentDirections.actionToUserProfileSetUp(
                    profile,
                    onboardingStep,
                    isInvited = state == "INVITED"
                )
            )
        }
    }
}
