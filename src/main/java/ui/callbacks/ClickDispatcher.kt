package ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.shifts.ui.CalendarFragment
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment
import java.util.Calendar

/**
 * Kind picks the target: 0 is the job request activity, 1 the add-dependent fragment, 2 the
 * calendar fragment, anything else an error dialog. A mismatched captured value throws on the
 * cast.
 */
class ClickDispatcher(
    private val captured: View.OnCreateContextMenuListener,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = captured as JobRequestActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val fragment = captured as AddDependentFragment
                fragment.findNavController().popBackStack()
            }
            2 -> {
                val fragment = captured as CalendarFragment
                // Moves the calendar to the day after the third visible date (read before the
                // visible dates are cleared), then reloads dates from there.
                val calendar = fragment.calendar
                val date = fragment.currentlyVisibleThirdDate
                fragment.currentlyVisibleDates.clear()
                calendar.time = date
                calendar.add(Calendar.DATE, 1)
                fragment.loadDates(false, false)
            }
            else -> {
                val dialog = captured as ErrorDialog
                // The listener is told before the dialog closes; with a null listener the dialog
                // only closes.
                dialog.listener?.onCancel()
                dialog.dismiss()
            }
        }
    }
}

/** The last of the three dates the calendar strip shows. */
private val CalendarFragment.currentlyVisibleThirdDate get() = currentlyVisibleDates[2]
