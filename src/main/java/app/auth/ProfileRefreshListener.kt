/*
 * On a swipe refresh, asks the view model to reload profiles. It then clears the refresh spinner
 * straight away rather than waiting for the reload to finish.
 */
package app.auth

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentMultipleProfileBinding
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment

/*
 * Multiple Profile Screen actions
 * */
class ProfileRefreshListener(
    val binding: FragmentMultipleProfileBinding,
    val fragment: MultipleProfileFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.run {
            fragment.viewModel.refreshProfiles()
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
