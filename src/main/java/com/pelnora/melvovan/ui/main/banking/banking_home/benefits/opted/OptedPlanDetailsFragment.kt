/*
 * Shows the details of a benefit plan the user has opted into. The plan comes either from history
 * details passed as navigation arguments or from EnrolmentViewModel. The view model factory is
 * taken from the hosting BenefitsActivity in onAttach, so viewModel can only be read after attach.
 * With no history details, onResume and pull-to-refresh ask the view model to reload by benefit
 * and plan id, and three observers registered in onViewCreated receive its view state, plan
 * details and error events. With history details, the plan is bound straight from the arguments.
 * bindPlanDetails fills the text views, and the two error methods show either an inline Compose
 * screen or a dialog.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.banking.benefits.EnrolmentViewModel
import benefits.NoOpDialogListener
import app.banking.benefits.OptedPlanDetailsFragmentArgs
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PlanDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity
import app.network.error.ErrorScreen
import app.banking.benefits.OptedPlanResultHandler
import app.banking.benefits.OptedPlanStateObserver
import app.banking.benefits.PlanDetailsObserver
import app.network.error.ApiError
import app.network.error.trimTrailingZeroDecimal
import app.databinding.FragmentOptedPlanDetailsBinding
import app.dialogs.ErrorDialog

class OptedPlanDetailsFragment : BaseFragment<FragmentOptedPlanDetailsBinding>() {

    /**
     * Set in onAttach. The viewModels lambda reads it on first access of viewModel, so touching
     * viewModel earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    val viewModel: EnrolmentViewModel by viewModels { factory }

    val args by navArgs<OptedPlanDetailsFragmentArgs>()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentOptedPlanDetailsBinding.inflate(inflater, parent, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast needs BenefitsActivity as the host; any other activity makes it throw
        // ClassCastException.
        factory = (requireActivity() as BenefitsActivity).benefitsComponent.viewModelFactory()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the screen fetches again. Null ids are sent
        // as empty strings through orEmpty.
        if (args.historyBenefitDetails == null) {
            viewModel.reloadPlanWithEnrollments(
                benefitId = args.benefitId.orEmpty(),
                planId = args.optedPlanId.orEmpty()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A plan passed from history is bound as soon as the view exists, with no request to the
        // view model.
        args.historyBenefitDetails?.let { history ->
            bindPlanDetails(history.planDetail)
        }

        binding?.apply {
            swipeRefresh.setOnRefreshListener {
                // Name and details are hidden while a refresh is under way, so old values are not
                // left on screen.
                optedPlanNameTv.visibility = View.GONE
                detailsLv.visibility = View.GONE
                if (args.historyBenefitDetails == null) {
                    viewModel.reloadPlanWithEnrollments(
                        benefitId = args.benefitId.orEmpty(),
                        planId = args.optedPlanId.orEmpty()
                    )
                } else {
                    // This branch is reached only when history details were passed. Nothing is
                    // fetched, so showShimmer(false) is what clears the refresh spinner and shows
                    // the list again before the same plan is rebound.
                    showShimmer(false)
                    optedPlanNameTv.visibility = View.VISIBLE
                    bindPlanDetails(args.historyBenefitDetails!!.planDetail)
                }
            }
        }

        binding?.apply {
            // All three observers are tied to viewLifecycleOwner, so they are removed when the
            // view is destroyed. PlanDetailsObserver also gets the binding.
            viewModel.publicViewState.observe(viewLifecycleOwner, OptedPlanStateObserver(this@OptedPlanDetailsFragment))
            viewModel.planDetails.observe(viewLifecycleOwner, PlanDetailsObserver(this, this@OptedPlanDetailsFragment))
            viewModel.errorEvent.observe(viewLifecycleOwner, OptedPlanResultHandler(this@OptedPlanDetailsFragment))
        }
    }

    fun bindPlanDetails(plan: PlanDetails) {
        binding?.apply {
            optedPlanNameTv.text = plan.name
            descriptionDetailsTv.text = plan.description
            activationFromDateTv.text = plan.formatDate(plan.activationFrom)
            activationTillDateTv.text = plan.formatDate(plan.activationTill)
            enrollmentFromDateTv.text = plan.formatDate(plan.enrolmentStartDate)
            enrollmentToDateTv.text = plan.formatDate(plan.enrolmentEndDate)
            // The same integer both selects the plural form and fills its placeholder. For
            // example, 1 picks the singular weeks_count entry in English.
            minEnrollWeekTv.text = resources.getQuantityString(
                R.plurals.weeks_count,
                plan.minEligibilityEnrolment.toInt(),
                plan.minEligibilityEnrolment.toInt()
            )

            // Two plural strings, one for hours and one for days, are passed as the two arguments
            // of the subscription_avg format.
            subscriptionAvgRateTv.text = getString(
                R.string.subscription_avg,
                resources.getQuantityString(
                    R.plurals.hours_count,
                    plan.subscriptionMaintenanceAvgHours.toInt(),
                    plan.subscriptionMaintenanceAvgHours.toInt()
                ),
                resources.getQuantityString(
                    R.plurals.days_count,
                    plan.subscriptionMaintenanceAvgDays.toInt(),
                    plan.subscriptionMaintenanceAvgDays.toInt()
                )
            )

            deductionHrsNoTv.text = getResources().getQuantityString(
                R.plurals.hours_count,
                plan.deductionHours.toInt(),
                plan.deductionHours.toInt()
            )

            // Writes one line per option as "name : monthly cost : lives". A newline is added only
            // before the next option, so two options give exactly one "\n". Null options give an
            // empty text.
            enrollOptionDetailTv.text = buildString {
                plan.enrolmentOptions?.forEachIndexed { index, item ->
                    append("${item.name} : ")
                    append(getString(R.string.opted_plan_cost_per_month, "${item.price}".trimTrailingZeroDecimal()))
                    append(" : ")
                    append(
                        requireContext().resources.getQuantityString(
                            R.plurals.lives_count,
                            item.maxLives,
                            item.maxLives
                        )
                    )
                    if (index < plan.enrolmentOptions.size - 1) {
                        append("\n")
                    }
                }
            }

            // The employee share and the facility share below use the same share_percent format,
            // each built from the number's string form.
            empSharePercentTv.text = getString(
                R.string.share_percent,
                "${plan.employeeShare}".trimTrailingZeroDecimal()
            )

            facilitySharePercentTv.text = getString(
                R.string.share_percent,
                "${plan.facilityShare}".trimTrailingZeroDecimal()
            )
        }
    }

    /**
     * The Compose error screen takes the place of the plan name and details list. The ApiError is
     * handed to the action listener so its action can respond to that error.
     */
    fun showErrorState(e: ApiError, title: String?, desc: String?) {
        binding?.apply {
            errorComposeView.apply {
                visibility = View.VISIBLE
                optedPlanNameTv.visibility = View.GONE
                detailsLv.visibility = View.GONE
                setContent {
                    ErrorScreen(
                        description = desc,
                        title = title,
                        actionListener = ErrorActionListener(e)
                    )
                }
            }
        }
    }

    /**
     * The dialog uses NoOpDialogListener, so the close button triggers no callback here.
     */
    fun showErrorDialog(errorMessage: String) {
        ErrorDialog(
            context = requireContext(),
            titleResId = R.string.error,
            positiveButtonResId = R.string.close,
            positiveButtonDrawableResId = R.drawable.ic_red_cross,
            listener = NoOpDialogListener(),
            message = errorMessage
        ).show()
    }

    /**
     * Passing true swaps the list for an animated placeholder. Passing false also ends the
     * swipe-refresh spinner, which is why the history refresh path calls it.
     */
    private fun showShimmer(shouldShow: Boolean) {
        binding?.apply {
            if (shouldShow) {
                shimmerViewContainer.visibility = View.VISIBLE
                detailsLv.visibility = View.GONE
                shimmerViewContainer.startShimmer()
            } else {
                swipeRefresh.isRefreshing = false
                shimmerViewContainer.visibility = View.GONE
                detailsLv.visibility = View.VISIBLE
                shimmerViewContainer.stopShimmer()
            }
        }
    }

    private fun showLoadingShimmer() {
        binding?.apply {
            // The full-screen shimmer is skipped during a pull-to-refresh, so two loading
            // indicators never show at the same time.
            if (swipeRefresh.isRefreshing.not()) {
                showShimmer(true)
                optedPlanNameTv.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
