/*
 * Shows the check deposit list, backed by a ReimbursementViewModel shared at activity scope.
 * onViewCreated sets the title, creates the adapter with a CheckDepositClickHandler, and attaches
 * pagination, click, refresh and observer helpers that each receive this fragment; then it
 * requests a fresh first load. Filter results arrive through filtersLauncher, which copies them
 * into the view model and reloads. showError swaps the content for a Compose error screen, and
 * updateConstraints places the deposit button depending on whether the empty state shows. binding
 * is nullable, so every view access goes through binding? and does nothing when there is no view.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.banking.home.BankingCheckDepositClickHandler
import app.banking.home.BankingPaymentsClickHandler
import app.chat2.RefreshListener
import app.chat2.SwitchClickListener
import app.checkdeposit.listing.DepositListObserver
import app.checkdeposit.listing.ErrorStateHandler
import app.checkdeposit.listing.LoadStateObserver
import app.checkdeposit.listing.MultiClickListener
import app.checkdeposit.listing.PaginationScrollListener
import app.databinding.CheckDepositListingBinding
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.network.error.dpToPx
import app.network.error.getDrawableCompat
import app.reimbursement3.ReimbursementViewModel
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ACHFilterContractModel
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.CheckDepositActivity

class CheckDepositListingFragment : BaseFragment<CheckDepositListingBinding>() {

    /**
     * Scoped to the host activity, so the dates and status filter kept here are shared with the
     * activity's other fragments and outlive this fragment's view.
     */
    val viewModel by activityViewModels<ReimbursementViewModel>()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CheckDepositAdapter

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. If the view is gone when the result arrives, the whole
     * result is dropped, including the view model update.
     */
    val filtersLauncher: ActivityResultLauncher<ACHFilterContractModel?> =
        registerForActivityResult(ACHFiltersActivity.FilterContract()) { filters ->
            binding?.let {
                // The icon shows as applied when a status is set, or when both dates are set; for
                // example, a null status with only a start date keeps the plain icon.
                val drawable = when (filters.status) {
                    null -> {
                        if (filters.startDate == null || filters.endDate == null) R.drawable.ic_filter
                        else R.drawable.ic_filter_applied
                    }
                    else -> R.drawable.ic_filter_applied
                }
                it.filtersBtn.setImageDrawable(getDrawableCompat(requireContext(), drawable))
                // All three filter values are overwritten, nulls included, so a filter cleared on
                // the filter screen is cleared here as well. The reload then drops old pages so
                // filtered results are not appended to them.
                viewModel.startDate = filters.startDate
                viewModel.endDate = filters.endDate
                viewModel.statusFilter = filters.status
                viewModel.loadDeposits(clearPreviousData = true)
            }
        }

    /**
     * attachToParent is false because the fragment framework adds the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CheckDepositListingBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails early if the activity's component has not been initialized
        (activity as CheckDepositActivity).checkDepositComponent
    }

    override fun onStart() {
        super.onStart()
        binding?.run {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            toolbarTitle.setText(R.string.check_deposit)
            // Starts hidden; nothing in this file makes it visible again.
            checkDepositRv.isVisible = false
        }
        binding?.run {
            // The adapter is created before the observers are registered below.
            adapter = CheckDepositAdapter(CheckDepositClickHandler(this@CheckDepositListingFragment))
            checkDepositRv.addOnScrollListener(PaginationScrollListener(this@CheckDepositListingFragment))
            checkDepositRv.adapter = adapter
        }
        binding?.run {
            // Back, filter, deposit, info and pull-to-refresh actions are handed to helper classes
            // that each receive this fragment.
            back.setOnClickListener(SwitchClickListener(this@CheckDepositListingFragment, 2))
            filtersBtn.setOnClickListener(
                BankingCheckDepositClickHandler(
                    this@CheckDepositListingFragment,
                    1
                )
            )
            depositCheckBtn.setOnClickListener(
                BankingPaymentsClickHandler(
                    this@CheckDepositListingFragment,
                    1
                )
            )
            refresh.setOnRefreshListener(
                RefreshListener(
                    2,
                    this,
                    this@CheckDepositListingFragment
                )
            )
            infoBtn.setOnClickListener(MultiClickListener(this@CheckDepositListingFragment, 0))
        }
        binding?.run {
            with(viewModel) {
                // Tied to viewLifecycleOwner, so these observers are removed with the view and a
                // recreated view adds one fresh set instead of stacking duplicates.
                depositsResult.observe(viewLifecycleOwner, DepositListObserver(this@run, this@CheckDepositListingFragment))
                errorEvent.observe(viewLifecycleOwner, ErrorStateHandler(this@CheckDepositListingFragment))
                state.observe(viewLifecycleOwner, LoadStateObserver(this@CheckDepositListingFragment))
            }
        }
        // Runs on every view creation, so returning to this screen reloads from scratch even if
        // the shared view model already holds deposits.
        viewModel.loadDeposits(clearPreviousData = true)
    }

    /**
     * Hides the label, list, empty-state group and deposit button, and nothing in this file shows
     * them again. Retry is optional: tapping does nothing when error.retry is null.
     */
    fun showError(error: AppError, message: String, title: String) {
        binding?.run {
            recentCheckLabelTv.isVisible = false
            checkDepositRv.isVisible = false
            noHistoryGrp.isVisible = false
            depositCheckBtn.isVisible = false

            errorComposeView.isVisible = true
            // setContent replaces earlier content, so a later error replaces the one shown before.
            errorComposeView.setContent {
                ErrorScreen(title = title, message = message, onClick = { error.retry?.invoke() })
            }
        }
    }

    fun updateConstraints() {
        binding?.run {
            val set = ConstraintSet()
            // Cloning copies every child's current constraints, so only the deposit button's
            // constraints change when the set is applied.
            set.clone(constraintLayout)
            noHistoryGrp.layoutParams.height = 9999
            // With the empty state visible, the button hangs 30dp below the no-checks message;
            // otherwise it sits 30dp above the layout's bottom. Each branch clears the opposite
            // edge so the button is never pulled from both sides.
            if (noHistoryGrp.isVisible) {
                set.clear(depositCheckBtn.id, ConstraintSet.BOTTOM)
                set.connect(
                    depositCheckBtn.id, ConstraintSet.TOP,
                    noCheckMsgTv.id, ConstraintSet.BOTTOM,
                    dpToPx(30)
                )
            } else {
                set.clear(depositCheckBtn.id, ConstraintSet.TOP)
                set.connect(
                    depositCheckBtn.id, ConstraintSet.BOTTOM,
                    constraintLayout.id, ConstraintSet.BOTTOM,
                    dpToPx(30)
                )
            }
            // Nothing changes on screen until the set is applied to the layout.
            set.applyTo(constraintLayout)
        }
    }
}
