/*
 * Reacts to a new list of enrollment options by showing the options card and the action buttons,
 * then composing the list without the enrollment the nurse already holds. A null or empty list
 * changes nothing, so earlier content and visibility stay as they were.
 */
package app.banking.benefits

import android.view.View
import app.databinding.ChangeEnrollmentOptionBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

class EnrollmentOptionsObserver(
    private val environmentBinding: ChangeEnrollmentOptionBinding,
    private val chageEnrollFragment: ChangeEnrollmentOptionFragment
) : (List<EnrollmentOption>?) -> Unit {

    override fun invoke(environment: List<EnrollmentOption>?) {
        if (environment != null && !environment.isEmpty()) {
            // The list is copied so that removeIf can run without changing the observed list. If
            // every entry matches the current enrollment, the card is still shown, but empty.
            val options = environment.toMutableList()

            val fragment = this.chageEnrollFragment
            // The option the nurse is enrolled in now is not offered again.
            options.removeIf {
                    fragment.optedBenefitDetails.enrolmentId == it.enrolmentId
            }

            val outerBinding = this.environmentBinding
            outerBinding.optionsCv.visibility = View.VISIBLE
            outerBinding.actionBtnLv.visibility = View.VISIBLE
            // The card's content is built with Compose from the filtered copy.
            outerBinding.optionsCv.setContent {
                EnrollmentOptionsContent(fragment, options).Content()
            }
        }
    }
}
