/*
 * Routes a click on one of two screens. On the history screen it navigates to the makePayment
 * destination through the fragment's nav controller. On the debit card screen, when a card is
 * loaded, it starts EnableCardCoroutine in the card view model's scope on the IO dispatcher.
 */
package app.listeners3

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.banking.debitcard.EnableCardCoroutine
import app.ui.navigation.NavigationHelper
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * MAKE_A_PAYMENT expects a TransactionsHistoryFragment; any other page expects an
 * MelvovanBankDebitCardFragment.
 */
class PaymentOrCardClickListener(private val fragment: BaseFragment<*>, private val page: Int) :
    View.OnClickListener {

    private companion object {
        private const val MAKE_A_PAYMENT = 0
    }

    override fun onClick(view: View?) {
        when (page) {
            MAKE_A_PAYMENT -> {
                (fragment as TransactionsHistoryFragment).run {
                    NavigationHelper.navigateToAction(R.id.makePayment,fragment.findNavController())
                }
            }

            else -> {
                (fragment as MelvovanBankDebitCardFragment).run {
                    if (viewModel().cardLive.value != null) {
                        val cardViewModel = viewModel()
                        // Launching in viewModelScope ties the work to the view model rather than
                        // to the fragment, so the work is cancelled when the view model is
                        // cleared; EnableCardCoroutine serves as the coroutine body.
                        cardViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = EnableCardCoroutine(cardViewModel)
                        )
                    }
                }
            }
        }
    }
}
