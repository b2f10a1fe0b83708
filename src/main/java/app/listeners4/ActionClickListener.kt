package app.listeners4

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.WebViewActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment
import com.pelnora.melvovan.utils.Constants

/**
 * Generic listener used by multiple screens for button actions.
 *
 * @property ref Fragment the action runs on, chosen by `mode`.
 * @property mode Integer code indicating the action to perform.
 */
class ActionClickListener(
    private val ref: BaseFragment<*>,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Each mode needs ref to be a specific fragment type. A mismatched mode and fragment throws
     * ClassCastException on click.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Navigate up from EditMissedPunchesFragment
                val fragment = ref as EditMissedPunchesFragment
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // Manage recipients from TransactionsHistoryFragment
                val fragment = ref as TransactionsHistoryFragment
                NavigationHelper.navigateToAction(
                    R.id.openManageRecipients,
                    fragment.findNavController()
                )
            }
            2 -> {
                // Toggle card expansion in MelvovanBankDebitCardFragment
                val fragment = ref as MelvovanBankDebitCardFragment
                // The flag is flipped before updateCommonCardViewUI runs so the redraw reads the
                // new expanded state.
                fragment.viewModel.isCardExpanded = !fragment.viewModel.isCardExpanded
                fragment.updateCommonCardViewUI()
            }
            else -> {
                // Open the URL in a web view from SignInSignUpWithPhoneFragment
                val fragment = ref as SignInSignUpWithPhoneFragment
                // Every mode other than 0, 1 and 2, negatives included, opens
                // Constants.Urls.termsUrl in WebViewActivity under the "url" extra.
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        WebViewActivity::class.java
                    ).putExtra("url", Constants.Urls.termsUrl)
                )
            }
        }
    }
}
