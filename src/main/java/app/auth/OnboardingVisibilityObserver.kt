/*
 * Shows the onboarding view only when the flag is true and the view model says onboarding was not
 * dismissed. Otherwise it is set to GONE and takes no layout space.
 */
package app.auth

import android.view.View
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import app.databinding.FragmentMultipleProfileBinding

/*
 * Multiple Profile Screen actions
 * */
class OnboardingVisibilityObserver(
    val binding: FragmentMultipleProfileBinding,
    val fragment: MultipleProfileFragment,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        binding.onboardingLv.visibility =
            if ((isVisible && !fragment.viewModel.isOnboardingDismissed)) View.VISIBLE else View.GONE
    }
}
