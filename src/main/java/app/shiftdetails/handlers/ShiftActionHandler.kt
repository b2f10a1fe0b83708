/*
 * Turns an action and finished-flag pair into a live notification update on the fragment. A null
 * pair does nothing. A finished pair, or an action with none of the four flags set, cancels the
 * scheduled notification. Otherwise it starts one notification with a tag picked from the first
 * set flag. The four start calls pass the same shift, meal, end time, time zone and user fields
 * and differ only in tag and title.
 */
package app.shiftdetails.handlers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import java.util.concurrent.TimeUnit

/**
 * Handles shift actions and updates live notifications
 */
class ShiftActionHandler(private val fragment: ShiftDetailsFragment) : (Pair<Action, Boolean>?) -> Unit {
    override fun invoke(data: Pair<Action, Boolean>?) {
        // Null means there is nothing to react to, so neither a start nor a cancel happens.
        if (data == null) return
        val (action, isFinished) = data
        // Finished wins over every action flag, so a finished pair cancels even when isClockedIn
        // is also true.
        if (isFinished) {
            LiveNotificationWorker.NotificationScheduler.cancel(fragment.requireContext())
            return
        }
        
        when {
            // The branches are checked top to bottom, so an action that is both clocked in and on
            // a meal break gets the clock_in tag. Meal time consumed is in seconds, so 90 becomes
            // 90000 ms. Missing values fall back to 0, and a missing user id becomes an empty
            // string.
            action.isClockedIn -> fragment.startLiveNotification(
                "clock_in",
                fragment.getString(R.string.clock_in_title),
                action.shiftDurationTiming,
                action.mealStats.mealTime,
                action.shiftDuration,
                fragment.viewModel.computeTimeRemaining(action) ?: 0L,
                TimeUnit.SECONDS.toMillis(action.mealStats.timeConsumed ?: 0L),
                action.endTime,
                action.timeZone,
                action.userId ?: ""
            )
            action.takeAMealBreak -> fragment.startLiveNotification(
                "meal_start",
                fragment.getString(R.string.clock_in_title),
                action.shiftDurationTiming,
                action.mealStats.mealTime,
                action.shiftDuration,
                fragment.viewModel.computeTimeRemaining(action) ?: 0L,
                TimeUnit.SECONDS.toMillis(action.mealStats.timeConsumed ?: 0L),
                action.endTime,
                action.timeZone,
                action.userId ?: ""
            )
            action.resume -> fragment.startLiveNotification(
                "resume",
                fragment.getString(R.string.meal_title),
                action.shiftDurationTiming,
                action.mealStats.mealTime,
                action.shiftDuration,
                fragment.viewModel.computeTimeRemaining(action) ?: 0L,
                TimeUnit.SECONDS.toMillis(action.mealStats.timeConsumed ?: 0L),
                action.endTime,
                action.timeZone,
                action.userId ?: ""
            )
            action.clockOutShift -> fragment.startLiveNotification(
                "clock_out",
                fragment.getString(R.string.clock_in_title),
                action.shiftDurationTiming,
                action.mealStats.mealTime,
                action.shiftDuration,
                fragment.viewModel.computeTimeRemaining(action) ?: 0L,
                TimeUnit.SECONDS.toMillis(action.mealStats.timeConsumed ?: 0L),
                action.endTime,
                action.timeZone,
                action.userId ?: ""
            )
            else -> LiveNotificationWorker.NotificationScheduler.cancel(fragment.requireContext())
        }
    }
}
