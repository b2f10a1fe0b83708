/*
 * Reacts to PaymentDetailsViewModel load states on the details screen. Loading shows and starts
 * the shimmer placeholder and marks the details as not shown; Loaded stops the shimmer and hides
 * it. It does nothing while the fragment's binding is null.
 */
package app.paymentdetails

import androidx.core.view.isVisible
import app.paymentdetails.PaymentDetailsViewModel.PaymentDetailsState
import app.paymentdetails.PaymentDetailsViewModel.PaymentDetailsState.Loaded
import app.paymentdetails.PaymentDetailsViewModel.PaymentDetailsState.Loading
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.payment_details.PaymentDetailsFragment

class PaymentStateObserver(private val fragment: PaymentDetailsFragment) :
    (PaymentDetailsState) -> Unit {

    override fun invoke(state: PaymentDetailsState) {
        when (state) {
            is Loaded -> {
                fragment.binding?.apply {
                    shimmerViewContainer.stopShimmer()
                    shimmerViewContainer.isVisible = false
                }
            }

            is Loading -> {
                fragment.binding?.apply {
                    // A new load replaces a previously shown error.
                    if (errorComposeView.isVisible) {
                        // The compose content is cleared before the view is hidden, and
                        // detailsLayout becomes visible again.
                        errorComposeView.setContent {}
                        errorComposeView.isVisible = false
                        detailsLayout.isVisible = true
                    }
                    // This runs for every Loading state, after the error branch; the binder sets
                    // it back to true when details arrive.
                    fragment.setDetailsShown(false)
                    shimmerViewContainer.isVisible = true
                    shimmerViewContainer.startShimmer()
                }
            }
        }
    }
}
