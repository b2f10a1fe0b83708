/*
 * Turns a click into one of two fragment actions picked by an integer code: 0 submits the physical
 * debit card request, and any other value declines the selected shift requests. The fragment
 * passed in must match the code, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package app.banking

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.request_physical_debit_card.PhysicalDebitCardFragment
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ActionClickListener(private val fragment: BaseFragment<*>, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> (fragment as PhysicalDebitCardFragment).run {
                val addressViewModel = viewModel
                // The task runs on Dispatchers.IO inside the view model's scope, so it runs off
                // the main thread and is cancelled along with the view model.
                addressViewModel.viewModelScope.launch(Dispatchers.IO, block = SubmitCardRequestTask(addressViewModel, null))
            }
            else -> (fragment as ShiftRequestsFragment).run {
                updateRequestStatus("decline")
            }
        }
    }
}

/** The decline button: declining the selected requests asks for confirmation first. */
private fun ShiftRequestsFragment.updateRequestStatus(type: String) = performAction(type)
