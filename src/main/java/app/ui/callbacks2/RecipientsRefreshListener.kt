/*
 * Swipe-to-refresh handler for the manage-recipients screen. It hides the recipient list and asks
 * the fragment's view model for a forced refresh.
 */
package app.ui.callbacks2

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.manage_recipients.ManageRecipientsFragment
import app.databinding.ManageRecipientsBinding

class RecipientsRefreshListener(
  val binding: Any,
  val fragment: Any
) : SwipeRefreshLayout.OnRefreshListener {

  override fun onRefresh() {
    // The binding and fragment are held as Any and cast on every refresh, so a value of the wrong
    // type throws ClassCastException.
    val binding = binding as ManageRecipientsBinding
    val fragment = fragment as ManageRecipientsFragment
    binding.swipeRefresh.isRefreshing = false
    binding.recipientsRv.visibility = View.GONE
    fragment.viewModel.refresh(true)
  }
}
