/*
 * Swipe-to-refresh handler for the payment details screen that reloads through the fragment's view
 * model.
 */
package app.paymentdetails

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.payment_details.PaymentDetailsFragment
import app.databinding.PaymentDetailsBinding

class RefreshListener (private val binding: PaymentDetailsBinding, private val fragment:  PaymentDetailsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Stops the swipe spinner straight away, before the view model's refresh is requested.
        binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.refresh()
    }
}
