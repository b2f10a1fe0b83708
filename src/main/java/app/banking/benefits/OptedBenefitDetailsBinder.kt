/*
 * Fills the opted-benefit details screen from an OptedBenefitDetails value. All text and most
 * visibility go through the fragment's own binding, which may be null. The constructor's binding
 * only reveals the details group at the end, and that happens whenever details is non-null. The
 * employee status chooses both the status label styling and which of the share or pay-full-amount
 * views is visible. The plan end date gives the number of days left, and that number drives an
 * upgrade suggestion.
 */
package app.banking.benefits

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.OptedBenefitDetailsBinding
import app.network.error.reformatTimestamp
import app.network.error.setTintColor
import app.network.error.trimTrailingZeroDecimal
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import java.util.Calendar

class OptedBenefitDetailsBinder(
    private val binding: OptedBenefitDetailsBinding,
    private val fragment: OptedBenefitDetailsFragment
) : (OptedBenefitDetails?) -> Unit {

    override fun invoke(details: OptedBenefitDetails?) {
        if (details != null) {
            val fragmentBinding = fragment.binding
            if (fragmentBinding != null) {
                fragmentBinding.benefitNameTv.text = details.benefitName
                fragmentBinding.planNameTv.text = details.planName

                val employeeStatus = details.employeeStatus
                // The share layout shows only for ON_TRACK and the pay-full-amount text only for
                // LAGGING. Any other status hides both.
                fragmentBinding.shareLv.visibility =
                    if (details.employeeStatus == "ON_TRACK") View.VISIBLE else View.GONE
                fragmentBinding.payFullAmountTv.visibility =
                    if (details.employeeStatus == "LAGGING") View.VISIBLE else View.GONE

                val statusTv = fragmentBinding.employeeStatusTv
                // A status other than ON_TRACK or LAGGING leaves the label's text, tint and color
                // exactly as they were set before.
                if (employeeStatus == "ON_TRACK") {
                    statusTv.text = "On Track"
                    setTintColor(R.color.colorSeaGreen, statusTv)
                    val context = fragment.requireContext()
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
                } else if (employeeStatus == "LAGGING") {
                    statusTv.text = "Lagging"
                    setTintColor(R.color.colorLightYellow, statusTv)
                    val context = fragment.requireContext()
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.colorBrown))
                }

                fragmentBinding.enrolmentNameTv.text = details.enrolmentName
                // enrolmentPrice is passed as it is, while the paid and due totals below are
                // turned into strings first. All three then go through trimTrailingZeroDecimal.
                fragmentBinding.priceTv.text = fragment.getString(
                    R.string.price_placeholder,
                    trimTrailingZeroDecimal(details.enrolmentPrice)
                )

                // The start and end dates go through the same reformatTimestamp call with the same
                // patterns, so both appear in one format.
                fragmentBinding.planStartDateTv.text =
                    reformatTimestamp(details.planStartDate, "MM/dd/yyyy", "yyyy-MM-dd", false)
                fragmentBinding.planEndDateTv.text =
                    reformatTimestamp(details.planEndDate, "MM/dd/yyyy", "yyyy-MM-dd", false)

                // Lives are hidden when the only enrolled relation is the employee
                fragmentBinding.livesTv.visibility =
                    if (details.enrolmentRelations.size == 1 && details.enrolmentRelations[0] == "SELF") {
                        // For example, ["SELF"] hides the lives text, while ["SELF", "SPOUSE"]
                        // shows it. An empty list also shows it.
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                fragmentBinding.maxLivesTv.text = fragment.getString(
                    R.string.max_live_plus,
                    details.maxLivesCount.toString()
                )

                fragmentBinding.paidTv.text = fragment.getString(
                    R.string.price_placeholder,
                    trimTrailingZeroDecimal(details.totalAmount.totalAmountPaid.toString())
                )
                fragmentBinding.dueTv.text = fragment.getString(
                    R.string.price_placeholder,
                    trimTrailingZeroDecimal(details.totalAmount.totalAmountDue.toString())
                )

                fragmentBinding.employeeShareTv.text = fragment.getString(
                    R.string.share_percent,
                    trimTrailingZeroDecimal(details.employeeShare.toString())
                )
                fragmentBinding.facilityShareTv.text = fragment.getString(
                    R.string.share_percent,
                    trimTrailingZeroDecimal(details.facilityShare.toString())
                )

                // Whole days left until the plan ends
                var days: Int? = null
                // The end date is parsed with the fragment's simpleDateFormat, not with the
                // patterns used for display above.
                val date = fragment.simpleDateFormat.parse(details.planEndDate)
                if (date != null) {
                    val calendar = Calendar.getInstance()
                    val now = Calendar.getInstance()
                    calendar.time = date
                    // 86,400,000 ms is one day, and Long division truncates toward zero. An end
                    // date 36 hours ahead gives 1, and one that passed 12 hours ago gives 0.
                    days = ((calendar.timeInMillis - now.timeInMillis) / 86400000).toInt()
                }

                if (days != null) {
                    val upgradeSuggestionTv = fragmentBinding.upgradeSuggestionTv
                    // A plan with 30 days left shows the suggestion, while one with 31 hides it.
                    // Plans that have already ended give zero or negative days and also show it.
                    upgradeSuggestionTv.visibility = if (days < 31) View.VISIBLE else View.GONE
                    upgradeSuggestionTv.text = fragment.getString(R.string.plan_upgrade_suggestion, days)
                }
            }
            // This runs even when fragment.binding is null, so the group can be revealed while no
            // fields were filled.
            binding.optedDetailsGroup.visibility = View.VISIBLE
        }
    }
}
