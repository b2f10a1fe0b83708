/*
 * Click handlers that start other screens. One opens a fixed privacy page in WebViewActivity
 * through the "url" extra. The other opens the PIN screen in a mode chosen from the loaded card.
 */
package app.banking.debitcard

import android.content.Intent
import android.view.View
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.main.banking.forgot_pin.ForgotPinActivity
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment

class FragmentClickListener(private val fragment: SignInFragment) :
    View.OnClickListener {

    /** The form with the kind number the sign-in screen passes; this listener has one kind. */
    constructor(fragment: SignInFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : this(fragment)

    override fun onClick(v: View?) {
        // The fragment must be attached for startActivity to work.
        fragment.startActivity(
            Intent(fragment.context, WebViewActivity::class.java)
                .putExtra("url", "https://synapsefi.com/privacy")
        )
    }

}

class ChangePinClickListener(private val fragment: MelvovanBankDebitCardFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // No card loaded means no screen starts. pinEnabled true sends module_type
            // "change_debit_card_pin", and false sends "set_debit_card_pin".
            val card = viewModel.cardLive.value
            if (card != null)
                startActivity(
                    Intent(fragment.requireContext(), ForgotPinActivity::class.java).putExtra(
                        "module_type", if (card.pinEnabled) "change_debit_card_pin"
                        else "set_debit_card_pin"
                    )
                )
        }
    }

}
