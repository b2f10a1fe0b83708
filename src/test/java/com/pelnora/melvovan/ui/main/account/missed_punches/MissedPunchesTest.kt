/*
 * Robolectric tests for missed-punch requests, reached from the Account tab. They cover opening a
 * pending request and withdrawing it, a withdrawal the server refuses, creating a request for
 * today's shift, and editing a pending one. find() locates views by exact text, and click() climbs
 * to a clickable ancestor and idles the looper. punch() reads one request back from the Backend
 * state. withdraw() opens mp-2 and answers Yes, running a hook just before the delete tap so a
 * test can change the backend first.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.account.AccountScreen
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Missed-punch requests by status, their details, withdrawing, creating and editing one. */
@RunWith(RobolectricTestRunner::class)
class MissedPunchesTest {

    /**
     * This is a depth-first search for a TextView with exactly [text]. It returns the first match
     * in child order, or null.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun click(view: View) {
        var v = view
        // This climbs from the view to the nearest ancestor with a click listener, stopping at the
        // root. Text views found by find() can then be "tapped" through their row.
        while (v.parent is View && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(a: Activity) = AppLauncher.visibleTexts(a.window.decorView)

    /**
     * single() throws unless exactly one request has [id].
     */
    private fun punch(id: String) = Backend.state["missed_punches"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }

    /** The requests from the Account tab after sign-in. */
    private fun openList(): Activity = AccountScreen.open(R.string.missed_punches).also { activity ->
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Day shift - ER" in texts(activity) && find(activity.window.decorView, "David Lee") != null })
    }

    /** Opens mp-2 (pending) from the list and answers Yes to withdrawing it. */
    private fun withdraw(before: () -> Unit = {}): Activity {
        val activity = openList()
        click(find(activity.window.decorView, "David Lee")!!)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.pendingDeleteBtn)?.isShown == true })
        assertTrue(texts(activity).toString(), activity.getString(R.string.request_details) in texts(activity))
        // The hook runs after the details are showing but before the delete tap. A test can
        // therefore change the backend record the server will check.
        before()
        click(activity.findViewById<View>(R.id.pendingDeleteBtn)!!)
        click(find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.yes))!!)
        return activity
    }

    @Test
    fun pendingRequestDetailsThenWithdraw() {
        val activity = withdraw()
        assertTrue(AppLauncher.waitFor { punch("mp-2")["status"].asString == "WITHDRAWN" })
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.getString(R.string.missed_punches) in texts(activity) })
        // Page 1 of the pager is where this test expects mp-1, Grace Kim's request.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.missedPunchesViewPager)!!.currentItem = 1
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { find(activity.window.decorView, "Grace Kim")?.isShown == true }) // mp-1
    }

    @Test
    fun aRefusedWithdrawShowsTheServersMessage() {
        // Approving mp-2 in the backend before the tap makes the server refuse the withdrawal.
        val activity = withdraw { punch("mp-2").addProperty("status", "APPROVED") }
        assertTrue(AppLauncher.waitFor { "PUT nurse/missed-punches/mp-2" in Backend.log })
        // The toast must carry the server's own message text.
        assertTrue(AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "This request can no longer be changed." })
        assertEquals("APPROVED", punch("mp-2")["status"].asString)
    }

    @Test
    fun creatingARequestForTodaysShift() {
        val activity = openList()
        click(activity.findViewById<View>(R.id.fabAddPunch)!!)
        // This waits until either "Grace Kim" shows up in the log, or a supervisors request was
        // logged and the shift row is on screen.
        assertTrue(AppLauncher.waitFor { "Grace Kim" in Backend.log.toString() || (Backend.log.any { it.endsWith("supervisors") } && find(activity.window.decorView, "Day shift - ER") != null) })
        click(find(activity.window.decorView, "Day shift - ER")!!)
        // Choosing the shift fills in its start time, 07:00 AM.
        assertTrue(texts(activity).toString(), "07:00 AM" in texts(activity))
        activity.findViewById<EditText>(R.id.supervisorEt)!!.setText("Grace Kim")
        // Confirm stays disabled while notes are empty, even with a supervisor entered.
        assertFalse(activity.findViewById<View>(R.id.confirmBtn)!!.isEnabled)
        activity.findViewById<EditText>(R.id.notesEt)!!.setText("Forgot badge")
        click(activity.findViewById<View>(R.id.confirmBtn)!!)
        val done = activity.getString(R.string.missed_punch_request_creation_success)
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, done) } != null })
        click(find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.continue_))!!)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.getString(R.string.missed_punches) in texts(activity) })
        // The pending list shows the new request (Grace Kim's) under the shift it is for.
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { find(activity.window.decorView, "Grace Kim")?.isShown == true })
        var row = find(activity.window.decorView, "Grace Kim")!!
        // This climbs to the RecyclerView item that holds the name, so its texts can be checked
        // for the shift title.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        assertTrue(AppLauncher.visibleTexts(row).toString(), "Day shift - ER" in AppLauncher.visibleTexts(row))
        val added = Backend.state["missed_punches"].asJsonArray.map { it.asJsonObject }.single { it["notes"].asString == "Forgot badge" }
        // Typing "Grace Kim" must be stored as supervisor sup-1, and the new request must start as
        // PENDING.
        assertEquals("sup-1", added["supervisor_id"].asString)
        assertEquals("PENDING", added["status"].asString)
        assertTrue(added.toString(), added["clock_in_datetime"].asString.endsWith("T07:00:00.000Z"))
    }

    @Test
    fun editingAPendingRequestSendsTheNewPunches() {
        val activity = openList()
        click(find(activity.window.decorView, "David Lee")!!)
        assertTrue(AppLauncher.waitFor { activity.findViewById<View>(R.id.editBtn)?.isShown == true })
        click(activity.findViewById<View>(R.id.editBtn)!!)
        assertTrue(AppLauncher.waitFor { activity.getString(R.string.edit_missed_punches) in texts(activity) && find(activity.window.decorView, "Badge reader down") != null })
        (find(activity.window.decorView, "Badge reader down") as EditText).setText("Reader broken")
        // The count is taken before confirming, to prove the edit updates mp-2 instead of adding a
        // request.
        val count = Backend.state["missed_punches"].asJsonArray.size()
        click(find(activity.window.decorView, "Confirm")!!)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.getString(R.string.request_details) in texts(activity) })
        val sent = punch("mp-2")
        assertEquals("Reader broken" to count, sent["notes"].asString to Backend.state["missed_punches"].asJsonArray.size())
        // The edit must send supervisor sup-2 and a clock-in ending at 07:05 UTC.
        assertEquals("sup-2", sent["supervisor_id"].asString)
        assertTrue(sent.toString(), sent["clock_in_datetime"].asString.endsWith("T07:05:00.000Z"))
    }
}
