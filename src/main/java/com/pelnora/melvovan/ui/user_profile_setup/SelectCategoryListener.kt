/*
 * Handles a tap on a job category: when the view model's isAddressValid is true it returns at
 * once, otherwise it shows the category as the selected chip and title, stores it as
 * selectedJobCategory, resubmits fragment.list to the adapter and re-checks the continue button.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.view.View
import com.pelnora.melvovan.data.model.JobCategory
import app.databinding.SelectCategoryBinding

class SelectCategoryListener(
    private val binding: SelectCategoryBinding,
    private val fragment: SelectCategoryFragment
) : JobSearchAdapter.OnJobClickListener {

    override fun onJobClick(jobCategory: JobCategory) {
        if (fragment.viewModel.isAddressValid) return

        // A category named Nurse with code RN becomes "Nurse (RN)".
        fragment.selectedTitleText = "${jobCategory.name} (${jobCategory.code})"

        binding.selectedChipText.text = fragment.selectedTitleText
        fragment.viewModel.selectedJobCategory = jobCategory
        binding.selectedChipLayout.visibility = View.VISIBLE

        binding.selectedTitleView.text = fragment.selectedTitleText
        fragment.adapter.submitList(fragment.list)
        fragment.updateContinueButton()
    }
}
