/*
 * Switches between the schedule list and the shimmer placeholder based on a loading flag: true
 * hides the list and starts the shimmer, false shows the list and stops and hides the shimmer.
 */
package app.myschedule

import android.view.View
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity

class LoadingVisibilityToggle(
    private val activity: MyScheduleActivity
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) {
            with(activity.binding) {
                myScheduleRv.visibility = View.GONE
                shimmerViewContainer.visibility = View.VISIBLE
                shimmerViewContainer.startShimmer()
            }
        } else {
            with(activity.binding) {
                myScheduleRv.visibility = View.VISIBLE
                // The shimmer is stopped before it is hidden, mirroring the true branch, which
                // shows it before starting it.
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.visibility = View.GONE
            }
        }
    }
}
