package app.shifts.ui

import android.view.View
import app.databinding.ShiftsBinding

/**
 * Shows the request badge only for a positive count.
 */
class ShiftRequestCountObserver(private val binding: ShiftsBinding) : (Any?) -> Unit {

    /**
     * The value must be a non-null Number or the cast throws. A count of zero or less hides the
     * badge.
     */
    override fun invoke(value: Any?) {
        (value as Number).toInt().let { requestCount ->
            binding.shiftRequestCountLv.visibility =
                if (requestCount > 0) View.VISIBLE else View.GONE
            if (requestCount > 0) {
                binding.shiftRequestCountTv.text = "$requestCount"
            }

        }
    }
}
