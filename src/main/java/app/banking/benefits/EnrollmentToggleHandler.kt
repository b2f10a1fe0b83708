/*
 * Writes each enrolment toggle change straight into the fragment view model's userStatus value.
 */
package app.banking.benefits

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

class EnrollmentToggleHandler(private val fragment: ChangeEnrollmentOptionFragment) : (Boolean) -> Unit {
    override fun invoke(isEnrollmentToggleOn: Boolean) {
        fragment.viewModel.userStatus.value = isEnrollmentToggleOn
    }
}
