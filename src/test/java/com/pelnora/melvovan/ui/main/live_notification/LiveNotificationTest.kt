package com.pelnora.melvovan.ui.main.live_notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.AppProcess
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The live timer's title turns to overtime past the shift's end (time from the SNTP host) or the meal's length. */
@RunWith(RobolectricTestRunner::class)
class LiveNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Schedules the timer as the app does for [action], the shift ending [endIn] ms from now (GMT, the zone of a push without one); checks its title. */
    private fun assertTitle(expected: String, action: String, endIn: Long, mealTimer: Long = 0) {
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(System.currentTimeMillis() + endIn)
        LiveNotificationWorker.schedule(app, mapOf("shift_action" to action, "shift_title" to "On shift", "shift_timings" to "07:00 AM - 03:00 PM",
            "shift_end" to end, "meal_time" to 1800L, "shift_timer" to 3_600_000L, "shift_meal_timer" to mealTimer, "userId" to "nurse-1"))
        val title = { manager.getNotification(164)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() }
        AppLauncher.waitFor { title() == expected }
        assertEquals(expected, title())
    }

    @Before
    fun start() { Backend.start(); AppProcess.startProviders() }

    @After
    fun stop() = LiveNotificationWorker.stop(app)

    @Test
    fun overtimeTitles() {
        assertTitle("On shift", "clock_out", 3_600_000)
        assertTitle(app.getString(R.string.clock_out_over_time_title), "clock_out", -60_000)
        assertTitle("On shift", "resume", 3_600_000, mealTimer = 600_000)
        assertTitle(app.getString(R.string.meal_end_title), "resume", 3_600_000, mealTimer = 1_900_000)
    }
}
