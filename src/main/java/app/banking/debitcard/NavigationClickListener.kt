/*
 * Click handlers for three screens. One switches the card details between full and short and
 * redraws them, one opens the phone sign-in web link, and one asks the address fragment for the
 * current location.
 */
package app.banking.debitcard

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import com.pelnora.melvovan.utils.Constants

class NavigationClickListener(private val fragment: MelvovanBankDebitCardFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // The flag must flip before refreshDetails runs, because the refresh reads it; each
            // click switches between full and short details.
            viewModel.showFullDetails = !viewModel.showFullDetails
            refreshDetails()
        }
    }

}

class PhoneSignInWebLinkClickListener(private val fragment: SignInSignUpWithPhoneFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent(fragment.context, WebViewActivity::class.java)
                .putExtra("url", Constants.WebLinks.PHONE_SIGN_IN_PAGE_LINK)
        )
    }

}

class LocateAddressClickListener(private val fragment: LocateAddressFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // All location work is left to the fragment.
        fragment.fetchCurrentLocation()
    }

}
