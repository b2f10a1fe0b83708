/*
 * Shows the bank transaction list. The host TransactionsActivity supplies the view-model factory
 * in onAttach, which must run before the lazily created TransactionsViewModel is first read.
 * onViewCreated wires the toolbar, list adapter, scroll listener, sticky headers and
 * pull-to-refresh, then observes the view model's transactions, error and state LiveData through
 * helper classes that call back into this fragment. Each resume asks the view model to load
 * transactions, and the filter activity's result updates the toolbar icon and the view model's
 * date range. showError swaps the list for a Compose error screen.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing

import app.ui.base.BaseFragment
import app.ui.clicks.NavigationClickListener
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.network.error.getDrawableCompat
import app.databinding.LayoutToolbarCommonBinding
import app.databinding.TransactionsFragmentBinding
import decoration.StickyHeaderDecoration
import listeners.RefreshListener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.TransactionsActivity

import banking.transactions.FragmentClickListener
import banking.transactions.TransactionErrorHandler
import banking.transactions.TransactionListObserver
import banking.transactions.TransactionStateHandler
import banking.transactions.TransactionsScrollListener
import banking.transactions.TransactionsViewModel

class TransactionsFragment :
    BaseFragment<TransactionsFragmentBinding>() {

    /**
     * Assigned in onViewCreated and shared by the RecyclerView and the sticky header decoration;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TransactionsAdapter

    /**
     * The factory lambda runs only on first access, so nothing may read viewModel before onAttach
     * has set factory.
     */
    val viewModel: TransactionsViewModel by viewModels { factory }

    /**
     * Registered as a field initializer, which satisfies the rule that activity result launchers
     * are registered before the fragment is started.
     */
    private val filterActivity =
        registerForActivityResult(ACHFiltersActivity.FilterContract()) {
            // If the view is gone when the result arrives, neither the icon nor the view model's
            // dates change.
            binding?.let { binding ->
                binding.toolbar.notifications.setImageDrawable(
                    getDrawableCompat(
                        requireContext(),
                        if (it.startDate != null && it.endDate != null) R.drawable.ic_filter_applied
                        else R.drawable.ic_filter
                    )
                )
                // Only stores the range; these dates are expected to be read when onResume calls
                // loadTransactions, since results are delivered before the fragment resumes.
                viewModel.startDate = it.startDate
                viewModel.endDate = it.endDate
            }
        }

    // Binds the layout's views by hand and fails with the id of the first missing required view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TransactionsFragmentBinding {
        val view = layoutInflater.inflate(R.layout.fragment_transactions, container, false)
        val root = view as ConstraintLayout
        // id always holds the view currently being looked up, so a failed check falls through to
        // the throw with that id; if noCheckMsgTv is absent, the message names noCheckMsgTv.
        var id = R.id.errorComposeView
        val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, id)
        if (errorComposeView != null) {
            id = R.id.noCheckImg
            // noCheckImg, noCheckMsgTv and noCheckTitleTv are only checked for presence and are
            // not passed to the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.noCheckMsgTv
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.noCheckTitleTv
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.noHistoryGrp
                        val noHistoryGrp = ViewBindings.findChildViewById<Group>(view, id)
                        if (noHistoryGrp != null) {
                            id = R.id.paging_shimmer_view_container
                            val pagingShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                            if (pagingShimmer != null) {
                                id = R.id.recentTransactionsTv
                                val recentTransactionsTv = ViewBindings.findChildViewById<TextView>(view, id)
                                if (recentTransactionsTv != null) {
                                    id = R.id.refresh
                                    val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                                    if (refresh != null) {
                                        id = R.id.shimmer_view_container
                                        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                                        if (shimmer != null) {
                                            id = R.id.toolbar
                                            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                                            if (toolbarView != null) {
                                                // The toolbar is an included layout, so it gets its
                                                // own binding, which is stored in the fragment
                                                // binding.
                                                val toolbar = LayoutToolbarCommonBinding.bind(toolbarView)
                                                id = R.id.transactionRv
                                                val transactionRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                                if (transactionRv != null) {
                                                    return TransactionsFragmentBinding(
                                                        root, errorComposeView, noHistoryGrp, pagingShimmer,
                                                        recentTransactionsTv, refresh, shimmer, toolbar, transactionRv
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
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Set in onAttach from the host activity; the cast throws ClassCastException if the host is
     * not TransactionsActivity.
     */
    lateinit var factory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = (requireActivity() as TransactionsActivity).getBankTransactionsComponent().createFactory()
    }

    override fun onResume() {
        super.onResume()
        // Loads only while a view exists, and runs on every resume, including the return from the
        // filter activity.
        binding?.apply {
            viewModel.loadTransactions(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.apply {
                toolbarTitleText.setText(R.string.transactions)
                notifications.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(getDrawableCompat(requireContext(), R.drawable.ic_filter))
                }

            }
        }
        binding?.apply {
            // The adapter is built before the RecyclerView setup so the same instance serves both
            // the list and the sticky header decoration.
            adapter = TransactionsAdapter(FragmentTransactionClickListener(this@TransactionsFragment))
            val listener = TransactionsScrollListener(this@TransactionsFragment)
            transactionRv.apply {
                addOnScrollListener(listener)
                // The qualifier is needed because inside apply a bare adapter means the
                // RecyclerView's own property.
                adapter = this@TransactionsFragment.adapter
                addItemDecoration(StickyHeaderDecoration(this@TransactionsFragment.adapter))
            }
        }

        binding?.apply {
            toolbar.apply {
                backButton.setOnClickListener(NavigationClickListener(this@TransactionsFragment, 1))
                notifications.setOnClickListener(FragmentClickListener(this@TransactionsFragment, 0))
            }
            refresh.setOnRefreshListener(RefreshListener(this, this@TransactionsFragment))
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        binding?.let { binding ->
            viewModel.apply {
                mutableTransactions.observe(viewLifecycleOwner, TransactionListObserver(binding, this@TransactionsFragment))
                mutableError.observe(viewLifecycleOwner, TransactionErrorHandler(this@TransactionsFragment))
                state.observe(viewLifecycleOwner, TransactionStateHandler(this@TransactionsFragment))
            }
        }
    }

    /**
     * Hides the heading, the list and the empty-history group, and shows the Compose error screen
     * with the given title and message; it does nothing without a view.
     */
    fun showError(e: AppError, msg: String, errorTitle: String) {
        binding?.apply {
            recentTransactionsTv.visibility = View.GONE
            transactionRv.visibility = View.GONE
            noHistoryGrp.visibility = View.GONE
            errorComposeView.apply {
                visibility = View.VISIBLE
                setContent {
                    // The retry action is a CallbackInvoker built from the error and passed as
                    // tryAgainAction.
                    CallbackInvoker(e).apply {
                        ErrorScreen(
                            code = errorTitle,
                            message = msg,
                            tryAgainAction = this
                        )
                    }
                }
            }

        }
    }

    /** The filter launcher and the view model, under the names the click and scroll listeners use. */
    val filterLauncher get() = filterActivity

    fun viewModel() = viewModel

    /** The error path's name for showError. */
    fun showFailure(e: AppError, msg: String?, errorTitle: String) = showError(e, msg.orEmpty(), errorTitle)

    companion object {
        const val INITIAL_VALUE = 0
    }
}
