package timeoff

import app.pto.PtoViewModel
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity

/**
 * Handles state changes for the submit action (Idle / Loading).
 * Disables inputs during loading and switches the view animator.
 */
class SubmitStateHandler(private val activity: ApplyTimeOffActivity) : (PtoViewModel.ViewState?) -> Unit {
    override fun invoke(state: PtoViewModel.ViewState?) {
        val binding = activity.binding
        val isLoading = state is PtoViewModel.ViewState.Loading

        binding.run {
            firstInputLayout.isEnabled = !isLoading
            thirdInputLayout.isEnabled = !isLoading
            // A null state or any other state leaves the flipper unchanged, and the inputs are
            // enabled. Child 0 is shown when idle, child 1 while loading.
            when {
                state is PtoViewModel.ViewState.Idle -> viewFlipper.displayedChild = 0
                isLoading -> viewFlipper.displayedChild = 1
            }
        }
    }
}
