/*
 * Shows one benefit enrolment, either a current one or one from history, and lets the user act on
 * it. createBinding builds the view binding by hand and fails fast if any required child view is
 * missing. onAttach takes a view model factory from the host activity. The lazily created view
 * model needs that factory, so onAttach must run before anything reads viewModel. onResume loads
 * data according to navArgs.moduleType. onViewCreated wires click listeners and LiveData
 * observers, passing the binding and this fragment to separate handler classes that fill in the
 * screen, while showErrorState and showError present failures inline or as a dialog.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.banking.benefits.BenefitDetailsStateHandler
import app.banking.benefits.EmptyDialogListener
import app.banking.benefits.EnrolmentViewModel
import app.banking.benefits.HistoryBenefitDetailsBinder
import app.banking.benefits.OptOutClickListener
import app.banking.benefits.OptedBenefitDetailsBinder
import app.banking.benefits.OptedBenefitDetailsDismissAction
import app.banking.benefits.OptedBenefitDetailsFragmentArgs
import app.banking.benefits.OptedBenefitErrorHandler
import app.banking.benefits.FragmentClickListener
import app.banking.benefits.FragmentClickListener2
import app.handlers.BackNavigationClickListener
import app.handlers.NavigationClickListener
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import app.databinding.OptedBenefitDetailsBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A fragment that displays the details of a benefit that the user has opted for.
 * It shows the benefit's plan details, option details, and pricing.
 * Users can also opt out of the benefit from this screen.
 *
 */
class OptedBenefitDetailsFragment : BaseFragment<OptedBenefitDetailsBinding>() {


    /**
     * Arguments are read lazily from the fragment's argument bundle; moduleType, benefitId and
     * optedPlanId are read again on every load, refresh and visibility check rather than being
     * cached here.
     */
    val navArgs: OptedBenefitDetailsFragmentArgs by navArgs()
    /**
     * The factory lambda runs only on the first access of viewModel, so factory must already be
     * assigned; onAttach runs before onViewCreated and onResume, which are the first readers here.
     * The view model is scoped to this fragment.
     */
    val viewModel: EnrolmentViewModel by viewModels { factory }

    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Null until onViewCreated, which creates a fresh yyyy-MM-dd formatter in the device's default
     * locale each time the view is rebuilt.
     */
    var dateFormat: SimpleDateFormat? = null

