/*
 * Applies a transaction-toggle outcome. The Boolean sets the primary switch, and the ApiError is
 * reposted on the view model's error event.
 */
package app.ui.listeners

import app.databinding.ActivityControlCenterBinding
import app.network.error.ApiError
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity

class AllowTransactionObserver(
    private val binding: ActivityControlCenterBinding,
    private val activity: ControlCenterActivity
) : (Pair<Boolean, ApiError>) -> Unit {

    override fun invoke(pair: Pair<Boolean, ApiError>) {
        binding.primarySwitch.isChecked = pair.first
        activity.viewModel.errorEvent.postValue(pair.second)
    }
}
