/*
 * Keeps a foreground notification that shows a running shift or meal-break timer and refreshes it
 * once a second. NotificationScheduler cancels earlier work under the shared tag and enqueues one
 * request whose input data carries the shift values. doWork reads that data, fetches the current
 * time into lastTime, decides whether overtime applies, goes foreground with the first
 * notification, then loops forever, advancing the timer and reposting under the same id.
 * fetchCurrentTime and doWork share timeZoneId and lastTime, so the timezone must be read before
 * the first fetch.
 */
package com.pelnora.melvovan.ui.main.live_notification

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import melvovan.api.ApiResult as Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import melvovan.api.ApiResult
import location.SntpResponseCallback
import com.melvovan.nurseapp.R
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.NotificationHelper
import timesync.TimeFetchTask
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

/**
 * The loop in doWork has no exit, so the work keeps running until WorkManager cancels it, which
 * also cancels the pending delay.
 */
class LiveNotificationWorker(
    context: Context, workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Set from input data before the first fetch; fetchCurrentTime turns it into a TimeZone.
     */
    private var timeZoneId: String? = null
    /**
     * Current time as "yyyy-MM-dd HH:mm:ss" text, written by fetchCurrentTime from the fetch
     * result, or from the device clock when the fetch fails, and compared with the shift end.
     */
    private var lastTime: String? = null

    private lateinit var notificationManager: NotificationManager

    override suspend fun doWork(): Result {
        notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        var showOverTime = false
        val id = inputData.getString("id")
        val typeId = inputData.getString("type_id")
        val notificationType = inputData.getString("notification_type")
        val shiftAssigned = inputData.getBoolean("shift_assigned", false)
        // The scheduler fills "time" with the meal timer for "resume" and the shift timer
        // otherwise; it is 0 when absent and grows by 1000 per tick, so it counts milliseconds.
        var timerStartFrom = inputData.getLong("time", 0)
        val action = inputData.getString("shift_action")
        val agencyName = inputData.getString("shift_timings")
        val shiftTitle = inputData.getString("shift_title")
        val shiftTimer = inputData.getLong("shift_timer", 0)
        val shiftMealTimer = inputData.getLong("shift_meal_timer", 0)
        // Given in seconds and converted to milliseconds for the "resume" check.
        val mealTime = inputData.getLong("meal_time", 0)
        val shiftEndTime = inputData.getString("shift_end")   // shift end time, yyyy-MM-dd HH:mm:ss

        val userId = inputData.getString("userId")

        timeZoneId = inputData.getString("timezone")

        // Must run before propogateChanges, or lastTime stays null, fails to parse and the check
        // compares the current time instead.
        fetchCurrentTime()

        // Decides whether the shift or the meal break has run over its time.
        fun propogateChanges() {
            // For "clock_out" and "meal_start", overtime means lastTime is after the parsed shift
            // end; an end that fails to parse is replaced by the current time.
            showOverTime = if (action == "clock_out") {
                val defaultDate = Calendar.getInstance()
                val endParsedDate = DateUtils.parseDate(
                    shiftEndTime.orEmpty(),
                    "yyyy-MM-dd HH:mm:ss",
                    false,
                )

                // If neither string parses, both sides come from the same Calendar instant, so
                // after() is false and no overtime is shown.
                val startParsedDate = DateUtils.parseDate(
                    lastTime.orEmpty(),
                    "yyyy-MM-dd HH:mm:ss",
                    false,
                ) ?: defaultDate.time


                startParsedDate.after(endParsedDate ?: defaultDate.time)
            } else if (action == "meal_start") {

                val defaultDate = Calendar.getInstance()
                val endParsedDate = DateUtils.parseDate(
                    shiftEndTime.orEmpty(),
                    "yyyy-MM-dd HH:mm:ss",
                    false,
                )

                val startParsedDate = DateUtils.parseDate(
                    lastTime.orEmpty(),
                    "yyyy-MM-dd HH:mm:ss",
                    false,
                ) ?: defaultDate.time


                startParsedDate.after(endParsedDate ?: defaultDate.time)
            } else if (action == "resume") {

                // For "resume", the counter is compared with the meal length: mealTime 1800 gives
                // 1,800,000 ms, so a counter of 1,800,000 is false and one tick later 1,801,000 is
                // true.
                timerStartFrom > TimeUnit.SECONDS.toMillis(
                    mealTime
                )
            } else {
                // Any other action, including a null one, never counts as overtime.
                false
            }

        }


        propogateChanges()

        // For the first notification only, an overtime "meal_start" keeps shiftTitle, while the
        // loop below gives it the clock-out overtime title.
        val title = if (showOverTime && action == "resume") {
            applicationContext.getString(R.string.meal_end_title)
        } else if (showOverTime && action == "clock_out") {
            applicationContext.getString(R.string.clock_out_over_time_title)
        } else {
            shiftTitle
        }

        val notification = NotificationHelper.buildLiveNotification(
            context = applicationContext,
            id = id,
            typeId = typeId,
            notificationType = notificationType,
            shiftAssigned = shiftAssigned,
            shiftTitle = title,
            shiftTime = agencyName,
            timerStartFrom = timerStartFrom,
            shiftTimer = shiftTimer,
            shiftMealTimer = shiftMealTimer,
            shiftAction = action,
            isOvertime = showOverTime,
            nurseId = userId
        )

        // From Android Q onward the foreground info declares the data-sync service type; older
        // versions take 0. Id 164 matches the id used by notify in the loop, so each update
        // replaces this notification.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(164, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(164, notification, 0)
        }

        // Called before the loop so the long-running work runs as a foreground service from its
        // first tick.
        setForeground(foregroundInfo)


        while (true) {

            delay(1000L)

            // The timer advances by a fixed second per tick instead of reading a clock.
            timerStartFrom += 1000L

            // Only these actions compare against the shift end, so only they refresh lastTime each
            // tick; "resume" relies on the counter alone.
            if (action == "clock_out" || action == "meal_start") {
                fetchCurrentTime()
            }

            propogateChanges()

            val timeSwipeMapTitle = if (showOverTime && action == "resume") {
                applicationContext.getString(R.string.meal_end_title)
            } else if (showOverTime && (action == "clock_out" || action == "meal_start")) {
                applicationContext.getString(R.string.clock_out_over_time_title)
            } else {
                shiftTitle
            }

            // Posting under id 164 updates the foreground notification in place instead of adding
            // a new one.
            notificationManager.notify(
                164,
                NotificationHelper.buildLiveNotification(
                    context = applicationContext,
                    id = id,
                    typeId = typeId,
                    notificationType = notificationType,
                    shiftAssigned = shiftAssigned,
                    shiftTitle = timeSwipeMapTitle,
                    shiftTime = agencyName,
                    timerStartFrom = timerStartFrom,
                    shiftTimer = shiftTimer,
                    shiftMealTimer = shiftMealTimer,
                    shiftAction = action,
                    isOvertime = showOverTime,
                    nurseId = userId
                )
            )

        }
    }

    /**
     * Resolves the stored zone, runs the time fetch on a new thread and suspends until the
     * callback resumes the continuation, then stores the result in lastTime.
     */
    private suspend fun fetchCurrentTime() {
        // A null zone falls back to "UST", which is not among the listed abbreviations, so it
        // resolves to "GMT".
        val timezoneAbbr = timeZoneId ?: "UST"
        // US zone abbreviations are looked up among the available zone ids; anything else uses GMT.
        val fullTimeZoneId: String? = if (timezoneAbbr == "MST" || timezoneAbbr == "HST" || timezoneAbbr == "EST" || timezoneAbbr == "PST" || timezoneAbbr == "CST" || timezoneAbbr == "AKST") {
            // Exact, case-sensitive match against the available ids; yields null when none
            // matches.
            TimeZone.getAvailableIDs().firstOrNull {
                it.equals(timezoneAbbr, ignoreCase = false)
            }
        } else {
            "GMT"
        }

        val timeZone = TimeZone.getTimeZone(fullTimeZoneId)
        val currentTime = suspendCoroutine<ApiResult<String>> { continuation ->
            Thread(TimeFetchTask(SntpResponseCallback(continuation), timeZone, 1)).start()
        }

        when (currentTime) {
            is ApiResult.Success -> {
                lastTime = currentTime.data
            }

            is ApiResult.Error -> {
                // Falling back to the device clock in the same pattern keeps the overtime
                // comparison working after a failed fetch.
                currentTime.exception.printStackTrace()
                lastTime = DateUtils.formatDate(
                    Calendar.getInstance().time,
                    "yyyy-MM-dd HH:mm:ss",
                    false,
                )
            }
        }
    }


    /**
     * enqueue, start and schedule all go to NotificationScheduler.schedule, with start passing the
     * Data's key-value map; stop and cancel both go to NotificationScheduler.cancel.
     */
    companion object {
        /** Starts (or replaces) the live notification with these values. */
        fun enqueue(context: Context, data: Map<String, Any?>) = NotificationScheduler.schedule(context, data)

        fun start(context: Context, data: androidx.work.Data) = NotificationScheduler.schedule(context, data.keyValueMap)

        fun stop(context: Context) = NotificationScheduler.cancel(context)

        fun schedule(context: Context, data: Map<String, Any?>) = NotificationScheduler.schedule(context, data)

        fun cancel(context: Context) = NotificationScheduler.cancel(context)
    }

    object NotificationScheduler {
        fun cancel(context: Context) {
            WorkManager.getInstance(context.applicationContext)
                .cancelAllWorkByTag("live_notification_worker")
        }

        /**
         * Cancels any tagged work first, so a new call replaces the running notification worker
         * instead of adding a second one.
         */
        fun schedule(context: Context, data: Map<String, Any?>) {
            WorkManager.getInstance(context.applicationContext)
                .cancelAllWorkByTag("live_notification_worker")

            val request = OneTimeWorkRequestBuilder<LiveNotificationWorker>().apply {
                // workDataOf accepts null values but throws IllegalArgumentException for value
                // types that Data cannot hold.
                setInputData(
                    workDataOf(
                        "id" to data["id"],
                        "type_id" to data["type_id"],
                        "shift_action" to data["shift_action"],
                        "notification_type" to data["notification_type"],
                        "shift_assigned" to data["shift_assigned"],
                        "meal_time" to data["meal_time"],
                        "shift_timer" to data["shift_timer"],
                        "shift_meal_timer" to data["shift_meal_timer"],
                        "time" to if (data["shift_action"] == "resume") {
                            // "resume" starts the counter from the meal timer and every other
                            // action from the shift timer, which matches how doWork reads "time".
                            data["shift_meal_timer"]
                        } else {
                            data["shift_timer"]
                        },
                        "shift_timings" to data["shift_timings"],
                        "shift_title" to data["shift_title"],
                        "time_duration" to data["time_duration"],
                        "shift_end" to data["shift_end"],
                        "timezone" to data["timezone"],
                        "userId" to data["userId"],

                        "type" to data["type"],
                    )
                )

                // This tag is what both schedule and cancel use to find earlier requests.
                addTag("live_notification_worker")

                // Above Android R the request is expedited, and once the expedited quota is used
                // up it runs as ordinary work.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }.build()

            WorkManager.getInstance(context.applicationContext)
                .enqueue(listOf(request))
        }
    }
}
