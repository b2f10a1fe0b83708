/*
 * Unit callback that navigates from the password-setup screen with AddAddressActionArgs(null),
 * going through navigateIfPresent rather than navigating directly.
 */
package app.auth.changepassword

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class PasswordSetupCompleteHandler(
    private val fragment: SetUpPasswordFragment
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        fragment.findNavController().navigateIfPresent(
            AddAddressActionArgs(null)
        )
    }
}
