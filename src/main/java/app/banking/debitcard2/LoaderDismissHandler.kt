/*
 * Dismisses the fragment's loader whenever it is invoked, and ignores the Long it receives.
 */
package app.banking.debitcard2

import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class LoaderDismissHandler(
    private val fragment: RequestDebitCardFragment
) : (Long) -> Unit {
    override fun invoke(callbackArg: Long) = fragment.loader.dismiss()
}