    /**
     * Inflates the layout for the fragment.
     *
     * @param inflater The layout inflater.
     * @param container The parent view group.
     * @return The created [ViewBinding].
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OptedBenefitDetailsBinding {
        // attachToRoot is false because the fragment host adds the view itself; the layout's root
        // must be a SwipeRefreshLayout or the cast further down fails.
        val view = inflater.inflate(R.layout.fragment_opted_benefit_details, container, false)
        // Each required child view is looked up in turn; the first missing one is reported below
        var missingId = R.id.actionBtnLv
        // Every failed lookup leaves through return@bind to the throw below, so the return inside
        // the block is reached only when all views exist; missingId always holds the id being
        // checked at that moment.
        run bind@{
            // Lookups whose result is discarded still make the view mandatory even though the
            // binding keeps no reference to it.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.amountDueTv
            val amountDueTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.amountPaidTv
            val amountPaidTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.benefitTitle
            val benefitTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.detailsLv
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.divider1
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            missingId = R.id.dueAmountLv
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.empSharePercentTv
            val empSharePercentTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.empShareTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.endDateTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.endDateTv
            val endDateTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.enrolmentOptionTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, missingId) ?: return@bind
            missingId = R.id.facilitySharePercentTv
            val facilitySharePercentTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.facilityShareTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.livesCountLv
            val livesCountLv = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.livesCountTv
            val livesCountTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.livesTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.livesTv
            val livesTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.optOutBtn
            val optOutBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.optedDetailsGroup
            val optedDetailsGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@bind
            missingId = R.id.optionChangeTv
            val optionChangeTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.optionDetailTv
            val optionDetailTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.optionDetailsLv
            val optionDetailsLv = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.payFullAmountTv
            val payFullAmountTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.planDetailsLv
            val planDetailsLv = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.planDetailsTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.planNameTv
            val planNameTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.priceDetailTv
            val priceDetailTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.priceTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            // The root is cast rather than looked up, so a root of another type raises
            // ClassCastException instead of the missing-view message.
            val swipeRefreshLayout = view as SwipeRefreshLayout
            missingId = R.id.scrollLv
            ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@bind
            missingId = R.id.selectedPlanTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.shareLv
            val shareLv = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@bind
            missingId = R.id.shimmer_view_container
            val shimmerViewContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.startDateTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.startDateTv
            val startDateTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.statusTv
            val statusTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.totalDueTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.totalPaidTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.upgradeSuggestionTv
            val upgradeSuggestionTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.viewFlipper1
            val viewFlipper1 = ViewBindings.findChildViewById<ViewFlipper>(view, missingId) ?: return@bind
            missingId = R.id.viewTransactionsBtn
            val viewTransactionsBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
            // The argument order must match the binding class's constructor; only views captured
            // in vals are passed.
            return OptedBenefitDetailsBinding(
                swipeRefreshLayout, amountDueTv, amountPaidTv, benefitTitle,
                empSharePercentTv, endDateTv, errorComposeView, facilitySharePercentTv, livesCountLv,
                livesCountTv, livesTv, optOutBtn, optedDetailsGroup, optionChangeTv,
                optionDetailTv, optionDetailsLv, payFullAmountTv, planDetailsLv,
                planNameTv, priceDetailTv, swipeRefreshLayout, shareLv,
                shimmerViewContainer, startDateTv, statusTv, upgradeSuggestionTv,
                viewFlipper1, viewTransactionsBtn
            )
        }
        // getResourceName returns the full package:type/name form. For example, if optOutBtn is
        // absent, the exception names that id's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Called when the fragment is first attached to its context.
     * Takes the view model factory from the hosting [BenefitsActivity].
     *
     * @param context The context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // BenefitsActivity; a new factory is created on every attach.
        factory = (requireActivity() as BenefitsActivity).benefitsComponent.createFactory()
    }

    /**
     * Called when the fragment is visible to the user and interactive.
     * Loads the benefit details for the current module type.
     */
    override fun onResume() {
        // onResume runs each time the screen returns to the foreground, so the data is reloaded on
        // every resume, not just on first display.
        super.onResume()
        // The exact string "opted" selects the current-enrolment path; any other value, including
        // a different letter case, goes to history.
        if (navArgs.moduleType == "opted") {
            viewModel.loadOptedBenefit(navArgs.benefitId, navArgs.optedPlanId)
        } else {
            // The arguments are read into locals on the main thread before launching, so the
            // coroutine captures plain values.
            val enrolmentViewModel = viewModel
            val benefitId = navArgs.benefitId
            val optedPlanId = navArgs.optedPlanId
            // viewModelScope ties the IO-dispatched fetch to the view model's lifetime, so it
            // keeps running if the fragment's view is destroyed and is cancelled only when the
            // view model is cleared.
            enrolmentViewModel.viewModelScope.launch(Dispatchers.IO) {
                enrolmentViewModel.fetchBenefitHistory(benefitId, optedPlanId)
            }
        }

    }

