/*
 * Fills the benefits label from an eligible-benefits count. A positive count becomes a pluralized
 * phrase inside a template string, while zero or a negative count falls back to a generic message.
 */
package app.banking.home

import app.databinding.BankHomeBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.BankHomeFragment

class BenefitsCountBinder(
    val binding: BankHomeBinding,
    val fragment: BankHomeFragment
) : (Int) -> Unit {

    override fun invoke(eligibleBenefitsCount: Int) {
        binding.benefitsTv.text = if (eligibleBenefitsCount > 0) {
            // The count is passed twice, once to pick the plural form and once as its format
            // argument, e.g. 3 picks the plural quantity form filled with 3.
            fragment.getString(
                R.string.eligible_benefits_count,
                fragment.resources.getQuantityString(
                    R.plurals.benefit_count,
                    eligibleBenefitsCount,
                    eligibleBenefitsCount
                )
            )
        } else {
            fragment.getString(R.string.we_provide_benefits_for_you)
        }
    }
}
