/*
 * Hosts the raise-dispute screen. It builds its view binding by hand, takes a view model factory
 * from the hosting TransactionsActivity, and wires the toolbar, swipe-to-refresh and the cancel
 * and proceed buttons to listener objects that receive this fragment. onAttach must run before
 * viewModel is first read, because the lazy viewModels delegate reads factory at that point.
 * onViewCreated then registers observers for step state, error events and reasons, installs a
 * DisputeReasonAdapter on the list, and starts loading reasons in the background.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.TransactionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.FragmentRaiseDisputeBinding
import app.databinding.LayoutToolbarCommonBinding
import app.di.BankTransactionsComponentImpl
import app.ui.base.BaseFragment
import app.dispute.DisputeReasonAdapter
import app.dispute.DisputeViewModel
import app.dispute.loadReasons
import app.listeners4.DialogActionClickListener
import app.listeners4.RequestClickListener
import account.dismissDialog
import changepassword.ActionClickListener as ChangePasswordActionClickListener
import app.dispute.RaiseDisputeRefreshListener
import app.dispute.RaiseDisputeUiStateObserver
import app.dispute.RaiseDisputeErrorHandler
import app.dispute.RaiseDisputeReasonsObserver
import com.melvovan.nurseapp.R

class RaiseDisputeFragment : BaseFragment<FragmentRaiseDisputeBinding>() {
    lateinit var factory: ViewModelProvider.Factory
    var reasonAdapter: DisputeReasonAdapter? = null
    /**
     * Non-null accessor over reasonAdapter; reading it before onViewCreated has set reasonAdapter
     * throws NullPointerException.
     */
    val adapter: DisputeReasonAdapter get() = reasonAdapter!!

    /**
     * Created lazily on first access using factory, so it depends on onAttach having already run.
     */
    val viewModel: DisputeViewModel by viewModels {
        factory
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRaiseDisputeBinding {
        val view = inflater.inflate(R.layout.fragment_raise_dispute, container, false)
        // Each required child is looked up in turn and missingId follows along, so the thrown
        // message names the first one absent. divider and selectReasonTv are only checked for
        // presence and are not passed to the binding.
        var missingId = R.id.cancelDisputeBtn
        val cancelDisputeBtn = ViewBindings.findChildViewById<Button>(view, missingId)
        if (cancelDisputeBtn != null) {
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                missingId = R.id.proceedDisputeBtn
                val proceedDisputeBtn = ViewBindings.findChildViewById<Button>(view, missingId)
                if (proceedDisputeBtn != null) {
                    missingId = R.id.raiseDisputeRv
                    val raiseDisputeRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (raiseDisputeRv != null) {
                        missingId = R.id.refresh
                        val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                        if (refresh != null) {
                            missingId = R.id.selectReasonTv
                            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                missingId = R.id.shimmer_view_container
                                val shimmerViewContainer =
                                    ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
                                if (shimmerViewContainer != null) {
                                    missingId = R.id.toolbar
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                                    if (toolbarView != null) {
                                        // The toolbar is an included layout, so it gets its own
                                        // binding, bound from the view found here.
                                        val toolbar = LayoutToolbarCommonBinding.bind(toolbarView)
                                        return FragmentRaiseDisputeBinding(
                                            view as ConstraintLayout,
                                            cancelDisputeBtn,
                                            proceedDisputeBtn,
                                            raiseDisputeRv,
                                            refresh,
                                            shimmerViewContainer,
                                            toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        val activity = requireActivity() as TransactionsActivity
        // the view model factory comes from the activity's component
        factory =
            (activity.getBankTransactionsComponent() as BankTransactionsComponentImpl).createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.toolbar.apply {
                toolbarTitleText.setText(R.string.raise_dispute)
                // backButton is handed to dismissDialog here and also gets a click listener set
                // below. A View holds only one click listener, so a click reaches whichever
                // listener was set last.
                backButton.dismissDialog(this@RaiseDisputeFragment)
            }
        }

        binding?.apply {
            // The refresh listener receives both the binding and this fragment. The button
            // listeners receive this fragment and the integer shown.
            refresh.setOnRefreshListener(RaiseDisputeRefreshListener(this, this@RaiseDisputeFragment))
            toolbar.backButton.setOnClickListener(DialogActionClickListener(this@RaiseDisputeFragment, 1))
            cancelDisputeBtn.setOnClickListener(RequestClickListener(this@RaiseDisputeFragment, 1))
            proceedDisputeBtn.setOnClickListener(
                ChangePasswordActionClickListener(this@RaiseDisputeFragment, 2)
            )
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and a recreated view does not pile up duplicates. LiveData delivers values only once
        // that owner is at least started, which is after onViewCreated returns, so the adapter
        // created below is already set by the first delivery.
        if (binding != null) {
            viewModel.stepStateView.observe(
                viewLifecycleOwner,
                Observer(RaiseDisputeUiStateObserver(this@RaiseDisputeFragment))
            )
            viewModel.errorEvents.observe(
                viewLifecycleOwner,
                Observer(RaiseDisputeErrorHandler(this@RaiseDisputeFragment))
            )
            viewModel.reasons.observe(
                viewLifecycleOwner,
                Observer(RaiseDisputeReasonsObserver(this@RaiseDisputeFragment))
            )
        }

        binding?.run {
            // A new adapter is created for each view, replacing any adapter held from an earlier
            // view of this fragment.
            reasonAdapter = DisputeReasonAdapter()
            raiseDisputeRv.adapter = reasonAdapter
        }

        val model = viewModel
        // viewModelScope belongs to the view model, so the load keeps running across view
        // recreation and is cancelled only when the view model is cleared. Dispatchers.IO keeps
        // the work off the main thread.
        model.viewModelScope.launch(Dispatchers.IO) { loadReasons(model) }
    }

}
