/*
 * Observer that sets the phone field error on the sign-in fragment to the invalid-number string;
 * the safe calls skip the update when the binding or a view is null.
 */
package app.auth.phone

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment

class InvalidPhoneErrorObserver(private val fragment: SignInSignUpWithPhoneFragment) :
    Function1<Unit, Unit> {
    override operator fun invoke(unit: Unit) {
        fragment.binding?.phoneInput?.phoneLayout?.error = fragment.getString(R.string.invalid_phone_number)
    }
}
