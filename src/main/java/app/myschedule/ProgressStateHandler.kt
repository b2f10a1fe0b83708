/*
 * Mirrors the view model's UI state onto the activity's progress dialog. Idle dismisses the
 * dialog, and Loading shows it after swapping a visible error view back to the details layout. A
 * null state or any other state is ignored.
 */
package app.myschedule

import android.view.View
import app.databinding.MyScheduleBinding
import app.myschedule.MyScheduleViewModel.UiState
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity

internal class ProgressStateHandler(
    private val activity: MyScheduleActivity,
    private val binding: MyScheduleBinding
) : (UiState?) -> Unit {
    constructor(binding: MyScheduleBinding, activity: MyScheduleActivity) : this(activity, binding)

    override fun invoke(state: UiState?) {
        if (state is UiState.Idle) {
            val progressDialog = activity.progressDialog
            progressDialog.dismiss()
        } else if (state is UiState.Loading) {
            val errorComposeView = binding.errorComposeView
            // The two views are swapped only when the error view is showing, so a new load clears
            // an earlier error screen.
            if (errorComposeView.visibility == View.VISIBLE) {
                binding.errorComposeView.visibility = View.GONE
                binding.detailsLayout.visibility = View.VISIBLE
            }
            val progressDialog = activity.progressDialog
            progressDialog.show()
        }
    }
}
