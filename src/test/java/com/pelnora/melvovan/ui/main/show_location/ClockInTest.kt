package com.pelnora.melvovan.ui.main.show_location

import android.app.Activity
import android.widget.Button
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 4.3 and 4.13: clocking in on the map from My Shifts; the punch needs the device inside the facility's radius. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ClockInTest {

    /**
     * With the device at [lat], [lng], taps Clock In of assigned shift-1 (running now) on its My Shifts
     * row or, [viaDetails], on its details; the screen with the map.
     */
    private fun openMap(lat: Double, lng: Double, viaDetails: Boolean = false): Activity {
        SignedInNurse.signIn(lat = lat, lng = lng)
        SignedInNurse.startedAnHourAgo("shift-1")
        val main = SignedInNurse.openMain()
        SignedInNurse.tap(main.window.decorView, "My Shifts")
        val activity = if (viaDetails) SignedInNurse.openDetails(main, "Day shift - ER") else main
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
