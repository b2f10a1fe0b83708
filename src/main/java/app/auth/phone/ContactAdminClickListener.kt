/*
 * Click handler that navigates from the phone sign-in fragment to the contact-admin screen through
 * NavigationHelper, using that fragment's own NavController.
 */
package app.auth.phone

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment

class ContactAdminClickListener(
    val fragment: SignInSignUpWithPhoneFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        NavigationHelper.navigateToAction(
            R.id.actionToContactAdminFragment,
            fragment.findNavController()
        )
    }
}
