/*
 * Shows one bank transaction's details. createBinding inflates the layout and looks up each
 * required child view by hand, failing on the first one missing. onAttach takes the view-model
 * factory from the host TransactionsActivity's component, so this fragment works only inside that
 * activity. onViewCreated hands the navigation argument's transaction id to the view model, wires
 * the back button and pull-to-refresh, and observes the state, error and details LiveData. It then
 * starts the load. showError replaces the details layout with a Compose error screen whose retry
 * calls the error's onRetry.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bankdetails.BankDetailsViewModel
import app.bankdetails.LocateAddressListeners
import app.bankdetails.TransactionDetailsArgs
import app.bankdetails.TransactionDetailsBinder
import app.bankdetails.TransactionDetailsStateObserver
import app.bankdetails.TransactionErrorObserver
import app.di.BankTransactionsComponentImpl
import app.databinding.ToolbarBinding
import app.databinding.TransactionDetailsBinding
import app.listeners4.MultiActionClickListener
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.melvovan.nurseapp.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.data.model.Dispute
import com.pelnora.melvovan.data.model.DisputeDocument
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.TransactionsActivity
import disputes.DisputeDetailsAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class BankTransactionDetailsFragment : BaseFragment<TransactionDetailsBinding>() {

    /**
     * Assigned in onAttach. The viewModels delegate reads it lazily on first access, so viewModel
     * must not be touched before onAttach, or this lateinit throws.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: BankDetailsViewModel by viewModels { factory }
    private val args: TransactionDetailsArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TransactionDetailsBinding {
        // Inflated with attachToParent false so the root can be returned in the binding; the
        // container only supplies layout params.
        val view = layoutInflater.inflate(R.layout.fragment_bank_transaction_details, container, false)

        // Fails on the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The layout containers are only checked for presence and not kept, since the binding
        // takes just the text views and widgets below.
        ViewBindings.findChildViewById<View>(view, ViewIds.amountLayout) as LinearLayout? ?: missingView(ViewIds.amountLayout)
        val amountTv = ViewBindings.findChildViewById<View>(view, ViewIds.amountTv) as TextView? ?: missingView(ViewIds.amountTv)
        ViewBindings.findChildViewById<View>(view, ViewIds.dateLayout) as LinearLayout? ?: missingView(ViewIds.dateLayout)
        val dateTv = ViewBindings.findChildViewById<View>(view, ViewIds.dateTv) as TextView? ?: missingView(ViewIds.dateTv)
        val detailsLayout = ViewBindings.findChildViewById<View>(view, ViewIds.detailsLayout) as ConstraintLayout?
            ?: missingView(ViewIds.detailsLayout)
        val disputeDetailsRv = ViewBindings.findChildViewById<View>(view, ViewIds.disputeDetailsRv) as RecyclerView?
            ?: missingView(ViewIds.disputeDetailsRv)
        ViewBindings.findChildViewById<View>(view, ViewIds.divider) ?: missingView(ViewIds.divider)
        val errorComposeView = ViewBindings.findChildViewById<View>(view, ViewIds.errorComposeView) as ComposeView?
            ?: missingView(ViewIds.errorComposeView)
        ViewBindings.findChildViewById<View>(view, ViewIds.fromLayout) as LinearLayout? ?: missingView(ViewIds.fromLayout)
        val fromTv = ViewBindings.findChildViewById<View>(view, ViewIds.fromTv) as TextView? ?: missingView(ViewIds.fromTv)
        ViewBindings.findChildViewById<View>(view, ViewIds.noteLayout) as LinearLayout? ?: missingView(ViewIds.noteLayout)
        val noteTv = ViewBindings.findChildViewById<View>(view, ViewIds.noteTv) as TextView? ?: missingView(ViewIds.noteTv)
        val refresh = ViewBindings.findChildViewById<View>(view, ViewIds.refresh) as SwipeRefreshLayout?
            ?: missingView(ViewIds.refresh)
        ViewBindings.findChildViewById<View>(view, ViewIds.settlementDateLayout) as LinearLayout?
            ?: missingView(ViewIds.settlementDateLayout)
        val settlementDateTv = ViewBindings.findChildViewById<View>(view, ViewIds.settlementDateTv) as TextView?
            ?: missingView(ViewIds.settlementDateTv)
        val shimmerViewContainer = ViewBindings.findChildViewById<View>(view, ViewIds.shimmer_view_container) as ShimmerFrameLayout?
            ?: missingView(ViewIds.shimmer_view_container)
        ViewBindings.findChildViewById<View>(view, ViewIds.toLayout) as LinearLayout? ?: missingView(ViewIds.toLayout)
        val toTv = ViewBindings.findChildViewById<View>(view, ViewIds.toTv) as TextView? ?: missingView(ViewIds.toTv)
        val toolbarView = ViewBindings.findChildViewById<View>(view, ViewIds.toolbar) ?: missingView(ViewIds.toolbar)
        // The toolbar view gets its own ToolbarBinding, through which onViewCreated reaches its
        // title and back button.
        val toolbar = ToolbarBinding.bind(toolbarView)
        ViewBindings.findChildViewById<View>(view, ViewIds.transactionIdLayout) as LinearLayout?
            ?: missingView(ViewIds.transactionIdLayout)
        val transactionIdTv = ViewBindings.findChildViewById<View>(view, ViewIds.transactionIdTv) as TextView?
            ?: missingView(ViewIds.transactionIdTv)

        // Arguments must follow the TransactionDetailsBinding constructor order. The root is cast
        // to ConstraintLayout, so a layout with another root type throws ClassCastException here.
        return TransactionDetailsBinding(
            view as ConstraintLayout,
            amountTv,
            dateTv,
            detailsLayout,
            disputeDetailsRv,
            errorComposeView,
            fromTv,
            noteTv,
            refresh,
            settlementDateTv,
            shimmerViewContainer,
            toTv,
            toolbar,
            transactionIdTv
        )
    }

    /**
     * The host must be a TransactionsActivity whose component is a BankTransactionsComponentImpl,
     * or a cast throws ClassCastException. Because onAttach runs before view creation, factory is
     * set before onViewCreated first reads viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((requireActivity() as TransactionsActivity).getBankTransactionsComponent() as BankTransactionsComponentImpl)
            .createFactory()
            .also {
                factory = it
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null, each of these blocks is skipped, including the transactionId
        // assignment, but loadTransactionDetails below still runs.
        binding?.apply {
            toolbar?.toolbarTitleText?.setText(R.string.transaction_details)
            viewModel.transactionId = args.transactionId
        }
        binding?.apply {
            toolbar.backButton.setOnClickListener(MultiActionClickListener(this@BankTransactionDetailsFragment, 1))
            // Pull-to-refresh is handled by LocateAddressListeners, which receives both the
            // binding and this fragment.
            refresh.setOnRefreshListener(LocateAddressListeners(this, this@BankTransactionDetailsFragment))
        }
        binding?.apply {
            // Tying observers to viewLifecycleOwner stops them when the view is destroyed. It also
            // avoids duplicate observers when the view is recreated while the fragment lives on.
            viewModel.uiStateView.observe(
                viewLifecycleOwner,
                Observer(TransactionDetailsStateObserver(this@BankTransactionDetailsFragment))
            )
            viewModel.error.observe(
                viewLifecycleOwner,
                Observer(TransactionErrorObserver(this@BankTransactionDetailsFragment))
            )
            // TransactionDetailsBinder receives the fragment, not the binding, and fills the views
            // from each delivered details value.
            viewModel.transactionDetails.observe(
                viewLifecycleOwner,
                Observer(TransactionDetailsBinder(this@BankTransactionDetailsFragment))
            )
        }
        // The transaction's disputes are listed once its details arrive (TransactionDetailsBinder).
        val adapter = DisputeDetailsAdapter()
        binding?.disputeDetailsRv?.adapter = adapter
        // Called last, after every observer is registered and the transaction id is set.
        viewModel.loadTransactionDetails()
    }

    /**
     * Does nothing if the view is gone. The title and message go to ErrorScreen as given, and the
     * error supplies the retry action.
     */
    fun showError(error: ApiError, message: String, title: String) {
        binding?.also {
            it.errorComposeView.visibility = View.VISIBLE
            // This method never makes detailsLayout visible again.
            it.detailsLayout.visibility = View.GONE
            it.errorComposeView.setContent {
                ErrorScreen(title, message) {
                    // If onRetry is null, tapping retry does nothing.
                    error.onRetry?.invoke()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
