/*
 * Updates the multiple-profile screen whenever the profile list changes. It toggles the no-profile
 * and onboarding groups, submits the list sorted with non-EN profiles first, and posts whether no
 * EN profile is present.
 */
package app.auth

import android.view.View
import com.pelnora.melvovan.data.model.MultipleProfile
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import app.databinding.FragmentMultipleProfileBinding

/*
 * Multiple Profile Screen actions
 * */
class ProfilesListObserver(
    val binding: FragmentMultipleProfileBinding,
    val fragment: MultipleProfileFragment
) : (List<MultipleProfile>?) -> Unit {
    override fun invoke(profiles: List<MultipleProfile>?) {
        // Null and empty lists both show the no-profile group; a list hides it again.
        if (profiles.isNullOrEmpty())
            // An empty list leaves onboardingGrp as it was.
            binding.noProfileGrp.visibility = View.VISIBLE
        else {
            binding.noProfileGrp.visibility = View.GONE
            binding.onboardingGrp.visibility = View.VISIBLE
            // sortedWith is stable, so order within each group holds: [EN a, IN b, EN c] becomes
            // [IN b, EN a, EN c].
            fragment.adapter.submitList(profiles.sortedWith(EnglishFirstComparator()))

            val isEnglishVisible = profiles.any { it.userType == "EN" }

            fragment.viewModel.isEnProfileMissing.postValue(!isEnglishVisible)
        }
    }
}
