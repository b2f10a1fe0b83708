/*
 * Handles back presses on the set-up-password screen by popping the back stack down to the
 * add-email destination, which is kept because inclusive is false; the callback starts enabled.
 */
package app.auth.changepassword

import androidx.navigation.fragment.findNavController
import androidx.activity.OnBackPressedCallback
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class SetUpPasswordBackCallback(private val fragment: SetUpPasswordFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack(R.id.addEmailAddressFragment, false)
    }
}
