/*
 * Maps each PhoneLoginState onto the phone screen: the submit button is disabled only while
 * Loading, and the view animator shows child 0 for Ready and child 1 for Loading.
 */
package app.auth.phone

import app.databinding.FragmentSignInSignUpWithPhoneBinding

class LoadingStateObserver(private val binding: FragmentSignInSignUpWithPhoneBinding) :
    Function1<PhoneLoginState, Unit> {
    override operator fun invoke(state: PhoneLoginState) {
        binding.phoneInput.submitButton.isEnabled = state !is PhoneLoginState.Loading
        if (state is PhoneLoginState.Ready) {
            binding.viewAnimator.displayedChild = 0
        } else if (state is PhoneLoginState.Loading) {
            binding.viewAnimator.displayedChild = 1
        }
    }
}
