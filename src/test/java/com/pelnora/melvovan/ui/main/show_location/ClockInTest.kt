package com.pelnora.melvovan.ui.main.show_location

import android.content.Intent
import android.os.Looper
import android.widget.Button
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 4.13: clocking in on the map from the shift's details; the punch needs the device inside the facility's radius. */
@RunWith(RobolectricTestRunner::class)
class ClockInTest {

    /** Opens assigned shift-1 (running now) with the device at [lat], [lng] and taps Clock In; the map screen. */
    private fun openMap(lat: Double, lng: Double): ShiftDetailsActivity {
        SignedInNurse.signIn(lat = lat, lng = lng)
        SignedInNurse.startedAnHourAgo("shift-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), ShiftDetailsActivity::class.java).putExtra("shift_id", "shift-1")
        val activity = Robolectric.buildActivity(ShiftDetailsActivity::class.java, intent).setup().get()
        val button = activity.findViewById<Button>(R.id.applyBtn)!!
        AppLauncher.waitFor { button.isShown && button.isEnabled && button.text == activity.getString(R.string.clock_in) }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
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
        assertTrue(AppLauncher.waitFor { activity.findViewById<Button>(R.id.clockOutBtn)?.isShown == true })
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
        val activity = openMap(40.742, -73.974)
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
