package app.auth.changepassword

import androidx.navigation.fragment.findNavController
import c.x_2
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class SetUpPasswordBackCallback(private val fragment: SetUpPasswordFragment) :
    x_2(true) {

    /**
     * Replaces default back handling with a call passing the addEmailAddressFragment id and false.
     */
    override fun handleOnBackPressed() {
        fragment.findNavController().q(R.id.addEmailAddressFragment, false)
    }
}
