/*
 * Maps a choice made on a notification to a shift action. The activity's notification type picks
 * the branch, and the Action's flags pick the action kind. launchAction then forwards the Action's
 * shift timing, meal time, duration, end time, time zone and user to
 * NotificationTransparentActivity.launchShiftAction.
 */
package app.notification

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.ui.NotificationTransparentActivity
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker

internal class NotificationActionHandler(
    private val activity: NotificationTransparentActivity,
    private val action: Action,
) {

    fun handle() {
        // With no notification type nothing happens, and an unknown type also falls through the
        // when without doing anything.
        val type = activity.notificationType ?: return
        when (type) {
            "live_notification" -> handleLiveNotification()
            "SHIFT_STARTING_REMINDER", "CLOCK_IN_REMINDER" -> {
                launchReminderAction()
            }
        }
    }

    private fun handleLiveNotification() {
        // Flags are checked in the order takeAMealBreak, resume, clockOutShift, so the first true
        // one wins; if none is set, the live notification worker is cancelled instead.
        when {
            action.takeAMealBreak -> {
                activity.clockInTime = activity.currentTime
                val title = activity.getString(R.string.clock_in_title)
                launchAction(
                    "meal_start", title, action.mealStats.mealTime,
                )
            }

            action.resume -> {
                // Only this branch stores resumeTime; the other two live branches store
                // clockInTime, and all of them take it from currentTime.
                activity.resumeTime = activity.currentTime
                val title = activity.getString(R.string.meal_title)
                launchAction(
                    "resume", title, action.mealStats.mealTime,
                )
            }

            action.clockOutShift -> {
                activity.clockInTime = activity.currentTime
                val title = activity.getString(R.string.clock_in_title)
                launchAction(
                    "clock_out", title, action.mealStats.mealTime,
                )
            }

            else -> {
                LiveNotificationWorker.cancel(activity.applicationContext)
            }
        }
        // The activity finishes after every live-notification branch, including the cancel case,
        // while the reminder path does not finish it here.
        activity.finish()
    }

    private fun launchReminderAction() {
        val title = activity.getString(R.string.clock_in_title)
        launchAction("meal_start", title, action.mealStats.mealTime)
    }

    private fun launchAction(
        actionType: String,
        title: String,
        mealTime: Long,
    ) {
        NotificationTransparentActivity.launchShiftAction(
            activity,
            actionType,
            title,
            action.shiftDurationTiming,
            mealTime,
            action.shiftDuration,
            action.endTime,
            action.timeZone,
            action.userId,
        )
    }
}
