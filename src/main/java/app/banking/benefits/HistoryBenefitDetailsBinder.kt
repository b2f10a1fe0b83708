/*
 * Fills the opted benefit details screen from a HistoryBenefitDetails value, then shows the
 * details group and hides the status text. Amounts and shares go through toString and
 * trimTrailingZeroDecimal before they are put into string resources. Both plan dates use the same
 * reformatTimestamp pattern pair and flag, so they display alike.
 */
package app.banking.benefits

import android.view.View
import app.databinding.OptedBenefitDetailsBinding
import app.network.error.reformatTimestamp
import app.network.error.trimTrailingZeroDecimal
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment

class HistoryBenefitDetailsBinder(
    private val binding: OptedBenefitDetailsBinding,
    val fragment: OptedBenefitDetailsFragment
) : (HistoryBenefitDetails?) -> Unit {
        override fun invoke(it: HistoryBenefitDetails?) {
            // A null value changes nothing, so whatever the screen showed before stays in place.
            if (it != null) {
                // Field writes go through the nullable fragment.binding and are skipped when it is
                // null. The visibility changes below still run on the constructor's binding.
                fragment.binding?.apply {
                    benefitName.text = it.planDetail.benefitName
                    planName.text = it.planDetail.name
                    enrolmentName.text = it.enrolmentName
                    // Each amount is turned into text with toString first, so trimming works on
                    // that text before price_placeholder wraps it.
                    enrolmentPrice.text =
                        fragment.getString(R.string.price_placeholder, it.enrolmentPrice.toString().trimTrailingZeroDecimal())
                    startDate.text = it.planStartDate.reformatTimestamp("MM/dd/yyyy", "yyyy-MM-dd", false)
                    endDate.text = it.planEndDate.reformatTimestamp("MM/dd/yyyy", "yyyy-MM-dd", false)
                    maxLives.text = fragment.getString(R.string.max_live_plus, it.maxLives.toString())
                    totalPaid.text =
                        fragment.getString(
                            R.string.price_placeholder,
                            it.totalAmount.totalAmountPaid.toString().trimTrailingZeroDecimal()
                        )
                    totalDue.text =
                        fragment.getString(
                            R.string.price_placeholder,
                            it.totalAmount.totalAmountDue.toString().trimTrailingZeroDecimal()
                        )
                    employeeShare.text =
                        fragment.getString(R.string.share_percent, it.planDetail.employeeShare.toString().trimTrailingZeroDecimal())
                    facilityShare.text =
                        fragment.getString(R.string.share_percent, it.planDetail.facilityShare.toString().trimTrailingZeroDecimal())
                }
                // The group is revealed only after its fields are set, so it appears already
                // filled.
                binding.optedDetailsGroup.visibility = View.VISIBLE
                binding.statusTv.visibility = View.GONE
            }
        }
    }
