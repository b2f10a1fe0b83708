/*
 * Maps the checked radio button to a start or end day type on the activity's view model and then
 * recomputes the duration. Choosing first half for the start needs a range whose two dates are
 * equal and a non-blank third input. Otherwise, the start selection is reset and a snackbar
 * explains the rule instead of storing FIRST_HALF.
 */
package timeoff

import android.widget.RadioGroup
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import com.pelnora.melvovan.utils.showSnackBar

/**
 * Listens to radio group changes and updates the ViewModel accordingly.
 */
class TimeOffRadioListener(private val activity: ApplyTimeOffActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val vm = activity
        when (checkedId) {
            R.id.fromFullDayRb -> vm.viewModel.startType = "FULL_DAY"
            R.id.fromFirstHalfRb -> {
                val dateRange = vm.viewModel.getDateRange()
                val isSameDay = (dateRange.first.time == dateRange.second.time)

                // Both conditions must hold: a one-day range with an empty third input still takes
                // the reset path.
                if (isSameDay && !activity.binding.thirdInput.text.isNullOrBlank()) {
                    vm.viewModel.startType = "FIRST_HALF"
                } else {
                    vm.resetFromSelection()
                    showSnackBar(activity, activity.getString(R.string.first_half_validations))
                }
            }
            R.id.fromSecondHalfRb -> vm.viewModel.startType = "SECOND_HALF"
            R.id.toFullDayRb -> vm.viewModel.endType = "FULL_DAY"
            R.id.toFirstHalfRb -> vm.viewModel.endType = "FIRST_HALF"
        }
        // This runs after every change, including ids not matched above and the reset path, so the
        // duration always reflects the current types.
        vm.viewModel.updateDuration()
    }
}
