package com.pelnora.melvovan.ui.main.notifications.shift_requests

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import com.pelnora.melvovan.ui.main.shifts.SignedInNurse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An in-house nurse's shift requests by day, accepting or declining one; an agency nurse's paged list. */
@RunWith(RobolectricTestRunner::class)
class ShiftRequestsTest {

    private val app get() = RuntimeEnvironment.getApplication() as MelvovanApplication

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun status(id: String) = Backend.state["shift_requests"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }["status"].asString

    /**
     * Anna signs in on the login screen and taps the Shifts tab's new-requests banner; on the third day she
     * ticks "Day shift - Rehab" (the count reads 1 of the day's 1) and taps [button], yes to the question.
     * The screen, once the answered request has left its list.
     */
    private fun answer(button: Int): View {
        val main = SignedInNurse.logIn()
        SignedInNurse.tap(main.window.decorView, app.getString(R.string.new_shift_requests))
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == NotificationsActivity::class.java.name }
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, opened).setup().get()
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.shiftDateTabLayout)!!.getTabAt(2)!!.select()
        AppLauncher.waitFor { "Day shift - Rehab" in AppLauncher.visibleTexts(root) }
        assertTrue(AppLauncher.visibleTexts(root).toString(), "Day shift - Long term care" !in AppLauncher.visibleTexts(root))
        var row = find(root, "Day shift - Rehab")!!
        while (row !is ViewGroup || row.findViewById<CheckBox>(R.id.shiftSelectCb) == null) row = row.parent as View
        // A finger on the box presses it before the click lands.
        row.findViewById<CheckBox>(R.id.shiftSelectCb)!!.apply { isPressed = true }.performClick()
        assertTrue(AppLauncher.visibleTexts(root).toString(), "(1/1)" in AppLauncher.visibleTexts(root))
        activity.findViewById<View>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.yes))!!.performClick()
        AppLauncher.waitFor { "Day shift - Rehab" !in AppLauncher.visibleTexts(root) && app.getString(R.string.label_no_shift_requests) in AppLauncher.visibleTexts(root) }
        return root
    }

    /**
     * An agency nurse with nine more requests on the day of "Day shift - Rehab" ("Day shift - Ward 0" to 8) taps the
     * Shifts tab's new-requests banner: her list's first page, "Day shift - Long term care" left for the second.
     */
    private fun agencyRequests(): View {
        SignedInNurse.signIn(type = "AN")
        val requests = Backend.state["shift_requests"].asJsonArray
        val rehab = requests.map { it.asJsonObject }.single { it["id"].asString == "sr-2" }
        repeat(9) { requests.add(rehab.deepCopy().apply { addProperty("id", "sr-w$it"); addProperty("title", "Day shift - Ward $it") }) }
        val main = SignedInNurse.openMain()
        SignedInNurse.tap(main.window.decorView, app.getString(R.string.new_shift_requests))
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == NotificationsActivity::class.java.name }
        val root = Robolectric.buildActivity(NotificationsActivity::class.java, opened).setup().get().window.decorView
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.waitFor { "Day shift - Rehab" in AppLauncher.visibleTexts(root) })
        return root
    }

    /** Scrolled to its end after the second page's one request was answered elsewhere, the agency list keeps its rows. */
    @Test
    fun anAgencyListKeepsItsRowsWhenTheNextPageComesBackEmpty() {
        val root = agencyRequests()
        Backend.state["shift_requests"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "sr-1" }.addProperty("status", "ACCEPTED")
        val fetches = { Backend.log.count { it == "GET nurse/shift-requests" } }
        val before = fetches()
        root.findViewById<RecyclerView>(R.id.shiftRequestRv)!!.scrollToPosition(9)
        AppLauncher.waitFor { fetches() > before && root.findViewById<View>(R.id.refreshTv)!!.isShown }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppLauncher.visibleTexts(root).toString(), "Day shift - Ward 8" in AppLauncher.visibleTexts(root))
    }

    /** Accepting one agency request takes only it off the list: the rest, and the second page's, show. */
    @Test
    fun acceptingOneOfManyAgencyRequests() {
        val root = agencyRequests()
        var row = find(root, "Day shift - Rehab")!!
        while (row.findViewById<View>(R.id.acceptBtn) == null) row = row.parent as View
        row.findViewById<View>(R.id.acceptBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.yes))!!.performClick()
        val closeOnSuccess = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.takeIf { find(it, app.getString(R.string.success_exclamation)) != null }?.let { find(it, app.getString(R.string.close)) } }
        AppLauncher.waitFor { closeOnSuccess() != null }
        closeOnSuccess()!!.performClick()
        val texts = { AppLauncher.visibleTexts(root) }
        assertTrue(texts().toString(), AppLauncher.waitFor { "Day shift - Rehab" !in texts() && "Day shift - Ward 0" in texts() })
        assertEquals("ACCEPTED", status("sr-2"))
    }

    /** The right arrow moves the days on: the request four days out shows. */
    @Test
    fun theRightArrowShowsTheNextDays() {
        val main = SignedInNurse.logIn()
        SignedInNurse.tap(main.window.decorView, app.getString(R.string.new_shift_requests))
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == NotificationsActivity::class.java.name }
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.rightScrollArrow)!!.performClick()
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(),
            AppLauncher.waitFor { "Day shift - Long term care" in AppLauncher.visibleTexts(activity.window.decorView) })
    }

    @Test
    fun acceptingTheDaysRequestAssignsTheShift() {
        val texts = AppLauncher.visibleTexts(answer(R.id.confirmBtn))
        assertTrue(texts.toString(), "Day shift - Rehab" !in texts)
        assertEquals("ACCEPTED" to "PENDING", status("sr-2") to status("sr-1"))
    }

    @Test
    fun decliningTheDaysRequest() {
        val texts = AppLauncher.visibleTexts(answer(R.id.cancelBtn))
        assertTrue(texts.toString(), "Day shift - Rehab" !in texts)
        assertEquals("REJECTED" to "PENDING", status("sr-2") to status("sr-1"))
    }
}
