/*
 * Shows the available credit and a list of credit requests, with a credit button and a sheet for
 * entering a new request. All data comes from the activity-shared DashboardViewModel:
 * onViewCreated wires listeners and the adapter, then registers observers on its load states,
 * stats, request list and errors, each handing the change to a helper that receives this fragment.
 * A reload is started by setting refreshTrigger to false to true, which happens after a granted
 * submit and once when the view is created. onStart and onStop create and dismiss a progress
 * dialog around each visible period.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import dorrovo.ui.ContentStateObserver
import dorrovo.ui.DorroVoErrorHandler
import dorrovo.ui.CreditRequestAdapter
import dorrovo.ui.CreditStatsObserver
import dorrovo.ui.GroupVisibilityUpdater
import dorrovo.ui.LoadMoreScrollListener
import dorrovo.ui.LoadingShimmerObserver
import dorrovo.ui.ProgressStateObserver
import dorrovo.ui.RefreshDorroVoListener
import dorrovo.ui.RequestListUpdater
import app.dashboard.DashboardViewModel
import app.databinding.DorroVoBinding
import app.dialogs.ProgressDialog
import app.leave.ApplyClickListener

/**
 * Every lateinit field is set in onStart or onViewCreated, so none may be read before those run.
 */
class DorroVoFragment : BaseFragment<DorroVoBinding>() {
    /**
     * This delegate passes no factory, so it relies on the host activity having already created
     * the shared DashboardViewModel with its own factory. It also sees the dorroVoStats set
     * there.
     */
    val viewModel: DashboardViewModel by activityViewModels()
    lateinit var adapter: CreditRequestAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var creditRequestDialog: CreditRequestDialog
    lateinit var progressDialog: ProgressDialog
    companion object {
        private const val UNSET_VALUE = Resources.ID_NULL
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DorroVoBinding {
        // Each findChildViewById checks that a view exists in the inflated layout; missingId names
        // the last one tried so the exception points at the first absent view.
        val view = layoutInflater.inflate(R.layout.fragment_credit_loan, container, false)
        var missingId = R.id.creditAvailableLayout
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.creditAvailableLayout) != null) {
            missingId = R.id.creditAvailableTv
            val creditAvailableTv = ViewBindings.findChildViewById<TextView>(view, R.id.creditAvailableTv)
            if (creditAvailableTv != null) {
                missingId = R.id.creditBtn
                val creditBtn = ViewBindings.findChildViewById<Button>(view, R.id.creditBtn)
                if (creditBtn != null) {
                    missingId = R.id.dorroVoScrollView
                    val dorroVoScrollView =
                        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.dorroVoScrollView)
                    if (dorroVoScrollView != null) {
                        missingId = R.id.group4
                        val group4 = ViewBindings.findChildViewById<Group>(view, R.id.group4)
                        if (group4 != null) {
                            missingId = R.id.noCreditRequestsGrp
                            val noCreditRequestsGrp =
                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.noCreditRequestsGrp)
                            if (noCreditRequestsGrp != null) {
                                missingId = R.id.noTransactionsImg
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.noTransactionsImg) != null) {
                                    missingId = R.id.noTransactionsMsgTv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.noTransactionsMsgTv) != null) {
                                        missingId = R.id.noTransactionsTitleTv
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.noTransactionsTitleTv) != null) {
                                            // The root must be a SwipeRefreshLayout; it is passed
                                            // twice below, once as the root and again in the slot
                                            // later read as swipeRefresh.
                                            val swipeRefresh = view as SwipeRefreshLayout
                                            missingId = R.id.requestLabelTv
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.requestLabelTv) != null) {
                                                missingId = R.id.requestsRv
                                                val requestsRv =
                                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.requestsRv)
                                                if (requestsRv != null) {
                                                    missingId = R.id.shimmer_box_view_container
                                                    val shimmerBoxViewContainer =
                                                        ViewBindings.findChildViewById<ShimmerFrameLayout>(
                                                            view,
                                                            R.id.shimmer_box_view_container
                                                        )
                                                    if (shimmerBoxViewContainer != null) {
                                                        missingId = R.id.shimmer_list_view_container
                                                        val shimmerListViewContainer =
                                                            ViewBindings.findChildViewById<ShimmerFrameLayout>(
                                                                view,
                                                                R.id.shimmer_list_view_container
                                                            )
                                                        if (shimmerListViewContainer != null) {
                                                            missingId = R.id.textView10
                                                            // textView10 and several other views are only
                                                            // required to exist; they are not stored in the
                                                            // binding.
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView10) != null) {
                                                                return DorroVoBinding(
                                                                    swipeRefresh, creditAvailableTv, creditBtn,
                                                                    dorroVoScrollView, group4, noCreditRequestsGrp,
                                                                    swipeRefresh, requestsRv, shimmerBoxViewContainer,
                                                                    shimmerListViewContainer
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
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // requireContext throws if the fragment is not attached, which holds between onStart and
        // onStop, so a new dialog is made for each start.
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        // Closes any progress dialog still showing so it does not outlive the visible screen.
        progressDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is rebuilt with each view; its listener sends the amount and note to
        // submitRequest with the context current at submit time, and the observers below react to
        // submitLoadStateLive and submitResult.
        creditRequestDialog = CreditRequestDialog(object : CreditRequestDialog.OnSubmitListener {
            override fun onSubmit(amount: String, note: String?) {
                viewModel.submitRequest(requireContext(), amount, note)
            }
        })

        layoutManager = LinearLayoutManager(context)

        binding?.apply {
            // Pull-to-refresh goes to RefreshDorroVoListener with both the binding and the
            // fragment; the credit button's handler gets this fragment and the argument 1.
            swipeRefresh.setOnRefreshListener(RefreshDorroVoListener(this@apply, this@DorroVoFragment))
            creditBtn.setOnClickListener(ApplyClickListener(this@DorroVoFragment, 1))
        }
        binding?.apply {
            // Stored on the fragment field rather than a local, since the observers below receive
            // the fragment, not the adapter.
            this@DorroVoFragment.adapter = CreditRequestAdapter()
            // More items are requested from the NestedScrollView's scroll changes rather than from
            // the RecyclerView's own scrolling.
            dorroVoScrollView.setOnScrollChangeListener(LoadMoreScrollListener(this@DorroVoFragment))
            requestsRv.layoutManager = layoutManager
            requestsRv.adapter = this@DorroVoFragment.adapter
        }

        /*** Observers ***/
        viewModel.submitLoadStateLive.observe(viewLifecycleOwner, Observer(ProgressStateObserver(this)))
        // All observers use viewLifecycleOwner, so they stop with the view, and each onViewCreated
        // adds a fresh set without piling onto the old view's ones.
        viewModel.creditStatsLoadStateLive.observe(viewLifecycleOwner, Observer(LoadingShimmerObserver(this)))
        viewModel.transactionsLoadStateLive.observe(viewLifecycleOwner, Observer(ContentStateObserver(this)))
        viewModel.creditStatsData.observe(viewLifecycleOwner, Observer(CreditStatsObserver(this)))
        viewModel.creditRequests.observe(viewLifecycleOwner, Observer(RequestListUpdater(this)))
        viewModel.creditRequestsError.observe(viewLifecycleOwner, Observer(DorroVoErrorHandler(this)))
        // refreshTrigger holds a pair; GroupVisibilityUpdater sees each value set below, including
        // the initial one.
        viewModel.refreshTrigger.observe(viewLifecycleOwner, Observer(GroupVisibilityUpdater(this)))
        // A granted request changes the credit available and the list: reload both, as a pull does.
        viewModel.submitResult.observe(viewLifecycleOwner) { if (it.second) viewModel.refreshTrigger.value = false to true }
        /*** Observers ***/

        viewModel.refreshTrigger.value = false to true
    }
}
