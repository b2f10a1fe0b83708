/*
 * Handles a tap on a profile row: it stores the profile as selectedProfile on the shared view
 * model, then calls selectProfile with its id on an IO coroutine in the view model's scope.
 */
package com.pelnora.melvovan.ui.onboarding.multiple_profile

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.MultipleProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSelectListener(
    private val fragmentActivity: MultipleProfileFragment,
) : MultipleProfileAdapter.ProfileClickListener {
    override fun onProfileClick(profile: MultipleProfile) {
        with(fragmentActivity) {
            getViewModel().selectedProfile = profile
            val viewModel = getViewModel()
            val profileId = profile.id
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.selectProfile(profileId)
            }
        }
    }
}
