package com.pelnora.melvovan.ui.main.home

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals

/** The Home tab's day of shifts and the off-schedule (BelteRa) pick. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class HomeTest {

    /** Opens the Home tab for nurse-1, whose shift-1 started an hour ago. */
    private fun openHome(): View {
        SignedInNurse.signIn()
        SignedInNurse.startedAnHourAgo("shift-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.myShiftsHomeFragment
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView
    }

    /**
     * Today's running shift shows with its clock-in, whose map punch clocks in; the off-schedule row offers a pick.
     * Back on Home, the shift shows again with its break and Clock Out.
     */
    @Test
    fun todaysShifts() {
        val root = openHome()
        AppLauncher.waitFor { "Off Schedule" in AppLauncher.visibleTexts(root) }
        val texts = AppLauncher.visibleTexts(root)
        assertTrue(texts.toString(), "Day shift - ER" in texts && "Clock In" in texts && "Select Shift" in texts)
        tap(root, "Clock In")
        val punch = root.findViewById<Button>(R.id.retryBtn)!!
        AppLauncher.waitFor { punch.isShown && punch.isEnabled }
        punch.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { SignedInNurse.status("shift-1") == "ONGOING" })
        val clockOut = root.context.getString(R.string.clock_out)
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor {
            !punch.isShown && AppLauncher.visibleTexts(root).let { "Day shift - ER" in it && clockOut in it && "Clock In" !in it } })
        // The running shift's Start Break opens the break's map, whose punch starts the break.
        tap(root, root.context.getString(R.string.start_break))
        val mealPunch = root.findViewById<Button>(R.id.retryBtn)!!
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor {
            mealPunch.isShown && mealPunch.isEnabled && AppLauncher.visibleTexts(root).containsAll(listOf("Take Meal Break", "Start Meal Time")) })
        mealPunch.performClick()
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor {
            !mealPunch.isShown && root.context.getString(R.string.resume__shift) in AppLauncher.visibleTexts(root) })
    }

    /**
     * Clock-out with Anna signed in on the login screen and clocked in on shift-1 hours before its end: the
     * Home row's Clock Out map punch asks first; Cancel keeps the shift running, the confirm's clock-out ends it.
     */
    @Test
    fun clockingOutEarlyFromHome() {
        val main = SignedInNurse.logIn { SignedInNurse.clockedInAnHourAgo("shift-1") }
        val root = main.window.decorView
        main.findViewById<View>(R.id.myShiftsHomeFragment)!!.performClick()
        AppLauncher.waitFor { AppLauncher.visibleTexts(root).let { "Browse" !in it && "Day shift - ER" in it } }
        for ((answer, status) in listOf(R.string.cancel to "ONGOING", R.string.yes_clock_out to "COMPLETED")) {
            SignedInNurse.tap(root, main.getString(R.string.clock_out))
            val punch = { main.findViewById<Button>(R.id.retryBtn)?.takeIf { it.isShown && it.isEnabled } }
            assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { punch() != null })
            punch()!!.performClick()
            SignedInNurse.answerEarlyClockOut(answer)
            // The map may go before the backend has taken the clock-out.
            assertTrue(SignedInNurse.status("shift-1").toString(), AppLauncher.waitFor {
                main.findViewById<Button>(R.id.retryBtn)?.isShown != true && SignedInNurse.status("shift-1") == status })
        }
    }

    /** The off-schedule row's pick lists the day's unassigned shifts; choosing one opens the clock-in map, whose punch applies for it and clocks in. */
    @Test
    fun pickingAnOffScheduleShift() {
        val root = openHome()
        pickEvening(root).performClick()
        val picked = { Backend.state["belte_ra_applications"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["_owner"].asString == "nurse-1" } }
        AppLauncher.waitFor { picked()?.let { SignedInNurse.status(it["shift_id"].asString) } == "ONGOING" }
        assertEquals("layer-2", picked()?.get("layer_id")?.asString)
        assertEquals("ONGOING", SignedInNurse.status(picked()!!["shift_id"].asString))
        val nav = root.findViewById<View>(R.id.nav_host_fragment)!!.findNavController()
        assertTrue(AppLauncher.waitFor { nav.currentDestination?.id == R.id.myShiftsHomeFragment })
    }

    /** A pick the backend refuses (the day got one meanwhile, from another device) shows the error dialog; nothing more is made. */
    @Test
    fun aRefusedPickShowsTheErrorDialog() {
        val root = openHome()
        val punch = pickEvening(root)
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(System.currentTimeMillis())
        Backend.state["belte_ra_applications"].asJsonArray.add(com.google.gson.JsonParser.parseString("""{"id": "app-x", "_owner": "nurse-1", "date": "$today"}"""))
        punch.performClick()
        // The app puts its own words in place of the backend's 422 text.
        val message = root.context.getString(R.string.something_went_wrong)
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.let { message in AppLauncher.visibleTexts(it.window!!.decorView) } == true })
        assertEquals(1, Backend.state["belte_ra_applications"].asJsonArray.size())
    }

    /** From the Home row's sheet (which lists the day's unassigned shifts) picks Evening; the clock-in map's punch, once enabled. */
    private fun pickEvening(root: View): Button {
        AppLauncher.waitFor { "Select Shift" in AppLauncher.visibleTexts(root) }
        tap(root, "Select Shift")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        AppLauncher.waitFor { "Evening" in AppLauncher.visibleTexts(sheet) }
        val texts = AppLauncher.visibleTexts(sheet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Day", "7:00AM", "3:00PM", "8 Hrs", "Evening", "11:00PM")))
        tap(sheet, "Evening")
        assertEquals(R.id.showLocationFragment, root.findViewById<View>(R.id.nav_host_fragment)!!.findNavController().currentDestination?.id)
        val punch = root.findViewById<Button>(R.id.retryBtn)!!
        AppLauncher.waitFor { punch.isShown && punch.isEnabled }
        return punch
    }

    /** Taps the shown view reading [text], or the nearest parent that takes taps. */
    private fun tap(root: View, text: String) {
        var view = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown && (it as TextView).text == text }
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
