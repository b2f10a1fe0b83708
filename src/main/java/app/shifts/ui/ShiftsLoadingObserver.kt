package app.shifts.ui

import android.view.View
import androidx.transition.TransitionManager
import app.databinding.ShiftsBinding
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class ShiftsLoadingObserver(
    private val binding: ShiftsBinding,
    private val fragment: ShiftsFragment
) : (Boolean) -> Unit {

    /**
     * The banner is animated in only when it is GONE, so repeated true values do not restart the
     * transition.
     */
    override fun invoke(isLoading: Boolean) {
        if (!isLoading) {
            fragment.hideDateBanner()
        } else if (binding.calendarDateTv.visibility == View.GONE) {
            // A null transition makes TransitionManager use its default.
            TransitionManager.beginDelayedTransition(binding.container, null)
            binding.calendarDateTv.visibility = View.VISIBLE
        }
    }
}
