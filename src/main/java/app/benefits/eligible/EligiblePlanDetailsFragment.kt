/*
 * Builds the plan details screen by inflating its layout and checking each expected view, then
 * fills the text views from a PlanDetails read out of the fragment arguments. inflateBinding runs
 * first and yields the binding that onViewCreated reads. Prices and shares drop a trailing ".0",
 * and every count goes through a plural resource.
 */
package app.benefits.eligible

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.EligiblePlanDetailsBinding
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PlanDetails

class EligiblePlanDetailsFragment :
    BaseFragment<EligiblePlanDetailsBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): EligiblePlanDetailsBinding {
        // With attachToRoot false the root comes back detached, and the fragment attaches it as
        // its view.
        val root = layoutInflater.inflate(R.layout.fragment_eligible_plan_details, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun requireTextView(id: Int): TextView =
            ViewBindings.findChildViewById<TextView>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        val activationFromDateTv = requireTextView(R.id.activationFromDateTv)
        // The label views are looked up only so that a missing one fails here; their references
        // are not kept in the binding.
        requireTextView(R.id.activationFromTv)
        val activationTillDateTv = requireTextView(R.id.activationTillDateTv)
        requireTextView(R.id.activationTillTv)
        val deductionHrsNoTv = requireTextView(R.id.deductionHrsNoTv)
        requireTextView(R.id.deductionHrsTv)
        val descriptionDetailsTv = requireTextView(R.id.descriptionDetailsTv)
        requireTextView(R.id.descriptionTv)
        val empSharePercentTv = requireTextView(R.id.empSharePercentTv)
        requireTextView(R.id.empShareTv)
        val enrollOptionDetailTv = requireTextView(R.id.enrollOptionDetailTv)
        requireTextView(R.id.enrollOptionsTv)
        val enrollmentFromDateTv = requireTextView(R.id.enrollmentFromDateTv)
        requireTextView(R.id.enrollmentFromTv)
        val enrollmentToDateTv = requireTextView(R.id.enrollmentToDateTv)
        requireTextView(R.id.enrollmentToTv)
        val facilitySharePercentTv = requireTextView(R.id.facilitySharePercentTv)
        requireTextView(R.id.facilityShareTv)
        requireTextView(R.id.minEnrollTv)
        val minEnrollWeekTv = requireTextView(R.id.minEnrollWeekTv)
        val subscriptionAvgRateTv = requireTextView(R.id.subscriptionAvgRateTv)
        requireTextView(R.id.subscriptionAvgTv)

        // The root must be a ConstraintLayout or the cast throws. The text views are passed by
        // position, so reordering them would put text into the wrong views.
        return EligiblePlanDetailsBinding(
            root as ConstraintLayout,
            activationFromDateTv,
            activationTillDateTv,
            deductionHrsNoTv,
            descriptionDetailsTv,
            empSharePercentTv,
            enrollOptionDetailTv,
            enrollmentFromDateTv,
            enrollmentToDateTv,
            facilitySharePercentTv,
            minEnrollWeekTv,
            subscriptionAvgRateTv,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From Android 13 the plan comes through PlanDetailsArgs; on older versions it is read
        // directly as the "PLAN_DETAILS" parcelable.
        val planDetails: PlanDetails? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { PlanDetailsArgs.fromBundle(it) }
        } else {
            arguments?.getParcelable("PLAN_DETAILS")
        }

        // Nothing is filled when the view is already gone or no plan was passed.
        binding?.let { binding ->
            planDetails?.let {
                // Each enrolment option becomes "name : cost : lives"; a null option list leaves
                // formattedOptions null, which shows that text view empty.
                val formattedOptions = it.enrolmentOptions?.mapIndexed { index, option ->
                    buildString {
                        append(option.name)
                        append(" : ")
                        // The price string loses a trailing ".0", so 25.0 renders as "25" while
                        // 25.5 stays "25.5".
                        append(getString(
                            R.string.opted_plan_cost_per_month,
                            option.price.toString().let { price ->
                                if (price.endsWith(".0")) price.dropLast(2) else price
                            }
                        ))
                        append(" : ")
                        // The count is passed twice: once to pick the plural form and once as the
                        // format argument.
                        append(requireContext().resources.getQuantityString(
                            R.plurals.lives_count,
                            option.maxLives, option.maxLives
                        ))
                        // A newline follows every line but the last, so joining with an empty
                        // separator gives, for two options, "A : .. : ..\nB : .. : ..".
                        if (index < (it.enrolmentOptions.size - 1)) {
                            append("\n")
                        }
                    }
                }?.joinToString(separator = "")

                binding.run {
                    descriptionDetailsTv.text = it.description

                    // formatDate is a PlanDetails method, and the same conversion is applied to
                    // all four date fields.
                    val activationFrom =  it.formatDate(it.activationFrom)
                    activationFromDateTv.text = activationFrom

                    val activationTill = it.formatDate(it.activationTill)
                    activationTillDateTv.text = activationTill

                    val enrollFrom = it.formatDate(it.enrolmentStartDate)
                    enrollmentFromDateTv.text = enrollFrom

                    val enrollTill = it.formatDate(it.enrolmentEndDate)
                    enrollmentToDateTv.text = enrollTill

                    // The week count is converted to Int for both the plural choice and the number
                    // shown.
                    val minEnrollText =
                        resources.getQuantityString(
                            R.plurals.weeks_count,
                            it.minEligibilityEnrolment.toInt(),
                            it.minEligibilityEnrolment.toInt(),
                        )
                    minEnrollWeekTv.text = minEnrollText

                    val hours = resources.getQuantityString(
                        R.plurals.hours_count,
                        it.subscriptionMaintenanceAvgHours.toInt(),
                        it.subscriptionMaintenanceAvgHours.toInt(),
                    )

                    val days = resources.getQuantityString(
                        R.plurals.days_count,
                        it.subscriptionMaintenanceAvgDays.toInt(),
                        it.subscriptionMaintenanceAvgDays.toInt(),
                    )

                    // Hours and days are formatted separately with their own plurals, then
                    // combined into one subscription average string.
                    subscriptionAvgRateTv.text = getString(R.string.subscription_avg, hours, days)

                    val hoursText = resources.getQuantityString(
                        R.plurals.hours_count,
                        it.deductionHours.toInt(),
                        it.deductionHours.toInt(),
                    )

                    deductionHrsNoTv.text = hoursText

                    enrollOptionDetailTv.text = formattedOptions

                    // Shares get the same trimming as prices: 40.0 gives "40", which share_percent
                    // then formats.
                    val employeeShare = it.employeeShare.toString().let { share ->
                        if (share.endsWith(".0")) share.dropLast(2) else share
                    }
                    empSharePercentTv.text = getString(R.string.share_percent, employeeShare)

                    val facilityShare = it.facilityShare.toString().let { share ->
                        if (share.endsWith(".0")) share.dropLast(2) else share
                    }
                    facilitySharePercentTv.text = getString(R.string.share_percent, facilityShare)
                }
            }
        }
    }
}
