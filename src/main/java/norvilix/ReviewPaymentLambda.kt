/*
 * Callback that navigates from the review-payment screen to the PaymentInitiatedAction destination
 * once a payment arrives, using navigateIfPresent on the fragment's NavController.
 */
package norvilix

import com.pelnora.melvovan.data.model.NorviLix
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.make_payment.ReviewPaymentBottomSheetFragment
import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController

class ReviewPaymentLambda(val fragment: ReviewPaymentBottomSheetFragment) :
    (NorviLix) -> Unit {
    /**
     * Forwards the received payment unchanged as the norviLix argument of the next destination.
     */
    override fun invoke(payment: NorviLix) {

        // findNavController throws if the fragment has no NavController when the callback runs.
        fragment.findNavController()
            .navigateIfPresent(
                PaymentInitiatedAction(
                    norviLix = payment
                )
            )
    }
}
