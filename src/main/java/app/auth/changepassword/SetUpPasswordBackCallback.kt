package app.auth.changepassword

import b1.l_2
import c.x_2
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class SetUpPasswordBackCallback(private val fragment: SetUpPasswordFragment) :
    x_2(true) {

    /**
     * Replaces default back handling with a call passing the addEmailAddressFragment id and false.
     */
    override fun handleOnBackPressed() {
        l_2.a(fragment).q(R.id.addEmailAddressFragment, false)
    }
}
