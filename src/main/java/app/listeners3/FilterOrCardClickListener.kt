/*
 * Routes a click on one of two screens. On the history screen it launches the filter activity with
 * a contract model that holds the ach_module tag and the view model's current status and date
 * bounds. On the debit card screen it shows a confirmation dialog before terminating a card and
 * hands the user's answer to UnlockConfirmDialogListener.
 */
package app.listeners3

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import com.pelnora.melvovan.data.model.ACHFilterContractModel
import app.ui.base.BaseFragment
import app.banking.debitcard.UnlockConfirmDialogListener
import app.dialogs.ErrorDialog

/**
 * OPEN_FILTERS expects a TransactionsHistoryFragment; any other page expects an
 * MelvovanBankDebitCardFragment.
 */
class FilterOrCardClickListener(private val fragment: BaseFragment<*>, private val page: Int) :
    View.OnClickListener {

    private companion object {
        private const val OPEN_FILTERS = 0
    }

    override fun onClick(view: View?) {
        when (page) {
            OPEN_FILTERS -> {
                (fragment as TransactionsHistoryFragment).run {
                    // These arguments are positional, so their order must match the model's
                    // constructor: module type, status, start date, end date, as named in
                    // FilterApplyClickListener.
                    filterLauncher.launch(
                        ACHFilterContractModel(
                            "ach_module",
                            viewModel().statusFilter,
                            viewModel().startDate,
                            viewModel().endDate
                        )
                    )
                }
            }

            else -> {
                (fragment as MelvovanBankDebitCardFragment).run {
                    // Without a loaded card the click does nothing and no dialog appears.
                    if (viewModel().cardLive.value != null) {
                        ErrorDialog(
                            requireContext(),
                            R.string.want_to_terminate_card,
                            R.string.want_to_terminate_card_msg,
                            R.string.yes,
                            R.string.cancel,
                            R.drawable.ic_question,
                            UnlockConfirmDialogListener(this)
                        ).show()
                    }
                }
            }
        }
    }
}
