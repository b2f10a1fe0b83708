/*
 * Shows the ACH transfer history: a toolbar, a list with sticky headers, and buttons and
 * pull-to-refresh wired to listener classes. It observes the activity-scoped
 * ReimbursementViewModel for the list, errors and loading state. A result from the filter screen
 * sets the filter icon and writes the date and status filters into the view model. Every onResume
 * hides the list and calls loadTransactions(true), so returning from the filter screen reloads
 * with those filters. showError hides the content groups and shows a Compose error screen whose
 * retry runs the error's own callback.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentTransactionsHistoryBinding
import app.listeners3.FilterOrCardClickListener
import app.listeners3.HistoryErrorHandler
import app.listeners3.HistoryLoadingStateHandler
import app.listeners3.PaymentOrCardClickListener
import app.listeners3.TransactionListUpdater
import app.listeners3.TransactionsRefreshListener
import app.listeners3.TransactionsScrollListener
import app.listeners4.ActionClickListener
import app.listeners4.ActionClickListener3
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.getDrawableCompat
import app.reimbursement2.ReimbursementViewModel
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ACHFilterContractModel
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.ACHTransfersActivity
import decoration.StickyHeaderItemDecoration

class TransactionsHistoryFragment : BaseFragment<FragmentTransactionsHistoryBinding>() {
    /**
     * activityViewModels shares one instance with the activity and its other fragments, so filter
     * values outlive this fragment's view.
     */
    val viewModel: ReimbursementViewModel by activityViewModels()

    /** The view model, as the list listeners ask for it. */
    fun viewModel(): ReimbursementViewModel = viewModel

    /**
     * Assigned in onViewCreated. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TransactionsAdapter

    /**
     * registerForActivityResult must be called before the fragment reaches the started state,
     * which this property initializer satisfies.
     */
    val filterLauncher =
        registerForActivityResult(ACHFiltersActivity.FilterContract()) { result: ACHFilterContractModel ->
            binding?.apply {
                toolbar.notifications.setImageDrawable(
                    requireContext().getDrawableCompat(
                        if (result.status != null || (result.startDate != null && result.endDate != null)) R.drawable.ic_filter_applied else R.drawable.ic_filter
                    )
                )
                viewModel.apply {
                    // All three are written every time, so a null in the result clears the earlier
                    // filter.
                    startDate = result.startDate
                    endDate = result.endDate
                    statusFilter = result.status
                }
            }
        }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentTransactionsHistoryBinding {
        return FragmentTransactionsHistoryBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the lateinit component fails fast if the activity has not set it up
        (requireActivity() as ACHTransfersActivity).achTransfersComponent
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // The list is hidden before each reload, and this runs on every resume, including the
            // first one after onViewCreated.
            transactionRv.visibility = View.GONE
            viewModel.loadTransactions(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            toolbarTitleText.setText(R.string.ach_transfers)
            notifications.visibility = View.VISIBLE
            notifications.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_filter))
        }
        binding?.apply {
            // The adapter is created before the decoration, which takes it as its
            // StickyHeaderInterface.
            adapter = TransactionsAdapter(TransactionClickHandler(this@TransactionsHistoryFragment))
            transactionRv.addOnScrollListener(TransactionsScrollListener(this@TransactionsHistoryFragment))
            transactionRv.adapter = adapter
            val headerItemDecoration = StickyHeaderItemDecoration(adapter)
            transactionRv.addItemDecoration(headerItemDecoration)
        }

        binding?.apply {
            toolbar.backButton.setOnClickListener(ActionClickListener3(this@TransactionsHistoryFragment, 1))
            toolbar.notifications.setOnClickListener(FilterOrCardClickListener(this@TransactionsHistoryFragment, 0))

            makePaymentsBtn.setOnClickListener(PaymentOrCardClickListener(this@TransactionsHistoryFragment, 0))

            manageRecipients.setOnClickListener(ActionClickListener(this@TransactionsHistoryFragment, 1))

            refresh.setOnRefreshListener(TransactionsRefreshListener(this, this@TransactionsHistoryFragment))
        }

        binding?.apply {
            // These observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed and are added again, without duplicates, when it is recreated.
            viewModel.transactionsLiveData.observe(viewLifecycleOwner, TransactionListUpdater(this, this@TransactionsHistoryFragment))
            viewModel.errorLiveData.observe(viewLifecycleOwner, HistoryErrorHandler(this@TransactionsHistoryFragment))
            viewModel.uiState.observe(viewLifecycleOwner, HistoryLoadingStateHandler(this@TransactionsHistoryFragment))
        }
    }

    fun showError(e: ApiError, title: String, subtitle: String) {
        binding?.apply {
            recipientsGrp.visibility = View.GONE
            transactionRv.visibility = View.GONE
            noHistoryGrp.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            // Each call replaces the previous Compose content, so repeated errors show only the
            // latest one.
            errorComposeView.setContent {
                ErrorScreen(
                    subtitle,
                    title
                ) {
                    // When retry is null, tapping retry does nothing.
                    e.retry?.invoke()
                }
            }
        }
    }
}
