/*
 * Handles a pull-to-refresh for one of two screens, picked by which. For the paid time off screen
 * it starts the balance and history loads of the PtoViewModel in parallel on IO, each with its own
 * state field and error event, and hides the spinner at once; the view model's state fields then
 * show progress. For any other value it hides the spinner and the agency list and asks the
 * fragment's view model to reload its notifications.
 */
package app.pto

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import com.pelnora.melvovan.ui.main.account.paid_time_off.PaidTimeOffActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import melvovan.api.ApiResult
import app.databinding.PaidTimeOffBinding
import app.databinding.ShiftRequestAgencyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// which: 0 = paid time off screen (context = activity, params = binding),
// anything else = agency shift requests (context = binding, params = fragment)
class RefreshListener(private val which:Int, private val context:Any, private val params:Any?):SwipeRefreshLayout.OnRefreshListener{
    /**
     * The casts throw ClassCastException if context and params do not match the screen chosen by
     * which.
     */
    override fun onRefresh() {
        when(which){
            0 -> {
                val binding = params as PaidTimeOffBinding
                val viewModel = (context as PaidTimeOffActivity).viewModel
                viewModel.value.run{
                    // These are the same steps as loadBalance and loadHistory in PtoViewModel,
                    // launched here side by side so neither waits for the other.
                    viewModelScope.launch(Dispatchers.IO) {
                        cancelState.postValue(PtoViewModel.ViewState.Loading)
                        val it=repository.getPtoBalance()
                        cancelState.postValue(PtoViewModel.ViewState.Idle)
                        when (it){
                            is ApiResult.Error -> balanceError.postValue(it.exception)
                            is ApiResult.Success -> balance.postValue(it.data)
                        }
                    }
                    viewModelScope.launch (Dispatchers.IO) {
                        detailsState.postValue(PtoViewModel.ViewState.Loading)
                        val it=repository.getPtoHistory(year.year.toString())
                        detailsState.postValue(PtoViewModel.ViewState.Idle)
                        when (it){
                            is ApiResult.Error -> historyError.postValue(it.exception)
                            is ApiResult.Success -> history.postValue(it.data)
                        }
                    }
                }
                // Runs before the loads finish, since launch returns at once.
                binding.swipeRefresh.isRefreshing = false
            }
            else -> {
                val binding = context as ShiftRequestAgencyBinding
                binding.swipeRefresh.isRefreshing = false
                binding.shiftRequestRv.visibility = View.GONE
                (params as ShiftRequestAgencyFragment)
                        .viewModel.loadNotifications(true)
            }
        }
    }
}
