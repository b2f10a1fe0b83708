/*
 * Turns the submit button on or off from an observed flag. A null flag throws at the non-null
 * assertion.
 */
package app.banking.benefits

import app.databinding.ChangeEnrollmentOptionBinding

class EnableViewOnChange(
    val view: ChangeEnrollmentOptionBinding
) : (Boolean?) -> Unit {
        override fun invoke(enabled: Boolean?) {
            view.submitButton.isEnabled = enabled!!
        }
    }
