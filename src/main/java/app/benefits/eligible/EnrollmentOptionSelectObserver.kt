/*
 * Navigates to the congratulation destination once an enrolment option selection returns. Price
 * and name come from the fragment's current enrolmentOption. moduleType, planId and planName come
 * from the fragment's navigation args, and optedPlanId comes from the response.
 */
package app.benefits.eligible

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.SelectEnrollmentOptionResponse
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment

class EnrollmentOptionSelectObserver(
    private val fragment: EnrollmentOptionsFragment,
) : (SelectEnrollmentOptionResponse?) -> Unit {
    /**
     * Each call builds a new action from the fragment's state at that moment, so the option used
     * is whichever is selected when the response arrives.
     */
    override fun invoke(response: SelectEnrollmentOptionResponse?) {
        // Navigation happens only when the fragment has a selected option. A null response still
        // navigates, with optedPlanId set to null.
        fragment.enrolmentOption?.let { option ->
                val action = ActionToEnrollmentOptionCongratulationFragment(
                    moduleType = fragment.args.moduleType,
                    price = option.formattedPrice,
                    optionName = option.name,
                    enrolmentOption = fragment.enrolmentOption,
                    planId = fragment.args.planId,
                    planName = fragment.args.planName,
                    optedPlanId = response?.planOptedId,
                )
                navigateIfPresent(fragment.findNavController(), action)
        }
    }
}
