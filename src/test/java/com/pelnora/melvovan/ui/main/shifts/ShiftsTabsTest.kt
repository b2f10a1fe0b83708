package com.pelnora.melvovan.ui.main.shifts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Shifts tab (the main screen's start) and its Browse page. */
@RunWith(RobolectricTestRunner::class)
class ShiftsTabsTest {

    private fun open(nurse: String = "nurse-1", type: String = "IN"): MainActivity {
        SignedInNurse.signIn(nurse, type)
        return SignedInNurse.openMain()
    }

    /**
     * The Browse page (where Anna lands, signed in on the login screen while clocked in on shift-1) lists the day's
     * open shifts, not her running one; another day's tab lists that day's, and a tap opens the shift's details.
     */
    @Test
    fun browsingOpenShifts() {
        val activity = SignedInNurse.logIn { SignedInNurse.clockedInAnHourAgo("shift-1") }
        val root = activity.window.decorView
        AppLauncher.waitFor { "Sunrise General Hospital" in AppLauncher.visibleTexts(root) }
        val today = AppLauncher.visibleTexts(root)
        assertTrue(today.toString(), today.any { it.startsWith("Fixed night - ER • 100 Sunrise Blvd, New York, NY") } &&
            today.none { it.startsWith("Day shift - ER") || it == activity.getString(R.string.clock_out) })
        tap(root, day(1))
        AppLauncher.waitFor { AppLauncher.visibleTexts(root).any { it.startsWith("Night shift - ICU") } }
        val texts = AppLauncher.visibleTexts(root)
        assertTrue(texts.toString(), texts.any { it.startsWith("Night shift - ICU") } && texts.none { it.startsWith("Day shift - ER") })
        val details = SignedInNurse.openDetails(activity, "Sunrise General Hospital").window.decorView
        // An empty second address line leaves no gap in the address.
        assertTrue(AppLauncher.visibleTexts(details).toString(), AppLauncher.waitFor {
            AppLauncher.visibleTexts(details).containsAll(listOf("Night shift - ICU", "100 Sunrise Blvd, New York, NY, 10016, us")) })
    }

    /** The Browse page's right arrow moves the day tabs on from the last one and lists that day's open shifts. */
    @Test
    fun theRightArrowMovesOnTheDays() {
        val root = open().window.decorView
        val texts = { AppLauncher.visibleTexts(root) }
        AppLauncher.waitFor { texts().any { it.startsWith("Fixed night - ER") } }
        val arrow = root.findViewById<View>(R.id.rightScrollArrow)!!
        assertTrue(arrow.isShown && arrow.isEnabled)
        arrow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts().toString(), AppLauncher.waitFor { texts().containsAll(listOf(day(2), day(3), day(4))) && texts().any { it.startsWith("Day shift - Rehab") } })
        assertTrue(texts().toString(), texts().none { it.startsWith("Fixed night - ER") })
    }

    /**
     * Error path: a day that fails to load brings up the error screen; the next day the nurse picks, with the backend
     * back, takes its place with that day's shifts.
     */
    @Test
    fun aDayPickedAfterAFailedOneListsItsShifts() {
        val root = open().window.decorView
        val texts = { AppLauncher.visibleTexts(root) }
        AppLauncher.waitFor { texts().any { it.startsWith("Fixed night - ER") } }
        val error = root.findViewById<View>(R.id.errorComposeView)!!
        Backend.stop()
        tap(root, day(2))
        assertTrue(AppLauncher.waitFor { error.isShown })
        Backend.start()
        // The backend holds its answer until the nurse has seen the day start loading.
        synchronized(Backend) {
            tap(root, day(1))
            assertTrue(AppLauncher.waitFor { !error.isShown })
        }
        assertTrue(texts().toString(), AppLauncher.waitFor { texts().any { it.startsWith("Night shift - ICU") } })
    }

    /** The new-requests banner leaves the Shifts tab, on the nurse's return, once no request is pending any more. */
    @Test
    fun theRequestsBannerGoesOnceNoneArePending() {
        SignedInNurse.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        val banner = root.context.getString(R.string.new_shift_requests)
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { banner in AppLauncher.visibleTexts(root) })
        // Both requests are answered elsewhere (from their push notifications) while the app is away.
        main.pause().stop()
        Backend.state["shift_requests"].asJsonArray.forEach { it.asJsonObject.addProperty("status", "ACCEPTED") }
        main.restart().start().resume()
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { banner !in AppLauncher.visibleTexts(root) })
    }

    /** My Shifts lists the nurse's applied and assigned shifts, not the open ones. */
    @Test
    @Config(qualifiers = "h800dp")
    fun myShifts() {
        val root = open().window.decorView
        tap(root, "My Shifts")
        AppLauncher.waitFor { AppLauncher.visibleTexts(root).any { "Weekend day - Pediatrics" in it } }
        val texts = AppLauncher.visibleTexts(root)
        assertTrue(texts.toString(), texts.any { "Weekend day - Pediatrics" in it } && texts.none { "Night shift - ICU" in it })
    }

    /** An external nurse's sort sheet; Highest Paid puts the better-paid weekend shift first. */
    @Test
    @Config(qualifiers = "h800dp")
    fun sortingAppliedShifts() {
        SignedInNurse.signIn("nurse-2", "EN")
        // nurse-1's shifts become nurse-2's, paid fixed as an external nurse's list asks by default.
        Backend.state["shift_actions"].asJsonArray.forEach { it.asJsonObject.addProperty("_owner", "nurse-2") }
        Backend.state["shifts"].asJsonArray.forEach { it.asJsonObject.addProperty("pay_type", "FIXED") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        tap(root, "Applied")
        val order = { AppLauncher.visibleTexts(root).filter { "Weekend day" in it || "Day shift - ER" in it }.map { it.take(7) } }
        AppLauncher.waitFor { order() == listOf("Day shi", "Weekend") }
        assertEquals(listOf("Day shi", "Weekend"), order())
        val toggle = ArrayList<View>().also { root.findViewsWithText(it, "Most recent", View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        (toggle.parent as ViewGroup).findViewById<View>(R.id.sortToggleImg)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        tap(sheet.dialog!!.window!!.decorView, "Highest Paid")
        AppLauncher.waitFor { order() == listOf("Weekend", "Day shi") }
        assertEquals(listOf("Weekend", "Day shi"), order())
        assertTrue("Highest Paid" in AppLauncher.visibleTexts(root))
    }

    /** An external nurse's Browse page lists only the fixed-pay shifts, its default filter. */
    @Test
    fun browsingAsAnExternalNurse() {
        val root = open("nurse-2", "EN").window.decorView
        AppLauncher.waitFor { AppLauncher.visibleTexts(root).any { it.startsWith("Fixed night - ER") } }
        val texts = AppLauncher.visibleTexts(root)
        assertTrue(texts.toString(), texts.any { it.startsWith("Fixed night - ER") } && texts.none { it.startsWith("Day shift - ER") })
    }

    /** An external nurse with no applications sees the Applied tab's empty state. */
    @Test
    fun appliedWithNoShifts() {
        val root = open("nurse-2", "EN").window.decorView
        tap(root, "Applied")
        AppLauncher.waitFor { "No Shifts Available" in AppLauncher.visibleTexts(root) }
        assertTrue(AppLauncher.visibleTexts(root).toString(), "No Shifts Available" in AppLauncher.visibleTexts(root))
    }

    /** Completed lists the nurse's completed shift only. */
    @Test
    fun completedShifts() {
        val root = open().window.decorView
        tap(root, "Completed")
        AppLauncher.waitFor { AppLauncher.visibleTexts(root).any { "Day shift - ER" in it } }
        val texts = AppLauncher.visibleTexts(root)
        assertTrue(texts.toString(), texts.count { "Day shift - ER" in it } == 1 && texts.none { "Weekend day" in it || "Night shift" in it })
    }

    private fun tap(root: View, text: String) = SignedInNurse.tap(root, text)

    /** The label of the day tab [n] days from today. */
    private fun day(n: Int) =
        java.text.SimpleDateFormat("MMM d  EEE", java.util.Locale.getDefault()).format(System.currentTimeMillis() + n * 86_400_000L)
}
