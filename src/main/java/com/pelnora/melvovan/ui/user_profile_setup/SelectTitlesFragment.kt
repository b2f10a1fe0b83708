/*
 * Second profile-setup step: the user picks a job title from within the category chosen on the
 * previous screen, using the same activity-scoped OnboardingViewModel. onViewCreated restores the
 * saved category first and then the saved title, because the title is looked up among that
 * category's titles. A restored title is shown as a chip. The list is filled once from
 * selectedJobCategory.titles, and the listeners and LiveData observers are attached after that.
 * The continue button follows chip visibility through updateContinueButton.
 */
package com.pelnora.melvovan.ui.user_profile_setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectTitlesBinding
import app.listeners2.MultiClickHandler
import app.profilesetup.NavigateToProfileImageAction
import app.profilesetup.OnboardingViewModel
import app.profilesetup.SelectTitlesErrorHandler
import app.profilesetup.TitleChipClearClickListener
import app.profilesetup.TitleSearchWatcher
import app.profilesetup.TitleSelectionStateBinder
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.data.model.JobCategory
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class SelectTitlesFragment : BaseFragment<SelectTitlesBinding>() {

    /**
     * Same manual binding as the category screen, but both selectChipGroup and setTitleTv are only
     * checked for presence. Neither is passed to SelectTitlesBinding. A missing view throws
     * NullPointerException naming the first absent id.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SelectTitlesBinding {
        val view = inflater.inflate(R.layout.fragment_select_titles, container, false)
        // Each child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.continueBtn
        val continueBtn = ViewBindings.findChildViewById(view, R.id.continueBtn) as Button?
        if (continueBtn != null) {
            missingId = R.id.searchEt
            val searchEt = ViewBindings.findChildViewById(view, R.id.searchEt) as TextInputEditText?
            if (searchEt != null) {
                missingId = R.id.searchItemRv
                val searchItemRv = ViewBindings.findChildViewById(view, R.id.searchItemRv) as RecyclerView?
                if (searchItemRv != null) {
                    missingId = R.id.searchTIL
                    val searchTIL = ViewBindings.findChildViewById(view, R.id.searchTIL) as TextInputLayout?
                    if (searchTIL != null) {
                        missingId = R.id.selectChipGroup
                        if ((ViewBindings.findChildViewById(view, R.id.selectChipGroup) as ChipGroup?) != null) {
                            missingId = R.id.selectedChip
                            val selectedChip = ViewBindings.findChildViewById(view, R.id.selectedChip) as Chip?
                            if (selectedChip != null) {
                                missingId = R.id.selectedChipLayout
                                val selectedChipLayout = ViewBindings.findChildViewById(view, R.id.selectedChipLayout) as ConstraintLayout?
                                if (selectedChipLayout != null) {
                                    missingId = R.id.setTitleTv
                                    if ((ViewBindings.findChildViewById(view, R.id.setTitleTv) as TextView?) != null) {
                                        missingId = R.id.viewFlipper
                                        val viewFlipper = ViewBindings.findChildViewById(view, R.id.viewFlipper) as ViewFlipper?
                                        if (viewFlipper != null) {
                                            return SelectTitlesBinding(
                                                view as ConstraintLayout, continueBtn, searchEt, searchItemRv,
                                                searchTIL, selectedChip, selectedChipLayout, viewFlipper
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val viewModel: OnboardingViewModel by activityViewModels()
    lateinit var adapter: JobSearchAdapter
    /**
     * Reads adapter on every access, so using it before initUI throws
     * UninitializedPropertyAccessException.
     */
    val adapterTitle get() = adapter
    /**
     * Null when no category is selected or the category has no titles.
     */
    var titles: List<JobCategory>? = null

    /**
     * Holds the chosen title's "name (code)" text, e.g. "Registered Nurse (RN)". Null until a
     * title is restored or picked.
     */
    var selectedTitleText: String? = null

    /**
     * The cast needs the host to be UserProfileSetUpActivity; any other host throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as UserProfileSetUpActivity).userProfileSetupComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve category selection
        viewModel.personalInfo?.jobCategoryId?.let { categoryId ->
            viewModel.selectedJobCategory = viewModel.preferences.getJobCategories().find { it.id == categoryId }
        }

        // Retrieve job title selection
        viewModel.personalInfo?.occupancyId?.let { jobTitleId ->
            viewModel.selectedJobCategory?.titles?.let { jobTitles ->
                viewModel.selectedSubCategory = jobTitles.find { it.id == jobTitleId }
            }
        }

        // If already selected, show the saved chip
        viewModel.selectedSubCategory?.let { jobTitle ->
            selectedTitleText = "${jobTitle.name} (${jobTitle.code})"
            // If the saved occupancyId exists but the category lookup failed, selectedJobCategory
            // is null, no title is found and this chip is not shown.
            binding?.selectedChipLayout?.visibility = View.VISIBLE
            binding?.selectedChip?.text = selectedTitleText

        }

        // Captured once. Unlike the category screen, nothing here reloads titles, so the list
        // reflects selectedJobCategory at this moment.
        titles = viewModel.selectedJobCategory?.titles

        // initUI must come before initActions and bindObservers, because both hand out this
        // fragment, whose adapter may be read through adapterTitle.
        initUI()
        initActions()
        bindObservers()
    }

    private fun initUI() {

        binding?.apply {

            adapter = JobSearchAdapter(SelectTitlesListener(this, this@SelectTitlesFragment))
            adapter.submitList(titles)
            searchItemRv.adapter = adapter

            updateContinueButton()

            // The search field is disabled whenever viewModel.isAddressValid is true.
            searchTIL.isEnabled = !viewModel.isAddressValid

        }
    }

    private fun initActions() {
        binding?.apply {
            searchEt.addTextChangedListener(TitleSearchWatcher(this@SelectTitlesFragment))
            val clickListener = MultiClickHandler(this@SelectTitlesFragment, 3)
            continueBtn.setOnClickListener(clickListener)
            selectedChip.setOnCloseIconClickListener(TitleChipClearClickListener(this, this@SelectTitlesFragment))

        }
    }

    private fun bindObservers() {
        binding?.apply {
            // Bound to viewLifecycleOwner so the observers end with the view and are not
            // duplicated when it is recreated.
            viewModel.uiStateView.observe(viewLifecycleOwner, TitleSelectionStateBinder(this, this@SelectTitlesFragment))
            viewModel.loadedEvent.observe(viewLifecycleOwner, NavigateToProfileImageAction(this@SelectTitlesFragment))
            viewModel.navigationEvents.observe(viewLifecycleOwner, SelectTitlesErrorHandler(this@SelectTitlesFragment))
        }
    }

    /**
     * Called from onViewCreated and available to the chip and selection listeners; only
     * View.VISIBLE counts as selected, so GONE and INVISIBLE both disable the button.
     */
    fun updateContinueButton() {
        binding?.apply {
            val isChipVisible = selectedChipLayout.visibility == View.VISIBLE
            continueBtn.isEnabled = isChipVisible
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
