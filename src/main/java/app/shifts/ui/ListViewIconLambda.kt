/*
 * When called with true, hides the date banner and sets the toolbar view toggle to the calendar
 * icon; false leaves both unchanged.
 */
package app.shifts.ui

import androidx.core.content.ContextCompat
import app.databinding.ShiftsBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

/**
 * Named class for view toggle icon update
 */
class ListViewIconLambda(
    private val binding: app.databinding.ShiftsBinding,
    private val fragment: ShiftsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            binding.toolbar.viewToggle.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (isVisible) {
                        // Runs as a side effect while the drawable id is chosen, before the icon
                        // is set.
                        fragment.hideDateBanner()
                        R.drawable.ic_calendar
                    } else {
                        R.drawable.ic_list_view
                    }
                )
            )
        }
    }
}
