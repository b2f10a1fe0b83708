/*
 * Reacts to a loading flag for the shifts screen. When loading stops, the fragment hides the date
 * banner. When loading starts and the banner is GONE, it is revealed with a delayed transition on
 * the date list; an already visible banner is left alone.
 */
package app.shifts.ui

import android.view.View
import androidx.transition.TransitionManager
import app.databinding.ShiftsBinding
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class ShiftsLoadingObserver(
    private val binding: ShiftsBinding,
    private val fragment: ShiftsFragment
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        if (!isLoading) {
            fragment.hideDateBanner()
        } else if (binding.dateBanner.visibility == View.GONE) {
            TransitionManager.beginDelayedTransition(binding.dateList, null)
            binding.dateBanner.visibility = View.VISIBLE
        }
    }
}
