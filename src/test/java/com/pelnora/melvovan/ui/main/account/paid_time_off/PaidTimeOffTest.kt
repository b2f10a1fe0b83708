/*
 * Drives the paid time off screens in Robolectric against the in-process Backend and checks both
 * the views and Backend.state. Before each test, signIn resets the backend and signs nurse-1 in. A
 * test then builds or opens an activity and waits with AppLauncher.waitFor until the backend data
 * has rendered. It taps through the screens with click, which idles the main looper so that posted
 * work runs before the next assertion. Expected row counts and ids are worked out from the "pto"
 * array in Backend.state, not hard-coded, so the history checks follow whatever the reset seeds
 * for the current year.
 */
package com.pelnora.melvovan.ui.main.account.paid_time_off

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.account.AccountScreen
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Balance and history tabs, year picker, applying for and cancelling time off. */
@RunWith(RobolectricTestRunner::class)
class PaidTimeOffTest {

    /**
     * The current calendar year as text. It is matched as a prefix of each "from_date", so that
     * only this year's requests are counted, matching what the history tab is expected to list at
     * first.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR).toString()

    /**
     * Runs before each test. The reset drops requests that an earlier test added or cancelled. The
     * token, user id and nurse type written to the app's preference store let the screens call the
     * backend as nurse-1 without a login screen.
     */
    @Before
    fun signIn() {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
    }

