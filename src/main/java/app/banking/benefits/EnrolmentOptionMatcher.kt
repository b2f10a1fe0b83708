/*
 * Returns true for an enrolment option whose id equals the enrolmentId of the fragment's
 * benefitDetails navigation argument.
 */
package app.banking.benefits

import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

class EnrolmentOptionMatcher(
    private val fragment: ChangeEnrollmentOptionFragment
) : Function1<EnrolmentOption, Boolean> {
    override fun invoke(option: EnrolmentOption): Boolean {
        return option.id == fragment.args.benefitDetails.enrolmentId
    }
}
