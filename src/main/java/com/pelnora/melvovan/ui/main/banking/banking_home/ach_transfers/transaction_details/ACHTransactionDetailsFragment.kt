/*
 * Shows the details of one ACH transaction, chosen by a navigation argument, and lets the user
 * cancel the payment. onAttach must run first, because it sets the factory that the lazy viewModel
 * delegate needs on first access. inflateBinding builds the view binding by hand, checking every
 * required child view and failing with the missing view's resource name. onViewCreated stores the
 * transaction id, wires the toolbar and cancel button, and subscribes observers to the view
 * model's LiveData before it launches the fetch on the IO dispatcher. A reported error hides the
 * details and shows a Compose error screen whose retry calls the error's own retry callback.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.ACHTransfersActivity
import app.databinding.DetailsBinding
import app.databinding.ToolbarBinding
import app.network.error.ApiError
import app.network.error.ErrorScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import transactiondetails.TransactionDetailsArgs
import ach.transactiondetails.TransactionDetailsViewModel
import ach.transactiondetails.AchSuccessHandler
import ach.transactiondetails.BankingClickListener
import ach.transactiondetails.DetailsBinder
import ach.transactiondetails.DetailsStateObserver
import ach.transactiondetails.FetchTransactionDetails
import ach.transactiondetails.LoadingToggleObserver

class ACHTransactionDetailsFragment : BaseFragment<DetailsBinding>(){
    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException, so nothing
     * may touch viewModel before attach.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy: the factory is read only on first access, which happens in onViewCreated, after
     * onAttach.
     */
    val viewModel by viewModels<TransactionDetailsViewModel> { factory }
    /**
     * Supplies transactionId, which is handed to the view model before the fetch starts.
     */
    private val args: TransactionDetailsArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DetailsBinding {
        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // params and the fragment framework attaches the view.
        val view = layoutInflater.inflate(R.layout.fragment_a_c_h_transaction_details, container, false)
        // id of the view being looked up, reported when it is missing from the layout
        var id = 0
        // Each lookup sets id first; a missing view returns from this labelled lambda and falls
        // through to the throw below. A complete set returns from inflateBinding itself, because
        // run is inline.
        run lookup@{
            id = R.id.accountHolderNameTv
            val accountHolderNameTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.accountNumberTv
            val accountNumberTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.amountLabelTv
            // The result is discarded, but the lookup still makes this view required: the layout
            // must contain it even though the binding holds no field for it.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.amountTv
            val amountTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.cancelPaymentBtn
            val cancelPaymentBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
            id = R.id.descriptionLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.descriptionTv
            val descriptionTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.detailsLayout
            val detailsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
            id = R.id.divider2
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.divider3
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.divider5
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.divider6
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.divider7
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.divider8
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.divider9
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@lookup
            id = R.id.feeLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.feeTv
            val feeTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.initialsTv
            val initialsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.nestedScrollView
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@lookup
            id = R.id.paymentHistoryTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.paymentIdLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.paymentIdTv
            val paymentIdTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.personalMessageLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.personalMessageTv
            val personalMessageTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.shimmer_view_container
            val shimmerViewContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@lookup
            id = R.id.statusTv
            val statusTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.timelineViewGroup
            val timelineViewGroup = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            // The toolbar is an included layout, so it gets its own ToolbarBinding bound to the
            // found view.
            val toolbar = ToolbarBinding.bind(toolbarView)
            id = R.id.transactionDateTimeLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.transactionDateTimeTv
            val transactionDateTimeTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.transactionTypeLabelTv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.transactionTypeTv
            val transactionTypeTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@lookup
            // The root is cast to ConstraintLayout; any other root type in the layout throws
            // ClassCastException here.
            return DetailsBinding(
                view as ConstraintLayout, accountHolderNameTv, accountNumberTv, amountTv,
                cancelPaymentBtn, descriptionTv, detailsLayout, errorComposeView, feeTv,
                initialsTv, paymentIdTv, personalMessageTv, shimmerViewContainer, statusTv,
                timelineViewGroup, toolbar, transactionDateTimeTv, transactionTypeTv, viewFlipper
            )
        }
        // id still holds the last id tried, which is the missing one. For example, if divider5 is
        // absent, the message names R.id.divider5.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast ties this fragment to ACHTransfersActivity; any other host throws
        // ClassCastException on attach.
        val activity = requireActivity() as ACHTransfersActivity
        // A new factory is taken from the activity's component on each attach.
        factory = activity.achTransfersComponent.createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is nullable, so every apply block silently does nothing when there is no view.
        binding?.apply {
            toolbar.toolbarTitleText.setText(R.string.transaction_details)
            // The id must be set before the details fetch is launched at the end of this method.
            viewModel.transactionId = args.transactionId
        }

        binding?.apply {
            // Back finishes the whole hosting activity instead of popping a navigation
            // destination.
            toolbar.backButton.setOnClickListener { requireActivity().finish() }
            // Cancels the payment; the flipper shows progress meanwhile (LoadingToggleObserver).
            cancelPaymentBtn.setOnClickListener(BankingClickListener(this@ACHTransactionDetailsFragment, 0))
        }

        binding?.apply {
            // Shimmer while loading, then the details (FetchTransactionDetails sets the state).
            viewModel.state.observe(viewLifecycleOwner, Observer(DetailsStateObserver(this@ACHTransactionDetailsFragment)))
            // While the cancel request runs the flipper shows its progress child instead of the button.
            viewModel.loading.observe(viewLifecycleOwner, Observer(LoadingToggleObserver(this)))
            // Observers use viewLifecycleOwner, so they are removed when the view is destroyed
            // rather than when the fragment is.
            viewModel.details.observe(viewLifecycleOwner, Observer(DetailsBinder(this@ACHTransactionDetailsFragment)))
            // When the fragment is detached, context is null and both strings are passed as null.
            viewModel.error.observe(viewLifecycleOwner, Observer{
                setError(it, context?.getString(R.string.something_went_wrong),
                    context?.getString(R.string.oops)
                )
            })
            // The cancel request's answer is shown in a success dialog.
            viewModel.errorMessage.observe(viewLifecycleOwner, Observer(AchSuccessHandler(this@ACHTransactionDetailsFragment)))
        }

        with(viewModel) {
            // The fetch starts only after every observer is registered. with(viewModel) makes
            // this@with the view model, and viewModelScope ties the job to the view model rather
            // than the view, so each new view launches another fetch.
            viewModelScope.launch(Dispatchers.IO) { FetchTransactionDetails(this@with).run() }
        }

    }
    private fun setViewState(viewState: Int) {
        binding?.apply {
            if (viewFlipper.displayedChild != viewState) {
                viewFlipper.displayedChild = viewState
            }
        }
    }
    /**
     * Swaps the details for the error screen; each call replaces any earlier error content through
     * setContent.
     */
    private fun setError(e: ApiError, message: String?, title: String?) {

        binding?.apply {
            // The details layout is hidden so that the error screen is not drawn over stale or
            // empty fields.
            errorComposeView.isVisible = true
            detailsLayout.isVisible = false
            errorComposeView.setContent {

                ErrorScreen(
                    title = title,
                    message = message,
                    retry = RetryAction(e)
                )
            }
        }
    }
}
