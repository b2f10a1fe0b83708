/*
 * Shows the already-exists message as the error on the email field; it is invoked with Unit, so no
 * error details are passed.
 */
package app.profilesetup

import com.pelnora.melvovan.ui.user_profile_setup.AddEmailAddressFragment
import app.databinding.EmailFormBinding
import com.melvovan.nurseapp.R

class EmailExistsErrorHandler(
    private val binding: EmailFormBinding,
    private val fragment: AddEmailAddressFragment
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        binding.emailLayout.error = fragment.getString(R.string.email_already_exists)
    }
}