    /**
     * Called immediately after the view hierarchy has been created.
     * Sets up the UI and listeners.
     *
     * @param view The created view.
     * @param savedInstanceState A Bundle containing the saved state of the previous fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Hide certain views based on the module type
        binding?.run {
            // These visibilities are set once per view creation from the same "opted" check, so
            // outside that mode the option change link, flipper and status stay hidden.
            optionChangeTv.isVisible = navArgs.moduleType == "opted"
            viewFlipper1.isVisible = navArgs.moduleType == "opted"
            statusTv.isVisible = navArgs.moduleType == "opted"
        }
        // Set up the swipe-to-refresh listener
        binding?.run {
            // The listener reads navArgs again on every pull, using the same "opted" string to
            // choose which view model call to make.
            swipeRefreshLayout.setOnRefreshListener {
                if (navArgs.moduleType == "opted") {
                    viewModel.loadOptedBenefit(navArgs.benefitId, navArgs.optedPlanId)
                } else {
                    viewModel.submitBenefit(navArgs.benefitId, navArgs.optedPlanId)
                }
            }
            // Set up click listeners for various UI elements
            optOutBtn.setOnClickListener(OptOutClickListener(this@OptedBenefitDetailsFragment))
            // Plan row: the opted plan's details; option row and "change": another enrolment option.
            planDetailsLv.setOnClickListener(NavigationClickListener(this@OptedBenefitDetailsFragment, 1))
            optionChangeTv.setOnClickListener(BackNavigationClickListener(this@OptedBenefitDetailsFragment, 1))
            // Lives row: the dependents covered by this enrolment; and the premium deductions.
            livesCountLv.setOnClickListener(FragmentClickListener(this@OptedBenefitDetailsFragment, 0))
            // Both transaction and lives listeners get the fragment plus an int, just as the
            // navigation listeners above do.
            viewTransactionsBtn.setOnClickListener(FragmentClickListener2(this@OptedBenefitDetailsFragment, 0))
        }
        // Observe changes in the view model's data
        binding?.run {

            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so re-registering on the next onViewCreated after a back-stack return
            // does not stack duplicates.
            viewModel.publicViewState.observe(viewLifecycleOwner, BenefitDetailsStateHandler(this@OptedBenefitDetailsFragment))
            // Both the opted and history detail streams are observed whatever the module type;
            // each binder receives the binding (the run receiver) and the fragment.
            viewModel.optedBenefitDetails.observe(viewLifecycleOwner, OptedBenefitDetailsBinder(this, this@OptedBenefitDetailsFragment))
            viewModel.historyBenefitDetails.observe(viewLifecycleOwner, HistoryBenefitDetailsBinder(this, this@OptedBenefitDetailsFragment))
            // isSubmitting is routed to a handler that is given only the fragment, not the
            // binding.
            viewModel.isSubmitting.observe(viewLifecycleOwner, OptedBenefitDetailsDismissAction(this@OptedBenefitDetailsFragment))

            // Error events go to a handler holding this fragment, which can then call
            // showErrorState or showError.
            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                OptedBenefitErrorHandler(
                    this@OptedBenefitDetailsFragment
                )
            )
        }
    }



    /**
     * Displays the error state of the fragment.
     *
     * @param e The API error that occurred.
     * @param errorMessage The error message.
     * @param title The title of the error.
     */
    fun showErrorState(e: ApiError, errorMessage: String?, title: String?) {
        // When binding is null, for example after the view is destroyed, the call does nothing.
        binding?.run {
            // The Group toggles every view it references at once, so the error screen replaces the
            // details area.
            errorComposeView.isVisible = true
            optedDetailsGroup.isVisible = false
            // setContent replaces any earlier composition, so a later error overwrites the
            // previous error screen; the retry callback keeps the ApiError that caused it.
            errorComposeView.setContent {
                ErrorScreen(
                    title = title,
                    error = errorMessage,
                    retryAction = ErrorRetryCallback(e)
                )
            }
        }
    }

    companion object {
        const val defaultValue = 0

        /**
         * JvmStatic exposes this as a static method to Java callers as well as through the
         * companion.
         */
        @JvmStatic
        fun showError(fragment: OptedBenefitDetailsFragment, message: String?) {
            // requireContext throws IllegalStateException if the fragment is not attached; the
            // dialog is given an EmptyDialogListener, and a null message is passed through
            // unchanged.
            ErrorDialog(
                fragment.requireContext(),
                title = R.string.error,
                cancelText = R.string.close,
                icon = R.drawable.ic_red_cross,
                listener = EmptyDialogListener(),

                message = message
            ).show()
        }
    }
}
