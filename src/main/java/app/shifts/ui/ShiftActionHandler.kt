/*
 * Reacts to a (shift action, cancel flag) pair by cancelling the live notification worker, or by
 * starting it with the action's key, a title and timing values. Which key is used depends on the
 * first matching flag on the action. The fragment supplies the context, strings and worker start,
 * and its view model supplies the worked time.
 */
package app.shifts.ui

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import java.util.concurrent.TimeUnit

class ShiftActionHandler(private val fragment: AppliedShiftsFragment) : (Pair<Action, Boolean>?) -> Unit {
    override fun invoke(pair: Pair<Action, Boolean>?) {
        // A null pair is ignored, so no worker is started or cancelled.
        if (pair != null) {
            // Cancel the live notification, or start one for the current action
            if (pair.second) {
                LiveNotificationWorker.cancel(fragment.requireContext())
            } else {
                // Branches are checked in order and the first true flag wins. For example, an
                // action that is clocked in with takeAMealBreak also set starts "clock_in". An
                // action with none of the four flags starts nothing. Every branch passes worked
                // millis, defaulting to 0, and the meal time consumed converted from seconds to
                // millis, so 90 becomes 90000. The user id defaults to an empty string.
                when {
                    pair.first.isClockedIn() -> fragment.startLiveNotificationWorker("clock_in",
                        fragment.getString(R.string.clock_in_title), pair.first.shiftDurationTiming, pair.first.mealStats.mealTime,
                            pair.first.shiftDuration, fragment.viewModel.calculateWorkedMillis(pair.first) ?: 0L,
                            TimeUnit.SECONDS.toMillis(pair.first.mealStats.timeConsumed ?: 0L), pair.first.endTime,
                            pair.first.timeZone, pair.first.userId ?: "")
                    pair.first.takeAMealBreak -> fragment.startLiveNotificationWorker("meal_start",
                        fragment.getString(R.string.clock_in_title), pair.first.shiftDurationTiming, pair.first.mealStats.mealTime,
                            pair.first.shiftDuration, fragment.viewModel.calculateWorkedMillis(pair.first) ?: 0L,
                            TimeUnit.SECONDS.toMillis(pair.first.mealStats.timeConsumed ?: 0L), pair.first.endTime,
                            pair.first.timeZone, pair.first.userId ?: "")
                    // Only the resume branch uses the meal_title string; the other three use
                    // clock_in_title.
                    pair.first.resume -> fragment.startLiveNotificationWorker("resume",
                        fragment.getString(R.string.meal_title), pair.first.shiftDurationTiming, pair.first.mealStats.mealTime,
                            pair.first.shiftDuration, fragment.viewModel.calculateWorkedMillis(pair.first) ?: 0L,
                            TimeUnit.SECONDS.toMillis(pair.first.mealStats.timeConsumed ?: 0L), pair.first.endTime,
                            pair.first.timeZone, pair.first.userId ?: "")
                    pair.first.clockOutShift -> fragment.startLiveNotificationWorker("clock_out",
                        fragment.getString(R.string.clock_in_title), pair.first.shiftDurationTiming, pair.first.mealStats.mealTime,
                            pair.first.shiftDuration, fragment.viewModel.calculateWorkedMillis(pair.first) ?: 0L,
                            TimeUnit.SECONDS.toMillis(pair.first.mealStats.timeConsumed ?: 0L), pair.first.endTime,
                            pair.first.timeZone, pair.first.userId ?: "")
                }
            }
        }
    }
}
