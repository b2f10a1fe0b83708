package com.pelnora.melvovan.ui.main.show_location

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.Button
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.live_notification.LiveNotificationWorker
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Clocking in on the map from My Shifts; the punch needs the device inside the facility's radius. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ClockInTest {

    /**
     * With the device at [lat], [lng], taps Clock In of assigned shift-1 (running now) on its My Shifts
     * row, once it takes taps, or, [viaDetails], on its details; the screen with the map.
     */
    private fun openMap(lat: Double, lng: Double, viaDetails: Boolean = false): Activity {
        SignedInNurse.signIn(lat = lat, lng = lng)
        SignedInNurse.startedAnHourAgo("shift-1")
        val main = SignedInNurse.openMain()
        SignedInNurse.tap(main.window.decorView, "My Shifts")
        val activity = if (viaDetails) SignedInNurse.openDetails(main, "Day shift - ER") else main
        // Once loaded, no dialog is left over the screen to take the nurse's taps.
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing != true &&
            activity.getString(R.string.clock_in) in AppLauncher.visibleTexts(activity.window.decorView) })
        SignedInNurse.tap(activity.window.decorView, activity.getString(R.string.clock_in))
        AppLauncher.waitFor { activity.findViewById<Button>(R.id.retryBtn)?.isShown == true }
        return activity
    }

    @Test
    fun clockingInAtTheFacility() {
        val activity = openMap(40.742, -73.974)
        val punch = activity.findViewById<Button>(R.id.retryBtn)!!
        AppLauncher.waitFor { punch.isEnabled }
        punch.performClick()
        AppLauncher.waitFor { SignedInNurse.status("shift-1") == "ONGOING" }
        assertEquals("ONGOING", SignedInNurse.status("shift-1"))
    }

    /**
     * From My Shifts, with Anna signed in on the login screen and clocked in on shift-1: the row's
     * Start Meal, then Resume open the map, whose punch does what the row offered; then Clock Out's punch ends the shift.
     */
    @Test
    fun mealBreakAndResumeFromMyShifts() {
        val main = SignedInNurse.logIn {
            SignedInNurse.clockedInAnHourAgo("shift-1")
        }
        punch(main, R.string.start_meal)
        // On the break the row offers Resume; back at work, the break and Clock Out again, and the shift's timer shows.
        punch(main, R.string.resume__shift)
        val timer = { shadowOf(main.getSystemService(NotificationManager::class.java)).getNotification(164)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() }
        try {
            AppLauncher.waitFor { timer() != null }
            assertEquals("Shift in progress", timer())
        } finally {
            LiveNotificationWorker.stop(main)
        }
        // Hours before the shift's end its punch asks first: Cancel leaves the map with the shift running.
        openMap(main, R.string.clock_out).performClick()
        SignedInNurse.answerEarlyClockOut(R.string.cancel)
        assertTrue(AppLauncher.waitFor { main.findViewById<Button>(R.id.retryBtn)?.isShown != true })
        assertEquals("ONGOING", SignedInNurse.status("shift-1"))
        val clockOut = openMap(main, R.string.clock_out)
        assertEquals(main.getString(R.string.clock_out), clockOut.text.toString())
        // The confirm's clock-out ends the shift: back on My Shifts, the shift has left the list and nothing is left to clock out.
        clockOut.performClick()
        SignedInNurse.answerEarlyClockOut(R.string.yes_clock_out)
        assertTrue(AppLauncher.waitFor { main.findViewById<Button>(R.id.retryBtn)?.isShown != true })
        val root = main.window.decorView
        SignedInNurse.tap(root, "My Shifts")
        val clockedOut = AppLauncher.waitFor { AppLauncher.visibleTexts(root).let { texts -> texts.any { it.startsWith("Weekend day - Pediatrics") } &&
            texts.none { it.startsWith("Day shift - ER") } && main.getString(R.string.clock_out) !in texts } }
        assertTrue(AppLauncher.visibleTexts(root).toString(), clockedOut)
    }

    /** On [main]'s My Shifts tab, presses the row's button [label] once it shows and takes taps; the map it opens, once in reach. */
    private fun openMap(main: Activity, label: Int): Button {
        val root = main.window.decorView
        SignedInNurse.tap(root, "My Shifts")
        val button = { ArrayList<View>().also { root.findViewsWithText(it, main.getString(label), View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it is Button && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) && it.isEnabled } }
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { button() != null })
        button()!!.performClick()
        val punch = { main.findViewById<Button>(R.id.retryBtn)?.takeIf { it.isShown && it.isEnabled } }
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { punch() != null })
        return punch()!!
    }

    /** The row's [label] on My Shifts, then the map's punch; back on the list once it went through. */
    private fun punch(main: Activity, label: Int) {
        openMap(main, label).performClick()
        assertTrue(AppLauncher.waitFor { main.findViewById<Button>(R.id.retryBtn)?.isShown != true })
    }

    @Test
    fun farFromTheFacilityThePunchStaysOff() {
        val activity = openMap(40.724, -74.15)
        val texts = AppLauncher.visibleTexts(activity.window.decorView)
        assertFalse(activity.findViewById<Button>(R.id.retryBtn)!!.isEnabled)
        assertTrue(texts.toString(), texts.any { it.startsWith("You're around 15") && it.contains("within the facility radius") })
        assertEquals("ASSIGNED", SignedInNurse.status("shift-1"))
    }

    @Test
    fun aRefusedPunchShowsTheErrorDialog() {
        val activity = openMap(40.742, -73.974, viaDetails = true)
        val punch = activity.findViewById<Button>(R.id.retryBtn)!!
        AppLauncher.waitFor { punch.isEnabled }
        // Meanwhile the facility closed the shift.
        Backend.state["shift_actions"].asJsonArray.map { it.asJsonObject }.first { it["shift_id"].asString == "shift-1" }.addProperty("status", "COMPLETED")
        punch.performClick()
        // The app puts its own words in place of the backend's 422 text.
        val message = activity.getString(R.string.something_went_wrong)
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.let { message in AppLauncher.visibleTexts(it.window!!.decorView) } == true })
    }
}
