/*
 * Switches the multiple-profile screen between a shimmer placeholder and its content as the UI
 * state moves between Loading and Idle. The pair holds the state and whether the toolbar and
 * divider should be changed at all. When that flag is false they are left as they are, and states
 * other than Idle and Loading change nothing.
 */
package app.auth

import android.view.View
import androidx.core.view.isVisible
import app.databinding.FragmentMultipleProfileBinding
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment

/*
 * Multiple Profile Screen actions
 * */
class ProfileLoadingObserver(
    val binding: FragmentMultipleProfileBinding,
    val fragment: MultipleProfileFragment,
) : (Pair<UiState, Boolean>) -> Unit {
    override fun invoke(uiStateAndVisibility: Pair<UiState, Boolean>) {
        val (uiState, toolbarVisible) = uiStateAndVisibility
        when (uiState) {
            is UiState.Idle -> {
                // The shimmer steps go through fragment.binding, which may be null, while the
                // toolbar steps use the binding given to the constructor.
                fragment.binding?.run {
                    shimmerLayout.run {
                        stopShimmer()
                        visibility = View.GONE
                    }
                }
                if (toolbarVisible) {
                    binding.run {
                        includeToolbar.rootLv.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                    }
                }
            }

            is UiState.Loading -> {
                fragment.binding?.run {
                    if (errorComposeView.isVisible) errorComposeView.visibility = View.GONE
                    shimmerLayout.run {
                        visibility = View.VISIBLE
                        // Loading hides the onboarding view and both groups, and Idle does not
                        // bring them back. ProfilesListObserver and OnboardingVisibilityObserver
                        // set them again.
                        onboardingLv.visibility = View.GONE
                        noProfileGrp.visibility = View.GONE
                        onboardingGrp.visibility = View.GONE
                        startShimmer()
                    }
                }

                if (toolbarVisible) {
                    binding.run {
                        includeToolbar.rootLv.visibility = View.GONE
                        divider.visibility = View.GONE
                    }
                }
            }

            else -> {}
        }
    }
}
