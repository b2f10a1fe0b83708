/*
 * Turns a (message, success) pair into navigation to the result screen, going through
 * navigateIfPresent with the fragment's NavController.
 */
package app.banking.instantpay

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.InstantPayHomeFragment

// Opens the transaction result screen for a (message, success) pair
class InstantPayMessageHandler(
    private val fragment: InstantPayHomeFragment
) : (Pair<String, Boolean>) -> Unit {

    override fun invoke(result: Pair<String, Boolean>) {
        // The pair's second value becomes result and its first becomes message.
        navigateIfPresent(
            fragment.findNavController(),
            ActionToTransactionResultFragment(
                result = result.second,
                message = result.first
            )
        )
    }
}
