/*
 * Back-press callback, enabled from construction, that finishes the activity hosting the
 * transaction result fragment instead of letting back navigation run.
 */
package app.banking.instantpay

import androidx.activity.OnBackPressedCallback
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionResultFragment

class TransactionResultBackCallback(
    private val fragment: TransactionResultFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
