/*
 * Handles a tap on a job title the same way the category listener does: it returns at once when
 * isAddressValid is true, otherwise it shows the title as chip and header text, stores it as
 * selectedSubCategory, resubmits fragment.titles and re-checks the continue button.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.view.View
import com.pelnora.melvovan.data.model.JobCategory
import app.databinding.SelectTitlesBinding

class SelectTitlesListener(
    private val binding: SelectTitlesBinding,
    private val fragment: SelectTitlesFragment
) : JobSearchAdapter.OnJobClickListener {

    override fun onJobClick(jobCategory: JobCategory) {
        if (fragment.viewModel.isAddressValid) return

        fragment.selectedTitleText = "${jobCategory.name} (${jobCategory.code})"

        binding.selectedChipText.text = fragment.selectedTitleText
        fragment.viewModel.selectedSubCategory = jobCategory
        binding.selectedChipLayout.visibility = View.VISIBLE

        binding.selectedTitleView.text = fragment.selectedTitleText
        fragment.adapter.submitList(fragment.titles)
        fragment.updateContinueButton()
    }
}
