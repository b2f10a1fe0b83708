/*
 * Shows one reimbursement claim, loaded by the id in the navigation arguments through a view model
 * shared with the hosting activity. onViewCreated sets up the toolbar and wires back,
 * notifications, withdraw and pull-to-refresh. It then observes the view model's status, details,
 * errors, loading flag and cancellation, and only after that requests the load. Details fill the
 * labelled rows and the receipts list and show the details layout, while errors swap that layout
 * for a Compose error screen whose retry comes from the error. The companion's bindStatus labels
 * and tints the status badge.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.ReimbursementActivity
import app.network.error.ApiError
import app.network.error.ErrorScreen
import common.setTintColor
import app.databinding.ReimbursementDetailsBinding
import reimbursement.ReimbursementViewModel
import app.reimbursement.ReimbursementDetailsBinder
import reimbursementdetails.ReimbursementDetailsFragmentArgs
import reimbursementdetails.ReimbursementFilesAdapter

class ReimbursementDetailsFragment : BaseFragment<ReimbursementDetailsBinding>() {
    /**
     * Scoped to the activity, so every fragment of the reimbursement activity shares one instance,
     * and its loaded data outlives this fragment's view.
     */
    val viewModel: ReimbursementViewModel by activityViewModels()

    /**
     * Supplies reimbursementId, which is used for the first load, for each refresh and for
     * withdrawal.
     */
    val navArgs by navArgs<ReimbursementDetailsFragmentArgs>()

    /** The view model and the binding in the call form the details' helpers use. */
    @JvmName("viewModelValue")
    fun getViewModel(): ReimbursementViewModel = viewModel

    /**
     * Nullable, so callers must handle the case where no view exists.
     */
    @JvmName("bindingValue")
    fun getBinding(): ReimbursementDetailsBinding? = binding

    /** Shows the claim's status on its badge (the companion's bindStatus). */
    fun bindStatus(binding: ReimbursementDetailsBinding, tintColor: Int, statusRes: Int, statusColorRes: Int) =
        binding.bindStatus(this, tintColor, statusRes, statusColorRes)

    /**
     * One adapter per fragment instance. It is attached to fileRv on each details update and
     * detached in onDestroyView.
     */
    private val filesAdapter = ReimbursementFilesAdapter()

    /** The receipts list, under the name the details binder fills it by. */
    val reimbursementHelper: ReimbursementFilesAdapter get() = filesAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ReimbursementDetailsBinding =
        ReimbursementDetailsBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the activity's component has not been initialized
        (activity as ReimbursementActivity).reimbursementComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the toolbar's notification icon with a redirect icon and makes it visible.
        binding?.apply {
            toolbar.toolbarTitleText.setText(R.string.reimbursement_info)
            toolbar.notifications.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_message_redirect)
            )
            toolbar.notifications.isVisible = true
        }
        binding?.apply {
            toolbar.backButton.setOnClickListener { findNavController().popBackStack() }
            toolbar.notifications.setOnClickListener {
                startActivity(
                    NOTIFICATIONS_ACTIVITY.getIntent(
                        requireContext()
                    )
                )
            }

            // Withdrawal goes through the view model, and the screen closes when cancelled emits.
            withdrawBtn.setOnClickListener { viewModel.onWithdrawClicked(navArgs.reimbursementId) }
            refresh.setOnRefreshListener {
                // The swipe spinner is hidden at once, because progress is shown by the view
                // flipper that the loading flag drives.
                refresh.isRefreshing = false
                viewModel.loadReimbursementDetails(navArgs.reimbursementId)
            }
        }
        binding?.apply {
            // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and is not registered twice when the view is recreated.
            viewModel.reimbursementState.observe(viewLifecycleOwner) { state ->
                binding?.bindStatus(
                    this@ReimbursementDetailsFragment,
                    state.color,
                    state.statusRes,
                    state.textColorRes
                )
            }
            viewModel.reimbursementDetails.observe(viewLifecycleOwner) { details ->
                binding?.apply {
                    expenseCategory.titleTv.setText(R.string.expense_category)
                    expenseCategory.subTitleTv.text = details.categoryName
                    expenseTitle.titleTv.setText(R.string.expense_title)
                    expenseTitle.subTitleTv.text = details.expenseName
                    expenseDate.titleTv.setText(R.string.expense_date)
                    expenseDate.subTitleTv.text = details.expenseDate
                    requestedDate.titleTv.setText(R.string.requested_date)
                    requestedDate.subTitleTv.text = details.requestedDate
                    facility.titleTv.setText(R.string.facility_title)
                    facility.subTitleTv.text = details.facilityName
                    // Setting the adapter on every emission reattaches it after onDestroyView has
                    // cleared it.
                    fileRv.adapter = filesAdapter
                    filesAdapter.submitList(details.files)
                    detailsLayout.visibility = View.VISIBLE
                    // Reverses showError, so a successful reload replaces an earlier error screen.
                    errorComposeView.visibility = View.GONE
                }
                // The amount, notes, action date, status badge, receipts and the withdraw button
                // (pending claims only) come from the details binder.
                ReimbursementDetailsBinder(this@ReimbursementDetailsFragment).invoke(details)
            }
            viewModel.errors.observe(viewLifecycleOwner) { error ->
                showError(error, getString(error.title), getString(error.subtitle))
            }
            // Child 0 is shown while loading and child 1 otherwise. For example, loading=false
            // shows index 1.
            viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
                viewFlipper.displayedChild = if (loading) 0 else 1
            }
            // The emitted value is ignored, and any emission pops this screen.
            viewModel.cancelled.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        }
        // Runs after all observers are registered, once per view creation, so returning to this
        // screen from the back stack loads the claim again.
        viewModel.loadReimbursementDetails(navArgs.reimbursementId)
    }

    override fun onDestroyView() {
        // Clears the adapter before the view goes, so the adapter, which lives as long as the
        // fragment, stops holding the old RecyclerView.
        binding?.fileRv?.adapter = null
        super.onDestroyView()
    }

    /**
     * e is used only for its retry action, while title and subtitle arrive as resolved strings. If
     * retry is null, the error screen's action does nothing.
     */
    fun showError(e: ApiError, title: String, subtitle: String) {
        binding?.apply {
            detailsLayout.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            errorComposeView.setContent {
                ErrorScreen(subtitle, title) { e.retry?.invoke() }
            }
        }
    }

    companion object {
        /**
         * As a static extension, Java callers pass the binding as the first argument.
         */
        @JvmStatic
        fun ReimbursementDetailsBinding.bindStatus(
            fragment: ReimbursementDetailsFragment,
            tintColor: Int,
            @StringRes statusRes: Int,
            @ColorRes statusColorRes: Int
        ) {
            // tintColor is applied as given, while statusColorRes is a resource id that is
            // resolved to a color against the fragment's context.
            statusTv.setTintColor(tintColor)
            statusTv.text = fragment.getString(statusRes)
            statusTv.setTextColor(ContextCompat.getColor(fragment.requireContext(), statusColorRes))
        }
    }
}
