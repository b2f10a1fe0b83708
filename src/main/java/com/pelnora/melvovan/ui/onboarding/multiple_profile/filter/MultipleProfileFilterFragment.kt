/*
 * Shows a filter screen where the user ticks profile statuses and applies them. onAttach picks the
 * view model factory from the host activity, which must happen before the activity-scoped
 * AuthViewModel is first read. onViewCreated then builds the status list, restores a previous
 * selection from the view model when a refresh was requested, attaches the adapter and wires the
 * buttons. Each checkbox change comes back through FilterSelectionListener into updateApplyButton,
 * which enables Apply only for a usable selection.
 */
package com.pelnora.melvovan.ui.onboarding.multiple_profile.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.auth.AuthViewModel
import app.banking.NavigationClickListener
import app.ui.base.BaseFragment
import app.ui.clicks.ActionClickListener
import app.databinding.FragmentMultipleProfileFilterBinding
import databinding.ToolbarBinding
import filter.RefreshListener
import listeners.FragmentClickListener
import app.notifications.shiftrequests.ShiftRequestsClickListener
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity

class MultipleProfileFilterFragment : BaseFragment<FragmentMultipleProfileFilterBinding>() {

    companion object {
        const val REQUEST_CODE = 0
    }


    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentMultipleProfileFilterBinding {
        val view = inflater.inflate(R.layout.fragment_multiple_profile_filter, group, false)
        // Bind each required child view; the id of the first missing one is reported
        var missingId = R.id.applyBtn
        val applyBtn = ViewBindings.findChildViewById<Button>(view, missingId)
        if (applyBtn != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<Button>(view, missingId)
            if (cancelBtn != null) {
                missingId = R.id.divider
                // divider and filterTitleTv are only checked for presence; the toolbar is bound
                // through its own ToolbarBinding.
                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                    missingId = R.id.filterTitleTv
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = R.id.profileStatusRv
                        val profileStatusRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                        if (profileStatusRv != null) {
                            missingId = R.id.refresh
                            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                            if (refresh != null) {
                                missingId = R.id.resetBtn
                                val resetBtn = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (resetBtn != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
                                    if (toolbar != null) {
                                        val toolbarBinding = ToolbarBinding.bind(toolbar)
                                        return FragmentMultipleProfileFilterBinding(
                                            view as ConstraintLayout,
                                            applyBtn,
                                            cancelBtn,
                                            profileStatusRv,
                                            refresh,
                                            resetBtn,
                                            toolbarBinding
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first required view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Created lazily on first read with viewModelFactory, which onAttach must have assigned by
     * then; if the host is neither OnboardingActivity nor MainActivity the factory stays unset and
     * that first read throws.
     */
    val viewModel: AuthViewModel by activityViewModels { viewModelFactory }
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated; updateApplyButton reads it, so it must not run earlier.
     */
    lateinit var adapter: FilterStatusAdapter

    /** The shared profile view model, for the screen's listeners. */
    @JvmName("viewModelForListeners")
    fun getViewModel(): AuthViewModel = viewModel

    /**
     * The toolbar's notifications slot shows the coloured filter icon while refreshRequested is
     * true and the plain one otherwise.
     */
    fun applyFilterIcon() {
        binding?.toolbar?.notifications?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (viewModel.refreshRequested) R.drawable.ic_filter_colored else R.drawable.ic_filter
            )
        )
    }

    /**
     * Apply is enabled only when at least one status is selected and no entry is the string
     * "Reset"; for example ["Active"] enables it, while an empty list or ["Active", "Reset"]
     * disables it. With no binding the call does nothing.
     */
    fun updateApplyButton() {
        binding?.applyBtn?.isEnabled = adapter.selectedItems.isNotEmpty() &&
                !adapter.selectedItems.contains("Reset")
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the host's own component, so the same screen works under either
        // activity.
        if (context is OnboardingActivity) {
            viewModelFactory = (requireActivity() as OnboardingActivity).onboardingComponent.createFactory()
        } else if (context is MainActivity) {
            viewModelFactory = ((requireActivity() as MainActivity).homeComponent).createServiceMap()
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            toolbarTitleText.text = getString(R.string.choose_profile)
            notifications.isVisible = true
            // Called here so the icon reflects refreshRequested as soon as the toolbar is shown.
            applyFilterIcon()
        }


        // Row labels come from string resources and are also what the selection stores, so
        // restored filters must hold the same resource strings for their rows to show as ticked.
        val statusList = listOf(
            getString(R.string.active),
            getString(R.string.in_active),
            getString(R.string.invited),
            getString(R.string.external),
            getString(R.string.pending)
        )


        adapter = FilterStatusAdapter(
            FilterSelectionListener(this@MultipleProfileFilterFragment)
        )

        // When refreshRequested is set, the view model's statusFilters list becomes the adapter's
        // selection; the cast keeps the same object, so later toggles change that list in place.
        if (viewModel.refreshRequested) {
            adapter.selectedItems = viewModel.statusFilters as MutableList<String>
            adapter.notifyDataSetChanged()
        }

        binding?.profileStatusRv?.adapter = adapter
        adapter.submitList(statusList)

        binding?.apply {
            cancelBtn.setOnClickListener(NavigationClickListener(this@MultipleProfileFilterFragment, 1))
            applyBtn.setOnClickListener(FilterApplyClickListener(this@MultipleProfileFilterFragment))
            refresh.setOnRefreshListener(RefreshListener(this@MultipleProfileFilterFragment, this))
            toolbar.backButton.setOnClickListener(ShiftRequestsClickListener(this@MultipleProfileFilterFragment, 1))
            resetBtn.setOnClickListener(ActionClickListener(this@MultipleProfileFilterFragment, 3))
        }


        // Run once after setup so Apply starts disabled with no selection and enabled when a
        // restored selection qualifies.
        updateApplyButton()

    }

}
