/*
 * Keeps the live notification worker in step with observed shift action updates on the home
 * screen. A pair whose flag is true cancels the scheduled notification and the adapter's timer.
 * Otherwise the first matching flag of the action chooses the event name and title passed to
 * HomeFragment.startLiveNotificationWorker, along with the shift timing, meal, end time, zone and
 * user values. The companion's observe wraps a new handler in a LiveData Observer so the fragment
 * can subscribe to these updates.
 */
package app.home.actions

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import java.util.concurrent.TimeUnit

class ShiftActionHandler(private val fragment: HomeFragment) : Function1<Pair<Action, Boolean>?, Unit> {

    override operator fun invoke(state: Pair<Action, Boolean>?) {

        // A null state is ignored, so nothing is started or cancelled.
        state?.let {
            val isExpire = it.second
            // When the flag is true, both the notification and the on-screen timer are stopped and
            // no worker is started.
            if (isExpire) {
                LiveNotificationWorker.NotificationScheduler.cancel(fragment.requireContext())
                fragment.adapter.cancelTimer()
            } else {

                val stats = state.first
                // The branches are tested in order and only the first true one runs, so an action
                // with both isClockedIn and takeAMealBreak set starts the "clock_in" worker. If
                // none is true, nothing happens. Every branch sends 0 when getRemainingMealTime
                // returns null or timeConsumed is null. It also converts timeConsumed from seconds
                // to milliseconds, so 90 becomes 90000, and sends an empty user id when userId is
                // null.
                when {
                    stats.isClockedIn -> {
                        HomeFragment.startLiveNotificationWorker(
                            fragment,
                            "clock_in",
                            fragment.getString(R.string.clock_in_title),
                            stats.shiftDurationTiming,
                            stats.mealStats.mealTime,
                            stats.shiftDuration,
                            fragment.getViewModel().getRemainingMealTime(stats) ?: 0L,
                            TimeUnit.SECONDS.toMillis(stats.mealStats.timeConsumed ?: 0L),
                            stats.endTime,
                            stats.timeZone,
                            stats.userId ?: ""
                        )
                    }
                    stats.takeAMealBreak -> {

                        HomeFragment.startLiveNotificationWorker(
                            fragment,
                            "meal_start",
                            fragment.getString(R.string.clock_in_title),
                            stats.shiftDurationTiming,
                            stats.mealStats.mealTime,
                            stats.shiftDuration,
                            fragment.getViewModel().getRemainingMealTime(stats) ?: 0L,
                            TimeUnit.SECONDS.toMillis(stats.mealStats.timeConsumed ?: 0L),
                            stats.endTime,
                            stats.timeZone,
                            stats.userId ?: ""
                        )
                    }
                    // This is the only branch that uses the meal title instead of the clock-in
                    // title.
                    stats.resume -> {
                        HomeFragment.startLiveNotificationWorker(
                            fragment,
                            "resume",
                            fragment.getString(R.string.meal_title),
                            stats.shiftDurationTiming,
                            stats.mealStats.mealTime,
                            stats.shiftDuration,
                            fragment.getViewModel().getRemainingMealTime(stats) ?: 0L,
                            TimeUnit.SECONDS.toMillis(stats.mealStats.timeConsumed ?: 0L),
                            stats.endTime,
                            stats.timeZone,
                            stats.userId ?: ""
                        )
                    }
                    stats.clockOutShift -> {

                        HomeFragment.startLiveNotificationWorker(
                            fragment,
                            "clock_out",
                            fragment.getString(R.string.clock_in_title),
                            stats.shiftDurationTiming,
                            stats.mealStats.mealTime,
                            stats.shiftDuration,
                            fragment.getViewModel().getRemainingMealTime(stats) ?: 0L,
                            TimeUnit.SECONDS.toMillis(stats.mealStats.timeConsumed ?: 0L),
                            stats.endTime,
                            stats.timeZone,
                            stats.userId ?: ""
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each emitted value builds a fresh handler that holds only the fragment reference, so no
         * state carries over between updates.
         */
        fun observe(fragment: HomeFragment) =
            androidx.lifecycle.Observer<Pair<Action, Boolean>?> { ShiftActionHandler(fragment)(it) }
    }
}
