/*
 * Shows the paid and due totals, tracking status and a paged transaction list for one opted
 * benefit plan. onAttach takes the ViewModel factory and a paging-source provider from the hosting
 * BenefitsActivity's component, and it must run before anything reads viewModel. onViewCreated
 * fills the header from whichever navigation argument is present and copies its ids into the
 * ViewModel. It then wires the adapter, the pull-to-refresh listener and the observer of
 * pagedDependents. onResume pushes a source into viewModel.pagingQuery. The helper objects call
 * showErrorContent, showLoadingState and the companion helpers with the binding and this fragment
 * to switch between loading, error and list states.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.banking.benefits.EnrolmentViewModel
import app.banking.benefits.NoOpCallbackPrimary
import app.banking.benefits.OptedTransactionDetailsFragmentArgs
import app.banking.benefits.OptedTransactionDetailsObserver
import app.banking.benefits.OptedTransactionLifecycleAction
import app.banking.benefits.OptedTransactionRefreshListener
import app.banking.benefits.OptedTransactionsAdapter
import javax.inject.Provider
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import common.Action
import app.network.error.ErrorScreen
import common.setTintColor
import common.trimTrailingZeroDecimal
import app.databinding.OptedTransactionDetailsBinding
import app.di.BenefitsComponent
import app.dialogs.ErrorDialog
import app.history.OptedTransactionsSource

class OptedTransactionDetailsFragment : BaseFragment<OptedTransactionDetailsBinding>() {

    /**
     * Set in onAttach; the viewModels delegate below reads it lazily, so touching viewModel before
     * onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    val viewModel by viewModels<EnrolmentViewModel> { factory }

    /**
     * Created anew in every onViewCreated, so each view instance gets its own adapter and
     * observer.
     */
    lateinit var adapter: OptedTransactionsAdapter

    /**
     * Queried on every onResume rather than once, so each resume hands the ViewModel whatever
     * source the provider yields at that moment.
     */
    lateinit var pagingSourceProvider: Provider<OptedTransactionsSource>

    private val args by navArgs<OptedTransactionDetailsFragmentArgs>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OptedTransactionDetailsBinding {
        // The inflater and container parameters are not used: the fragment's own layoutInflater
        // inflates the root with no parent, and the root must be a SwipeRefreshLayout, because of
        // the cast further down.
        val view = layoutInflater.inflate(R.layout.fragment_opted_transaction_details, null, false)
        // Every required child view is looked up in turn; the first missing one is reported below
        var id = R.id.benefitDetailsLv
        // Any failed lookup jumps out of this labelled block with id still holding the view that
        // was missing; a full match returns from the function inside the block, so the throw below
        // is reached only on a failure.
        run missingId@{
            // Views checked only by presence, like this one, must exist in the layout but are not
            // stored in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.benefitTitle
            val benefitTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.dueAmountTv
            val dueAmountTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.errorComposeView
            val errorComposeView =
                ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@missingId
            id = R.id.noDependentSubTitle
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.noListIv
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.noListTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.noTransactionTitleTv
            val noTransactionTitleTv =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.noTransactionsLV
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.paidAmountTv
            val paidAmountTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            // The root view itself is the refresh layout, so it is passed to the binding twice, as
            // the root and as swipeRefreshLayout; a different root type throws ClassCastException.
            val swipeRefreshLayout = view as SwipeRefreshLayout
            id = R.id.scroll
            val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@missingId
            id = R.id.selectedPlanNameTv
            val selectedPlanNameTv =
                ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.selectedPlanTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.shimmer_view_container
            val shimmerViewContainer =
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@missingId
            id = R.id.singleViewShimmer
            val singleViewShimmer =
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@missingId
            id = R.id.statusTv
            val statusTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.totalDueTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.totalPaidTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.transactionContainer
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.transactionGroup
            val transactionGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@missingId
            id = R.id.transactionRV
            val transactionRV =
                ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
            id = R.id.transactionTitleTv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.transactionsLv
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            // Only the views captured in locals reach the binding, in constructor order.
            return OptedTransactionDetailsBinding(
                swipeRefreshLayout, benefitTitle, dueAmountTv, errorComposeView,
                noTransactionTitleTv, paidAmountTv, swipeRefreshLayout, scroll, selectedPlanNameTv,
                shimmerViewContainer, singleViewShimmer, statusTv, transactionGroup, transactionRV
            )
        }
        // Reports the full resource name of the first missing id, for example the dueAmountTv
        // entry when that view is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Assumes this fragment is hosted only by BenefitsActivity; any other host throws
        // ClassCastException here.
        val benefitsComponent: BenefitsComponent =
            (requireActivity() as BenefitsActivity).benefitsComponent
        factory = benefitsComponent.createFactory()
        pagingSourceProvider = benefitsComponent.optedTransactionsSourceProvider
    }

    override fun onResume() {
        super.onResume()

        // Each resume assigns a source obtained from the provider, so whatever watches pagingQuery
        // sees a new value every time the screen returns to the foreground.
        viewModel.pagingQuery.value = pagingSourceProvider.get()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // apply returns benefitDetails itself, so the history fallback runs only when
        // benefitDetails is null, not when the binding is null.
        args.benefitDetails?.apply {
            binding?.let { binding ->
                viewModel.benefitId = benefitId
                viewModel.planId = planId
                viewModel.optedPlanId = planOptedId
                binding.benefitTitle.setText(benefitName)
                binding.selectedPlanNameTv.setText(planName)
                // The raw amount is turned into a string, trimmed by trimTrailingZeroDecimal and
                // then placed into the price_placeholder format.
                val paidAmount =
                    getString(
                        R.string.price_placeholder,
                        trimTrailingZeroDecimal(totalAmount.totalAmountPaid.toString())
                    )
                binding.paidAmountTv.setText(paidAmount)
                val dueAmount =
                    getString(
                        R.string.price_placeholder,
                        trimTrailingZeroDecimal(totalAmount.totalAmountDue.toString())
                    )
                binding.dueAmountTv.setText(dueAmount)
                // Only these two status codes are recognised; any other value leaves statusTv as
                // the layout defines it, and the history branch below never touches it.
                if (employeeStatus == "ON_TRACK") {
                    binding.statusTv.setText("On Track")
                    binding.statusTv.setTintColor(R.color.colorSeaGreen)
                    binding.statusTv.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.colorGreen)
                    )
                } else if (employeeStatus == "LAGGING") {
                    binding.statusTv.setText("Lagging")
                    binding.statusTv.setTintColor(R.color.colorLightYellow)
                    binding.statusTv.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.colorBrown)
                    )
                }
            }
        } ?: run {
            binding?.apply {
                // With neither argument present, the header keeps its layout text and the
                // ViewModel ids are left as they were.
                args.historyBenefitDetails?.let { historyBenefitDetails ->
                    viewModel.benefitId = historyBenefitDetails.planDetail.benefitId
                    viewModel.planId = historyBenefitDetails.planDetail.planId
                    viewModel.optedPlanId = historyBenefitDetails.id
                    benefitTitle.setText(historyBenefitDetails.planDetail.benefitName)
                    selectedPlanNameTv.setText(historyBenefitDetails.planDetail.name)
                    val paidAmount =
                        getString(
                            R.string.price_placeholder,
                            trimTrailingZeroDecimal(historyBenefitDetails.totalAmount.totalAmountPaid.toString())
                        )
                    paidAmountTv.setText(paidAmount)
                    val dueAmount =
                        getString(
                            R.string.price_placeholder,
                            trimTrailingZeroDecimal(historyBenefitDetails.totalAmount.totalAmountDue.toString())
                        )
                    dueAmountTv.setText(dueAmount)
                }
            }
        }

        binding?.apply {
            adapter = OptedTransactionsAdapter()
            // The observer gets both the binding and the fragment, so it can call this fragment's
            // state helpers from adapter events.
            adapter.observer = OptedTransactionDetailsObserver(binding = this, fragment = this@OptedTransactionDetailsFragment)
            transactionRV.adapter = adapter
        }

        binding?.apply {
            // The listener holds the binding and fragment in the same way as the adapter observer.
            swipeRefreshLayout.setOnRefreshListener(
                OptedTransactionRefreshListener(binding = this, fragment = this@OptedTransactionDetailsFragment)
            )
        }

        binding?.run {

            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
            // lifecycle action never runs against a binding that is gone.
            viewModel.pagedDependents.observe(
                viewLifecycleOwner,
                Observer(OptedTransactionLifecycleAction(fragment = this@OptedTransactionDetailsFragment))
            )
        }
    }

    /**
     * Swaps the transaction list for a Compose ErrorScreen, with the caller's Boolean action
     * wrapped in ErrorScreenAction for its button. It does not stop or hide either shimmer.
     */
    fun showErrorContent(action: Action<Boolean>, content: String, title: String) {

        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            transactionGroup.visibility = View.GONE

            errorComposeView.setContent {
                ErrorScreen(title = title, desc = content, action = ErrorScreenAction(action))
            }
        }
    }

    /**
     * Clears any visible error, hides the list and starts the main shimmer. The list is not shown
     * again here, and neither this method nor the rest of this fragment stops the shimmer.
     */
    fun showLoadingState() {
        binding?.apply {

            if (errorComposeView.isVisible) {
                errorComposeView.visibility = View.GONE
            }

            transactionGroup.visibility = View.GONE
            shimmerViewContainer.apply {
                visibility = View.VISIBLE
                startShimmer()
            }

        }

    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The error dialog, as the load-state listener opens it for [fragment]. */
        @JvmStatic @JvmName("showErrorDialogFor")
        fun showErrorDialog(fragment: OptedTransactionDetailsFragment, error: String) = with(fragment) { showErrorDialog(error) }

        /**
         * Works on singleViewShimmer, which is separate from the shimmerViewContainer used by
         * showLoadingState; it does nothing when the binding is null.
         */
        fun OptedTransactionDetailsFragment.showShimmer() {

            binding?.singleViewShimmer?.apply {
                visibility = View.VISIBLE
                startShimmer()
            }

        }

        /**
         * The primary callback is a no-op, so the dialog only shows the message with a close
         * button; requireContext throws if the fragment is detached.
         */
        fun OptedTransactionDetailsFragment.showErrorDialog(error: String) {
            ErrorDialog(
                context = requireContext(),
                titleRes = R.string.error,
                cancelBtnRes = R.string.close,
                iconRes = R.drawable.ic_red_cross, callbackPrimary = NoOpCallbackPrimary(),
                errorMsg = error
            ).show()
        }


    }
}
