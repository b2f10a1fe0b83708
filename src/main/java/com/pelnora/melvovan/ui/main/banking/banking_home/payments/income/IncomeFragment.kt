/*
 * Drives an income screen from the activity-scoped DashboardViewModel: total earnings, a received
 * row and a dues row, a transaction list, shimmer placeholders, an empty-state group and a Compose
 * error view. createBinding inflates the layout and builds IncomeBinding by hand, checking each
 * required child view. onViewCreated first builds the adapter and the scroll and refresh
 * listeners, then registers six LiveData observers that each receive this fragment. It then sets
 * the static labels and finally writes refreshTrigger. showError hides the content and empty-state
 * groups and shows the error view.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melvovan.nurseapp.R
import com.melvovan.nurseapp.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout

import app.ui.base.BaseFragment
import app.databinding.IncomeBinding
import app.databinding.IncomeStatBinding
import app.network.error.AppError
import app.network.error.ErrorScreen
import app.network.error.getDrawableCompat
import app.dashboard.DashboardViewModel

import income.GroupVisibilityObserver
import income.IncomeErrorDialogHandler
import income.IncomeRefreshListener
import income.IncomeScrollListener
import income.IncomeTransactionsScrollListener
import income.IncomeStatsBinder
import income.LoadingStateObserver
import income.TransactionsListBinder
import income.TransactionsStateObserver

class IncomeFragment : BaseFragment<IncomeBinding>() {

    /**
     * activityViewModels shares one instance across fragments of the same activity, so loaded data
     * outlives this fragment's view.
     */
    val viewModel: DashboardViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var  adapter: IncomeAdapter
    lateinit var  layoutManager: LinearLayoutManager

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGrp: ViewGroup?
    ): IncomeBinding {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and does not
        // attach the view to viewGrp.
        val view = layoutInflater.inflate(R.layout.fragment_income, viewGrp, false)
        // Id of the view currently looked up; reported when that view is missing
        var id = ViewIds.errorComposeView
        // Each failed lookup leaves the block through return@lookup with id still holding the
        // missing view's id. For example, if group3 is absent, id is group3 and the exception
        // below names that resource. Only full success returns the binding.
        run lookup@{
            val errorComposeView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ComposeView? ?: return@lookup
            id = ViewIds.group3
            val group3 = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as Group? ?: return@lookup
            id = ViewIds.incomeDuesLayout
            val incomeDuesView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            val incomeDuesLayout = IncomeStatBinding.bind(incomeDuesView)
            id = ViewIds.incomeReceivedLayout
            val incomeReceivedView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            val incomeReceivedLayout = IncomeStatBinding.bind(incomeReceivedView)
            id = ViewIds.incomeScrollView
            val incomeScrollView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as NestedScrollView? ?: return@lookup
            id = ViewIds.lastUpdatedTv
            val lastUpdatedTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = ViewIds.noTransactionsGrp
            val noTransactionsGrp = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = ViewIds.noTransactionsImg
            // These views must exist for the binding to be built, but they are not passed to
            // IncomeBinding.
            androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView? ?: return@lookup
            id = ViewIds.noTransactionsMsgTv
            androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = ViewIds.noTransactionsTitleTv
            androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            // The root must itself be a SwipeRefreshLayout. A different root type throws
            // ClassCastException here, which the missing-view path does not catch.
            val swipeRefreshLayout = view as SwipeRefreshLayout
            id = ViewIds.shimmer_box_view_container
            val shimmerBoxViewContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ShimmerFrameLayout? ?: return@lookup
            id = ViewIds.shimmer_list_view_container
            val shimmerListViewContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ShimmerFrameLayout? ?: return@lookup
            id = ViewIds.totalEarningsLabelTv
            val totalEarningsLabelTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = ViewIds.totalEarningsLayout
            androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@lookup
            id = ViewIds.totalEarningsTv
            val totalEarningsTv = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = ViewIds.transactionsLabelTv
            androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? ?: return@lookup
            id = ViewIds.transactionsRv
            val transactionsRv = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@lookup
            // Arguments must follow IncomeBinding's constructor order. The root appears twice:
            // once as the binding root and once as the swipeRefreshLayout field.
            return IncomeBinding(
                swipeRefreshLayout,
                errorComposeView,
                group3,
                incomeDuesLayout,
                incomeReceivedLayout,
                incomeScrollView,
                lastUpdatedTv,
                noTransactionsGrp,
                swipeRefreshLayout,
                shimmerBoxViewContainer,
                shimmerListViewContainer,
                totalEarningsLabelTv,
                totalEarningsTv,
                transactionsRv
            )
        }
        // Reached only when a lookup failed, so id names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** showError under the name the error handler calls. */
    fun onFailure(e: AppError, message: String?, title: String?) = showError(e, message, title)

    /**
     * Does nothing when binding is null, that is, when no view exists. The retry button calls
     * e.onRetry only when it is set, and otherwise does nothing.
     */
    fun showError(e: AppError, message: String?, title: String?) {
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            group3.visibility = View.GONE
            noTransactionsGrp.visibility = View.GONE
            errorComposeView.setContent {
                ErrorScreen(title, message) { e.onRetry?.invoke() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is created each time the view is created, because a RecyclerView
        // cannot share one with a destroyed view.
        layoutManager = LinearLayoutManager(context)

        binding?.apply {
            // The adapter is rebuilt with the view. Its listener opens payment details when a
            // transaction row is clicked.
            adapter = IncomeAdapter(IncomeTransactionListener(this@IncomeFragment))
            transactionsRv.addOnScrollListener(IncomeTransactionsScrollListener(this@IncomeFragment))
            incomeScrollView.setOnScrollChangeListener(
                IncomeScrollListener(
                    this@IncomeFragment,
                )
            )
            transactionsRv.layoutManager = layoutManager
            transactionsRv.adapter = adapter
        }
        binding?.let {
            // The refresh listener receives both the binding and this fragment.
            it.swipeRefreshLayout.setOnRefreshListener(
                IncomeRefreshListener(
                    it,
                    this,
                )
            )
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.creditRequestsLoadStateLive.observe(viewLifecycleOwner,  LoadingStateObserver(this))

                viewModel.transactionsLoadStateLive.observe(viewLifecycleOwner, TransactionsStateObserver(this))

                viewModel.incomeStats.observe(viewLifecycleOwner,  IncomeStatsBinder(this))

                viewModel.transactions.observe(viewLifecycleOwner, TransactionsListBinder(this))

                viewModel.incomeError.observe(viewLifecycleOwner,  IncomeErrorDialogHandler(this))

                viewModel.refreshTrigger.observe(viewLifecycleOwner,  GroupVisibilityObserver(this))


        binding?.apply {
            // The label texts come from string resources. Only the dues row gets an icon set here,
            // and the received row keeps its layout's icon.
            totalEarningsLabelTv.text = getString(R.string.total_earnings)
            incomeReceivedLayout.label.text = getString(R.string.payments_received)

            // Dues row
            incomeDuesLayout.apply {
                label.text = getString(R.string.dues)
                icon.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_income_dues))
            }
        }

        // Written after GroupVisibilityObserver is registered, so that observer receives this pair
        // each time the view is created. setValue must run on the main thread.
        viewModel.refreshTrigger.setValue(true to false)
    }

}
