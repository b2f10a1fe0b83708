package com.pelnora.melvovan.ui.onboarding.multiple_profile.filter

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Apply: the chosen statuses become the profile list's filter, and the list screen (which reloads
 * on resume) is shown again.
 */
class FilterApplyClickListener(private val fragment: MultipleProfileFilterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        viewModel.statusFilters = fragment.adapter.selectedItems.toMutableList()
        viewModel.refreshRequested = true
        fragment.findNavController().navigateUp()
    }
}
