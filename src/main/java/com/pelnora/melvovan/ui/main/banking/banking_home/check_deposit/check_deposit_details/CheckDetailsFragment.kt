/*
 * Shows the details of one check deposit and lets the user cancel it or retry it. In onAttach the
 * hosting activity's component supplies the ViewModel factory. createBinding then inflates the
 * layout by hand and requires every view in it to be present. onViewCreated passes the deposit id
 * from the navigation arguments to the view model, wires the buttons and observers, and only then
 * starts the fetch. The state, loading and details LiveData each have two observers, a handler
 * object and an inline lambda, while errors and messages go to handler objects. showError swaps
 * the details for a Compose error screen.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.databinding.CheckDetailsBinding
import app.databinding.LayoutToolbarCommonBinding
import app.di.PartialServiceMapFactory
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import checkdeposit.details.CheckDepositSuccessHandler
import checkdeposit.details.CheckDetailsErrorHandler
import checkdeposit.details.CheckDetailsFragmentArgs
import checkdeposit.details.CheckDetailsRenderer
import checkdeposit.details.CheckDetailsStateHandler
import checkdeposit.details.FetchMessageCached
import checkdeposit.details.FetchMessageRemote
import checkdeposit.details.LoadingToggleHandler
import androidx.lifecycle.Observer
import checkdeposit.details.CheckDetailsViewModel
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.CheckDepositActivity

class CheckDetailsFragment : BaseFragment<CheckDetailsBinding>() {

    /**
     * Assigned in onAttach; the viewModels lambda reads it only when viewModel is first created,
     * so touching viewModel before onAttach would throw UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: CheckDetailsViewModel by viewModels { factory }
    /**
     * Read from the fragment's arguments bundle; its checkDepositId is copied into the view model
     * in onViewCreated before any fetch.
     */
    private val args: CheckDetailsFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckDetailsBinding {
        // The fragment's own inflater is used here, not the one passed in
        val view = layoutInflater.inflate(R.layout.fragment_check_details, container, false)
        // Every view of the layout is required; the first missing one is reported
        var id = R.id.amountLabelTv
        // The run block works as a labelled exit: id is reassigned before each lookup and any null
        // does return@run, so after the block id names the view that was missing; for example, a
        // layout without divider3 leaves id equal to R.id.divider3 for the exception below. Labels
        // and dividers are only checked for presence and are not kept in the binding.
        run {
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.amountTv
            val amountTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.backImg
            val backImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.backLabelTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.cancelCheckBtn
            val cancelCheckBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.checkNoTv
            val checkNoTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.detailsLayout
            val detailsLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            id = R.id.divider1
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            id = R.id.divider2
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            id = R.id.divider3
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            id = R.id.divider4
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            id = R.id.divider5
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            id = R.id.errorComposeView
            val errorComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = R.id.feeLabelTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.feeTv
            val feeTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.frontImg
            val frontImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.frontLabelTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.nestedScrollView
            val nestedScrollView =
                ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.paymentHistoryTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.retryCheckBtn
            val retryCheckBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.shimmer_view_container
            val shimmerViewContainer =
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.statusTv
            val statusTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.submissionDateLabelTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.submissionDateTv
            val submissionDateTv =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.timelineViewGroup
            val timelineViewGroup =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The toolbar is an included layout, so it gets its own binding; its toolbarTitleText
            // and backButton are used in onViewCreated and setupClickListeners.
            val toolbar = LayoutToolbarCommonBinding.bind(toolbarView)
            id = R.id.transactionIdLabelTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = R.id.transactionIdTv
            val transactionIdTv =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@run
            id = R.id.viewFlipper2
            val viewFlipper2 =
                ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return CheckDetailsBinding(
                view as ConstraintLayout,
                amountTv,
                backImg,
                cancelCheckBtn,
                checkNoTv,
                detailsLayout,
                errorComposeView,
                feeTv,
                frontImg,
                nestedScrollView,
                retryCheckBtn,
                shimmerViewContainer,
                statusTv,
                submissionDateTv,
                timelineViewGroup,
                toolbar,
                transactionIdTv,
                viewFlipper,
                viewFlipper2
            )
        }
        // Reached only when a lookup returned null; getResourceName returns the full
        // package:type/entry name of the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Does nothing if the view binding is gone. The retry lambda calls the ApiError's onRetry only
     * when it is non-null, and the state observer in setupObservers undoes this swap on the next
     * state emission.
     */
    fun showError(e: ApiError, message: String?, title: String?) {
        binding?.let { binding ->
            binding.errorComposeView.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.GONE
            binding.errorComposeView.setContent {
                ErrorScreen(title, message) { e.onRetry?.invoke() }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be hosted by CheckDepositActivity, and that activity's component must
        // implement PartialServiceMapFactory; otherwise the casts throw ClassCastException during
        // attach.
        val checkDepoistActivity = activity as CheckDepositActivity
        factory =
            (checkDepoistActivity.checkDepositComponent as PartialServiceMapFactory).createServiceMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of these blocks is skipped when binding is null. fetchCheckDetails below still runs
        // in that case, so without the first block it would run with no deposit id set.
        binding?.let { binding ->
            binding.toolbar.toolbarTitleText.setText(R.string.check_details)
            viewModel.checkDepositId = args.checkDepositId
        }
        binding?.let { binding ->
            setupClickListeners(binding)
        }
        binding?.let { binding ->
            setupObservers(binding)
        }
        // Called last, so that the id is already set and every observer is registered before the
        // first result arrives.
        viewModel.fetchCheckDetails()
    }

    private fun setupClickListeners(binding: CheckDetailsBinding) {
        // Back goes through the activity's OnBackPressedDispatcher, so any callbacks registered
        // there run first.
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.cancelCheckBtn.setOnClickListener {
            // A new FetchMessageCached wraps the same view model on every click, and retry below
            // does the same with FetchMessageRemote. Their results come back through the message
            // or exception observers.
            FetchMessageCached(viewModel).fetch()
        }
        binding.retryCheckBtn.setOnClickListener {
            FetchMessageRemote(viewModel).fetch()
        }
    }

    private fun setupObservers(binding: CheckDetailsBinding) {
        // The screen's own handlers: shimmer and details per state, the cancel/retry progress,
        // and the details themselves (status, timeline, images).
        viewModel.state.observe(viewLifecycleOwner, Observer(CheckDetailsStateHandler(this)))
        // All observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again with the next view.
        viewModel.loading.observe(viewLifecycleOwner, Observer(LoadingToggleHandler(binding)))
        viewModel.checkDetails.observe(viewLifecycleOwner, Observer(CheckDetailsRenderer(this)))

        // Observe state changes
        viewModel.state.observe(viewLifecycleOwner) { _ ->
            this.binding?.apply {
                // Runs on every state value, whatever it is, so any emission after showError
                // brings the details back. This observer is registered after
                // CheckDetailsStateHandler on the same LiveData.
                errorComposeView.visibility = View.GONE
                detailsLayout.visibility = View.VISIBLE
            }
        }

        // Observe loading state
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Drives the shimmer alongside LoadingToggleHandler, which observes the same
                // loading value.
                binding.shimmerViewContainer.startShimmer()
            } else {
                binding.shimmerViewContainer.stopShimmer()
            }
        }

        // Observe check deposit details
        viewModel.checkDetails.observe(viewLifecycleOwner) { checkDetails ->
            checkDetails?.let { details ->
                this.binding?.apply {
                    // A null details value leaves the current texts untouched. These five fields
                    // are written here and also by CheckDetailsRenderer, which observes the same
                    // value.
                    transactionIdTv.text = details.transactionId
                    checkNoTv.text = details.checkNumber
                    amountTv.text = details.transactionAmount
                    feeTv.text = details.fee
                    statusTv.text = details.status
                }
            }
        }

        // Observe errors
        viewModel.exception.observe(viewLifecycleOwner) { error ->
            CheckDetailsErrorHandler(this)(error)
        }

        // Observe messages
        viewModel.message.observe(viewLifecycleOwner) { message ->
            message?.let {
                // Null messages are skipped, so CheckDepositSuccessHandler is only invoked with a
                // non-null message.
                CheckDepositSuccessHandler(this)(it)
            }
        }
    }
}
