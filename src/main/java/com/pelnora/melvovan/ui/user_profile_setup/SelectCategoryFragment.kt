/*
 * Lets the user pick one job category during profile setup, using an OnboardingViewModel scoped to
 * the host activity and shared with the other setup screens. onViewCreated restores any saved
 * category from personalInfo into the view model and shows it as a chip. It then fills the search
 * list from the categories in viewModel.preferences and wires the listeners and observers. Only
 * after that does it ask the view model to load categories again. The continue button is enabled
 * only while the selected-chip layout is visible, so updateContinueButton has to run after
 * anything that shows or hides that layout.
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
import app.chat.tabs.HomeActionClickListener
import app.databinding.SelectCategoryBinding
import app.profilesetup.CategorySearchWatcher
import app.profilesetup.ChipClearListener
import app.profilesetup.NavigateToSelectTitles
import app.profilesetup.OnboardingViewModel
import app.profilesetup.SelectCategoryErrorHandler
import app.profilesetup.SelectCategoryStateHandler
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.data.model.JobCategory
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class SelectCategoryFragment : BaseFragment<SelectCategoryBinding>() {


    /**
     * Inflates the layout without attaching it to container and builds the binding by hand,
     * checking the required children in a fixed order; setTitleTv is checked for presence but not
     * passed to the binding. If a layout lacks searchTIL, for example, the lookups of continueBtn,
     * searchEt and searchItemRv succeed and the exception names searchTIL.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SelectCategoryBinding {
        val view = inflater.inflate(R.layout.fragment_select_category, container, false)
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
                        val selectChipGroup = ViewBindings.findChildViewById(view, R.id.selectChipGroup) as ChipGroup?
                        if (selectChipGroup != null) {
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
                                            return SelectCategoryBinding(
                                                view as ConstraintLayout, continueBtn, searchEt, searchItemRv,
                                                searchTIL, selectChipGroup, selectedChip, selectedChipLayout,
                                                viewFlipper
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
        // missingId still holds the id set just before the failed check, so the exception names
        // the first absent view rather than the last one looked up.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * activityViewModels ties this instance to the hosting activity, so the category selected here
     * is still in selectedJobCategory when the titles screen reads it.
     */
    val viewModel: OnboardingViewModel by activityViewModels()
    /**
     * Assigned in initUI, which must run before the loadJobCategories callback in onViewCreated
     * uses it.
     */
    lateinit var adapter: JobSearchAdapter
    lateinit var list: List<JobCategory>

    /**
     * Chip text for the chosen category, formatted as "name (code)": a category named Nurse with
     * code RN gives "Nurse (RN)". Null until a category is restored or picked.
     */
    var selectedTitleText: String? = null

    /**
     * The cast needs the host to be UserProfileSetUpActivity; any other activity throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as UserProfileSetUpActivity).userProfileSetupComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrieve previously saved selection
        viewModel.personalInfo?.jobCategoryId?.let { savedId ->
            viewModel.selectedJobCategory =
                viewModel.preferences.getJobCategories().find { it.id == savedId }
        }

        // If already selected, show the saved chip right away
        viewModel.selectedJobCategory?.let { job ->
            selectedTitleText = "${job.name} (${job.code})"
            // If no saved id matches a category, selectedJobCategory stays null, this block is
            // skipped and the chip layout keeps its layout-defined visibility.
            binding?.selectedChipLayout?.visibility = View.VISIBLE
            binding?.selectedChip?.text = selectedTitleText
        }


        // The first list comes from preferences so the screen has items before loadJobCategories
        // returns.
        list = viewModel.preferences.getJobCategories()
        initUI()
        initActions()
        bindObservers()
        // The callback replaces the field and the adapter contents together, so search filtering
        // afterwards runs on the fresh list. It also rechecks the button, since the list changed.
        viewModel.loadJobCategories { list = it; adapter.submitList(it); updateContinueButton() }
    }

    private fun initUI() {
        binding?.apply {
            adapter = JobSearchAdapter(SelectCategoryListener(this, this@SelectCategoryFragment))
            adapter.submitList(list)
            searchItemRv.adapter = adapter
            updateContinueButton()
        }

        // The search field is disabled whenever viewModel.isAddressValid is true and enabled
        // otherwise.
        binding?.searchTIL?.isEnabled = !viewModel.isAddressValid
    }

    private fun initActions() {
        binding?.apply {
            searchEt.addTextChangedListener(CategorySearchWatcher(this@SelectCategoryFragment))
            val clickListener = HomeActionClickListener(this@SelectCategoryFragment, 5)
            continueBtn.setOnClickListener(clickListener)
            val chipCloseListener = ChipClearListener(this, this@SelectCategoryFragment)
            selectedChip.setOnCloseIconClickListener(chipCloseListener)
        }
    }

    private fun bindObservers() {
        binding?.apply {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not collect duplicates. Each handler receives
            // this fragment, and the state handler also gets the binding, so it can update the
            // views.
            viewModel.uiStateView.observe(viewLifecycleOwner, SelectCategoryStateHandler(this, this@SelectCategoryFragment))
            viewModel.loadedEvent.observe(viewLifecycleOwner, NavigateToSelectTitles(this@SelectCategoryFragment))
            viewModel.navigationEvents.observe(viewLifecycleOwner, SelectCategoryErrorHandler(this@SelectCategoryFragment))
        }
    }

    /**
     * Public so the click and chip listeners built in initActions can call it. Only View.VISIBLE
     * enables the button; INVISIBLE and GONE both disable it.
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
