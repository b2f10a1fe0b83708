/*
 * Reflects the screen state in the activity's views. Idle stops and hides the shimmer placeholder;
 * loading hides the error view, the empty group and the list, then shows and starts the shimmer;
 * null changes nothing.
 */
package ui.callbacks

import android.view.View
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity

class JobRequestStateHandler(
    private val activity: JobRequestActivity
) : (JobRequestViewModel.ScreenState?) -> Unit {
    override fun invoke(screenState: JobRequestViewModel.ScreenState?) {
        when (screenState) {
            // Idle does not show the list or empty group again; in these files only
            // JobRequestListHandler sets them visible.
            JobRequestViewModel.ScreenState.IdleState -> {
                val binding = activity.binding
                val layout = binding.shimmerLayout
                layout.stopShimmer()
                layout.visibility = View.GONE
            }
            JobRequestViewModel.ScreenState.LoadingState -> {
                val binding = activity.binding
                val composeView = binding.errorComposeView
                composeView.let {
                    // detailsLayout is restored only when the error view was visible.
                    if (it.getVisibility() == View.VISIBLE) {
                        it.setVisibility(View.GONE)
                        binding.detailsLayout.setVisibility(View.VISIBLE)
                    }
                }
                binding.noNotificationsFoundGrp.visibility = View.GONE
                binding.jobRequestRv.visibility = View.GONE
                val layout = binding.shimmerLayout
                layout.visibility = View.VISIBLE
                layout.startShimmer()
            }
            else -> {
            }
        }
    }
}
