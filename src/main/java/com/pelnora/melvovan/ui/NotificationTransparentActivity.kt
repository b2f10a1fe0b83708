/*
 * Invisible screen that handles taps and actions from the app's notifications. handleIntent copies
 * the intent extras into fields and, by notification type, cancels the posted notification, starts
 * a location request or sends an accept or decline for a shift request. The observers registered
 * in onCreate pass view-model results to callback objects built around this activity. The
 * companion's static functions take the activity and read the fields that handleIntent stored, so
 * they depend on it having run first; each of them ends by finishing the screen.
 */
package com.pelnora.melvovan.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.notification.ActionResultHandler
import app.notification.DismissCallback
import app.notification.MainLaunchCallback
import app.notification.NotificationActionListener
import app.notifications.NotificationsViewModel
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import location.LocationProvider

class NotificationTransparentActivity : BaseActivity() {

    /**
     * Both view models are created lazily on first access through factory, so factory must be
     * assigned before either one is touched.
     */
    private val notificationsViewModel: NotificationsViewModel by viewModels { factory }
    val shiftDetailsViewModel: ShiftDetailsViewModel by viewModels { factory }

    var notificationType: String? = null
    var id: String? = null
    var typeId: String = ""
    private var shiftRequestAction: String? = null
    /**
     * Nullable type, but handleIntent always assigns it a non-null value, defaulting to false.
     */
    private var shiftAssigned: Boolean? = false
    private var shiftAction: String? = null
    private var time: Long = 0
    private var shiftTimer: Long = 0
    private var shiftMealTimer: Long = 0
    private var applicantId: String? = null
    /**
     * Id of the posted notification to cancel; it is 0 when the extra is missing.
     */
    private var randomNotificationId: Int = 0
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var notificationManager: NotificationManager
    var userId: String? = null
    private lateinit var locationManager: LocationProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base activity dependencies and the view model factory
        val activityComponent = appComponent.activityComponentBuilder().build()
        val appComponentImpl = activityComponent.appComponentImpl
        preferenceManager = appComponentImpl.preferenceManagerProvider.get()
        eventTracker = appComponentImpl.eventTrackerProvider.get()
        factory = activityComponent.viewModelFactory()
        // The base-class fields are assigned before super.onCreate, so they are already set while
        // the base class's onCreate runs.
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_notification_transparent, null, false)
            ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        setContentView(rootView as ConstraintLayout)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        locationManager = LocationProvider(this, NotificationActionListener(this))
        // handleIntent runs before the observers are attached. LiveData still hands its latest
        // value to each observer once the activity is started, so results of calls made here are
        // not lost.
        handleIntent(intent)

        notificationsViewModel.bulkActionState.observe(this, MainLaunchCallback(this))
        shiftDetailsViewModel.pendingAction.observe(this, ActionResultHandler(this))
        shiftDetailsViewModel.navigateEvent.observe(this, DismissCallback(this))

    }

    /**
     * When the activity instance is reused, every field is overwritten from the new intent's
     * extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return

        notificationType = intent.getStringExtra("notification_type")
        id = intent.getStringExtra("id")
        typeId = intent.getStringExtra("type_id") ?: ""
        shiftRequestAction = intent.getStringExtra("shift_request_action")
        shiftAssigned = intent.getBooleanExtra("shift_assigned", false)
        shiftAction = intent.getStringExtra("shift_action")
        time = intent.getLongExtra("time", 0)
        shiftTimer = intent.getLongExtra("shift_timer", 0)
        shiftMealTimer = intent.getLongExtra("shift_meal_timer", 0)
        applicantId = intent.getStringExtra("applicant_id")
        randomNotificationId = intent.getIntExtra("random_notification_id", 0)
        userId = intent.getStringExtra("userId")

        when (notificationType) {

            "CLOCK_IN_REMINDER",
            "SHIFT_STARTING_REMINDER" -> {
                // Reminder notifications are removed from the tray; a live_notification tap leaves
                // its notification in place.
                notificationManager.cancel(randomNotificationId)
                locationManager.requestLocation()
            }

            "live_notification" -> {
                locationManager.requestLocation()
            }

            // Pending shift reminders are handled like shift requests
            "PENDING_SHIFT_24H_REMINDER",
            "PENDING_SHIFT_6H_REMINDER",
            "SHIFT_REQUEST" -> {
                notificationManager.cancel(randomNotificationId)
                // If applicantId is absent, this branch sends no response and does not finish.
                applicantId?.let { appId ->
                    when (shiftRequestAction) {
                        "accept" -> notificationsViewModel.respondToShiftRequest(
                            appId.trim(),
                            true
                        )

                        "decline" -> notificationsViewModel.respondToShiftRequest(
                            appId.trim(),
                            false
                        )

                        else -> {
                            // Any action other than accept or decline finishes the screen without
                            // contacting the view model.
                            finish()
                        }
                    }
                }
            }
        }
    }

    /** The live notification's action (meal_start, resume or clock_out), as the location step reads it. */
    val actionType: String? get() = shiftAction

    /** When the last clock-in / resume was sent from a notification (ms), 0 before any. */
    var clockInTime = 0L
    /**
     * Counterpart to clockInTime for resume actions; it is 0 until a resume is sent.
     */
    var resumeTime = 0L
    /**
     * Wall-clock time in milliseconds, read fresh on each access.
     */
    val currentTime: Long get() = System.currentTimeMillis()

    companion object {
        // Builds the worker input from the caller's arguments and the activity's stored fields,
        // schedules it, then closes the screen.
        @JvmStatic
        fun scheduleLiveNotification(
            context: NotificationTransparentActivity,
            liveAction: String?,
            title: String?,
            content: String?,
            startTime: Long,
            timeDuration: Long?,
            shiftEnd: String?,
            timezone: String?,
            userId: String?
        ) {
            // The map repeats the notification_type key, and the later entry wins, so the worker
            // always receives live_notification. The time value depends on the action: for
            // liveAction "resume" with shiftMealTimer 1200 it is 1200; for any other action it is
            // shiftTimer.
            val inputData = mapOf(
                "id" to context.id,
                "type_id" to context.typeId,
                "shift_action" to liveAction,
                "notification_type" to context.notificationType,
                "shift_assigned" to context.shiftAssigned,
                "meal_time" to startTime,
                "shift_timer" to context.shiftTimer,
                "shift_meal_timer" to context.shiftMealTimer,
                "time" to if (liveAction == "resume") context.shiftMealTimer else context.shiftTimer,
                "shift_timings" to content,
                "shift_title" to title,
                "time_duration" to timeDuration,
                "shift_end" to shiftEnd,
                "timezone" to timezone,
                "start_immediately" to true,
                "userId" to userId,
                "notification_type" to "live_notification"
            )

            // The application context is passed so the scheduled work does not keep a reference to
            // this short-lived activity.
            LiveNotificationWorker.NotificationScheduler.schedule(
                context.applicationContext, inputData
            )
            context.finish()
        }

        /** The live-timer notification for the action just sent (the action handler's name for it). */
        @JvmStatic
        fun launchShiftAction(
            context: NotificationTransparentActivity, liveAction: String?, title: String?, content: String?,
            startTime: Long, timeDuration: Long?, shiftEnd: String?, timezone: String?, userId: String?
        ) = scheduleLiveNotification(context, liveAction, title, content, startTime, timeDuration, shiftEnd, timezone, userId)

        /** Nothing (more) to do from the notification: the invisible screen closes. */
        @JvmStatic
        fun dismiss(context: NotificationTransparentActivity) = context.finish()

        // Opens the shift details screen for the stored shift and closes this screen.
        @JvmStatic
        fun openShiftDetails(context: NotificationTransparentActivity) {
            val mIntent = Intent(context, ShiftDetailsActivity::class.java)
            // The notification's type_id is forwarded as the shift id; handleIntent stores a
            // missing type_id as an empty string, never null.
            mIntent.putExtra("shift_id", context.typeId)
            mIntent.putExtra("shift_assigned", context.shiftAssigned)
            mIntent.putExtra("userId", context.userId)
            context.startActivity(mIntent)
            context.finish()
        }
    }
}