    /**
     * Depth-first search for the first TextView whose whole text equals [text]. It returns null
     * when nothing matches, so callers using !! fail at the lookup itself.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * A matched label is often a child of the clickable row, so this climbs to the nearest
     * ancestor that has a click listener. If none has one, it clicks the topmost View. Idling the
     * looper afterwards runs the handlers and navigation that the click posted.
     */
    private fun click(view: View) {
        var v = view
        while (v.parent is View && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(a: Activity) = AppLauncher.visibleTexts(a.window.decorView)

    /**
     * Becomes true once the most recently created dialog contains [text]. The safe call keeps
     * polling while no dialog exists yet.
     */
    private fun dialogText(text: String) = AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, text) } != null }

    /**
     * The stored request with [id]. single throws if no request, or more than one, has that id.
     */
    private fun pto(id: String) = Backend.state["pto"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }

    /**
     * Opens the details screen directly with a "leave_id" extra, the same extra the history row's
     * click sends in the first test.
     */
    private fun details(id: String) = Robolectric.buildActivity(LeaveHistoryDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LeaveHistoryDetailsActivity::class.java).putExtra("leave_id", id)).setup().get()

    /** From the launcher: sign-in, Account, Paid Time Off. */
    @Test
    fun balanceHistoryAndTheirLinks() {
        // Opens the screen through the launcher and the Account menu. The is-check confirms that
        // the menu row leads to PaidTimeOffActivity.
        val activity = AccountScreen.open(R.string.paid_time_off)
        assertTrue(activity is PaidTimeOffActivity)
        // The figures load asynchronously, so the test waits for two of them and then checks the
        // third at once. The failure message lists every visible text.
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "3 days" in texts(activity) && "10 days" in texts(activity) })
        assertTrue(texts(activity).toString(), "7 days" in texts(activity))
        // Robolectric records started activities instead of launching them, so the Apply button's
        // effect is read from nextStartedActivity.
        click(activity.findViewById<View>(R.id.applyTimeOffBtn)!!)
        assertEquals(ApplyTimeOffActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        activity.findViewById<ViewPager2>(R.id.pager)!!.currentItem = 1
        // Switches to the history tab. current holds the stored requests that start this year, and
        // the list must show exactly that many rows.
        val current = Backend.state["pto"].asJsonArray.map { it.asJsonObject }.filter { it["from_date"].asString.startsWith(year) }
        // isNotEmpty stops the check from passing with zero rows when the seed has no request for
        // this year.
        assertTrue(current.isNotEmpty() && AppLauncher.waitFor { activity.findViewById<View>(R.id.historyRv)?.let { (it as ViewGroup).childCount == current.size } == true })
        // The first row must send the id of the request with the latest from_date, so the list
        // runs newest first. For example, with this year's requests starting in March and June,
        // the June request's id is expected.
        click(activity.findViewById<ViewGroup>(R.id.historyRv)!!.getChildAt(0))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LeaveHistoryDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(current.maxByOrNull { it["from_date"].asString }!!["id"].asString, next.getStringExtra("leave_id"))
    }

    @Test
    fun pickingAYearReloadsThatYearsHistory() {
        // Built directly, without the launcher. Idling after switching to tab 1 lets the history
        // fragment attach before view1 is looked up.
        val activity = Robolectric.buildActivity(PaidTimeOffActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.pager)!!.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // view1 opens the year picker as a child fragment of the history fragment. That is why the
        // picker is found through the history fragment's childFragmentManager.
        click(activity.findViewById<View>(R.id.view1)!!)
        // last is one less than year. The expected row count after tapping years[0] is the number
        // of requests starting in last, so the check relies on the adapter listing the previous
        // year first.
        val last = (year.toInt() - 1).toString()
        val history = activity.supportFragmentManager.fragments.filterIsInstance<app.ui.LeaveHistoryFragment>().single()
        val sheet = history.childFragmentManager.fragments.filterIsInstance<app.ui.YearPickerDialogFragment>().single()
        // Taps the label that matches the first range string. The wait then needs both that label
        // on screen and the row count.
        click(find(sheet.requireView(), sheet.adapter.years[0].getYearRangeString())!!)
        val rows = Backend.state["pto"].asJsonArray.count { it.asJsonObject["from_date"].asString.startsWith(last) }
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { sheet.adapter.years[0].getYearRangeString() in texts(activity) &&
            activity.findViewById<ViewGroup>(R.id.historyRv)!!.childCount == rows })
    }

    @Test
    fun applyingForADaySendsItAndGoesBack() {
        // A freshly opened form shows a duration of 1 days. The first submit has no reason, so the
        // mandatory-field message must appear and the stored list must stay at its two requests.
        val activity = Robolectric.buildActivity(ApplyTimeOffActivity::class.java).setup().get()
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "1 days" in texts(activity) })
        click(activity.findViewById<View>(R.id.submitButton)!!)
        assertTrue(texts(activity).toString(), activity.getString(R.string.mandatory_field_validation, activity.getString(R.string.reason)) in texts(activity))
        assertEquals(2, Backend.state["pto"].asJsonArray.size())
        // With a reason filled in, submitting finishes the activity. The new request is found by
        // its reason and must be PENDING, with a duration of 1.0 to match the one day shown.
        activity.findViewById<EditText>(R.id.secondInput)!!.setText("Dentist")
        click(activity.findViewById<View>(R.id.submitButton)!!)
        assertTrue(AppLauncher.waitFor { activity.isFinishing })
        val added = Backend.state["pto"].asJsonArray.map { it.asJsonObject }.single { it["reason"].asString == "Dentist" }
        assertEquals("PENDING", added["status"].asString)
        assertEquals(1.0, added["duration"].asDouble, 0.0)
    }

    @Test
    fun applyingBeyondTheBalanceShowsTheErrorDialog() {
        // Sets nurse-1's _pto_accrued to 3 before the form loads. The POST must still reach the
        // backend, as Backend.log shows, but it fails: the error dialog appears and the count
        // stays at 2.
        Backend.state["users"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "nurse-1" }.addProperty("_pto_accrued", 3)
        val activity = Robolectric.buildActivity(ApplyTimeOffActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.secondInput)!!.setText("Trip")
        click(activity.findViewById<View>(R.id.submitButton)!!)
        assertTrue(dialogText(activity.getString(R.string.something_went_wrong)) && "POST nurse/pto" in Backend.log)
        assertEquals(2, Backend.state["pto"].asJsonArray.size())
    }

    @Test
    fun cancellingAPendingRequest() {
        // pto-2 is expected to show as pending. Confirming the cancel must finish the screen and
        // store CANCELLED.
        val activity = details("pto-2")
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Appointment" in texts(activity) })
        assertTrue(activity.getString(R.string.pending) in texts(activity))
        click(activity.findViewById<View>(R.id.cancelTimeOffBtn)!!)
        // The latest dialog is the confirmation that the cancel button just opened. click has
        // already idled the looper, so the dialog is built.
        click(find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.yes))!!)
        assertTrue(AppLauncher.waitFor { activity.isFinishing })
        assertEquals("CANCELLED", pto("pto-2")["status"].asString)
    }

    @Test
    fun anApprovedRequestShowsItsApproverAndNoCancel() {
        // pto-1 is expected to be approved. Its details name the approver, and the cancel button
        // is not shown.
        val activity = details("pto-1")
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Grace Kim" in texts(activity) })
        assertTrue(activity.getString(R.string.approved) in texts(activity))
        assertTrue(!activity.findViewById<View>(R.id.cancelTimeOffBtn)!!.isShown)
    }
}
