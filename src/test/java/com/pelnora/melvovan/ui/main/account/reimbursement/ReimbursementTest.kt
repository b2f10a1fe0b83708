/*
 * Exercises the reimbursement screens in Robolectric against the in-process Backend, with nurse-1
 * signed in before each test. A test opens the claim list either through the Account menu or
 * directly with a "reimbursement_id" extra. It waits with AppLauncher.waitFor for texts that load
 * asynchronously and moves between screens with click, which idles the main looper after each tap.
 * Month headers, statuses and stored fields are checked against the "reimbursements" array in
 * Backend.state, which the UI actions change: withdrawing sets a status and submitting appends a
 * claim. submitClaim and attach drive the new-claim form, supplying a receipt through the content
 * resolver and a stubbed activity result.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.account.AccountScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

/** The month-grouped claim list, its status filter, a new claim, details and withdrawing. */
@RunWith(RobolectricTestRunner::class)
class ReimbursementTest {

    /**
     * Resetting before each test keeps claims added or withdrawn by one test out of the next. The
     * preference values let the screens call the backend as nurse-1 without any login screen.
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
     * Returns the first TextView, depth-first, whose whole text equals [text], or null if there is
     * none.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Clicks the nearest ancestor that has a listener, so a label inside a row still triggers the
     * row. The idle then runs whatever the click posted.
     */
    private fun click(view: View) {
        var v = view
        while (v.parent is View && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(a: Activity) = AppLauncher.visibleTexts(a.window.decorView)

    /**
     * A fresh snapshot of the stored claims. Call it again after an action to see that action's
     * effect.
     */
    private fun claims() = Backend.state["reimbursements"].asJsonArray.map { it.asJsonObject }

    /** The claims from the Account tab after sign-in, or as a push about claim [id] opens them. */
    private fun open(id: String? = null): Activity = if (id == null) AccountScreen.open(R.string.reimbursement) else Robolectric.buildActivity(ReimbursementActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ReimbursementActivity::class.java).apply { id?.let { putExtra("reimbursement_id", it) } }).setup().get()

    /**
     * The expected month header: the month name in the default locale plus the claim count. For
     * example, a requested_date in March with two claims that month gives "March (2)". The date is
     * parsed with Locale.US because its pattern is fixed.
     */
    private fun header(date: String, count: Int) =
        SimpleDateFormat("MMMM", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!) + " ($count)"

    @Test
    fun listByMonthThenWithdrawAPendingClaim() {
        val activity = open()
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Hospital parking" in texts(activity) && "BLS renewal course" in texts(activity) })
        // Groups claims by the yyyy-MM prefix of requested_date, so the same month in different
        // years forms separate groups. Each group must have a header carrying its size.
        claims().groupBy { it["requested_date"].asString.take(7) }.values.forEach { month ->
            assertTrue(texts(activity).toString(), header(month[0]["requested_date"].asString, month.size) in texts(activity))
        }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Parking", "Training")))
        // Tapping a claim opens its details in the same activity. The wait needs the withdraw
        // button and the pending status before the category and title are checked.
        click(find(activity.window.decorView, "BLS renewal course")!!)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.withdrawBtn)?.isShown == true && activity.getString(R.string.pending) in texts(activity) })
        assertTrue(find(activity.window.decorView, "Training") != null)
        assertTrue(find(activity.window.decorView, "BLS renewal course") != null)
        // Withdrawing returns to the list, where the claim shows as withdrawn, while the store
        // holds CANCELLED for reim-2.
        click(activity.findViewById<View>(R.id.withdrawBtn)!!)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "Hospital parking" in texts(activity) && activity.getString(R.string.withdrawn) in texts(activity) })
        assertEquals("CANCELLED", claims().single { it["id"].asString == "reim-2" }["status"].asString)
    }

    @Test
    fun aPushOpensAnApprovedClaimWithoutWithdraw() {
        // Opened the way a push opens it, with reim-1's id, straight onto its details. An approved
        // claim keeps the withdraw button hidden.
        val activity = open("reim-1")
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { find(activity.window.decorView, "Hospital parking") != null })
        assertTrue(texts(activity).toString(), activity.getString(R.string.approved) in texts(activity))
        assertFalse(activity.findViewById<View>(R.id.withdrawBtn)!!.isShown)
    }

    @Test
    fun anApprovedClaimShowsTheTimeItWasActedOn() {
        val activity = open("reim-1")
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { find(activity.window.decorView, "Hospital parking") != null })
        // actionDate may sit below the visible area, so the code climbs to the enclosing
        // ScrollView and scrolls to the row, letting visibleTexts include it. The climb needs a
        // ScrollView ancestor: at the root, parent is not a View and the cast throws.
        val row = activity.findViewById<View>(R.id.actionDate)!!
        var scroll = row.parent as View
        while (scroll !is ScrollView) scroll = scroll.parent as View
        scroll.scrollTo(0, row.top)
        shadowOf(Looper.getMainLooper()).idle()
        // action_date is stored as UTC "yyyy-MM-dd HH:mm:ss". Parsing it in UTC and formatting it
        // in the device zone and locale gives the text the screen must show. For example, 14:30:00
        // UTC on a UTC device gives "02:30 PM", after the day, month and year.
        val acted = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(claims().single { it["id"].asString == "reim-1" }["action_date"].asString)!!
        assertTrue(texts(activity).toString(), SimpleDateFormat("d MMM yyyy hh:mm a", Locale.getDefault()).format(acted) in texts(activity))
    }

    @Test
    fun filteringByPendingShowsOnlyPendingClaims() {
        val activity = open()
        // The waitFor result is ignored here. If the list never loads, the later assertion fails
        // instead.
        AppLauncher.waitFor { "Hospital parking" in texts(activity) }
        // The toolbar's notifications item opens the status filter sheet. Picking pending and then
        // Apply must keep the BLS renewal course claim and drop Hospital parking.
        click(activity.findViewById<View>(R.id.toolbar)!!.findViewById<View>(R.id.notifications)!!)
        val pending = activity.getString(R.string.pending_reimbursement)
        assertTrue(AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, pending) } != null })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        click(find(sheet, pending)!!)
        click(sheet.findViewById<View>(R.id.applyBtn)!!)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { "BLS renewal course" in texts(activity) && "Hospital parking" !in texts(activity) })
    }

    /** Picks the image at [receipt] as a receipt on the claim form. */
    private fun attach(activity: Activity, receipt: Uri) {
        // Registers three bytes for the uri so that reading it through the content resolver
        // succeeds. The upload tap's startActivityForResult is then answered with RESULT_OK and
        // the uri, as a picker would answer it.
        shadowOf(activity.contentResolver).registerInputStream(receipt, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        click(activity.findViewById<View>(R.id.uploadLayout)!!)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(receipt))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the new-claim form from the list, fills it with [title], picks [date] on the calendar,
     * attaches a receipt and submits; with [dropped], a receipt picked first is deleted from the form.
     */
    private fun submitClaim(date: LocalDate, activity: Activity = open(), title: String = "Taxi to clinic", dropped: String? = null): Activity {
        // The result is not asserted. If the list never loads, the lookups below fail.
        AppLauncher.waitFor { "Hospital parking" in texts(activity) }
        click(activity.findViewById<View>(R.id.newReimbursementBtn)!!)
        assertTrue(AppLauncher.waitFor { activity.findViewById<View>(R.id.submitBtn)?.isShown == true })
        // The category is typed as "Travel" and checked as exp-1 in the test below, so the form
        // stores an id rather than the typed label.
        activity.findViewById<EditText>(R.id.expenseCategory)!!.setText("Travel")
        activity.findViewById<EditText>(R.id.expenseTitle)!!.setText(title)
        // expenseDate opens a date picker, which pickDate answers with [date].
        click(activity.findViewById<View>(R.id.expenseDate)!!)
        AppLauncher.pickDate(date)
        activity.findViewById<EditText>(R.id.amount)!!.setText("18.50")
        // Submit must stay disabled while no receipt is attached. The steps below attach one.
        assertFalse(activity.findViewById<View>(R.id.submitBtn)!!.isEnabled)
        // With [dropped], an extra receipt is attached first. The kept receipt is named after the
        // title's length, for example receipt14.jpg for "Taxi to clinic" and receipt13.jpg for
        // "Bus to clinic", so the two claims use different uris.
        dropped?.let { attach(activity, Uri.parse("content://media/external/images/$it.jpg")) }
        attach(activity, Uri.parse("content://media/external/images/receipt${title.length}.jpg"))
        dropped?.let { // the receipt picked first is the first row of the form's list
            // Deleting row 0 must leave exactly one row, the receipt that is sent.
            click(activity.findViewById<RecyclerView>(R.id.fileRv)!!.getChildAt(0).findViewById<View>(R.id.deleteBtn)!!)
            assertEquals(1, activity.findViewById<RecyclerView>(R.id.fileRv)!!.childCount)
        }
        click(activity.findViewById<View>(R.id.submitBtn)!!)
        return activity
    }

    @Test
    fun aNewClaimIsStoredWithItsReceiptAndListed() {
        // The date is taken in UTC so that the expected expense_date string matches the day given
        // to the picker.
        val tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1) // the picker offers days after now
        val activity = submitClaim(tomorrow)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.submitBtn) == null && "Taxi to clinic" in texts(activity) })
        val added = claims().single { it["title"].asString == "Taxi to clinic" }
        assertEquals("exp-1", added["expense_category"].asString)
        assertEquals("18.50", added["amount"].asString)
        assertEquals(tomorrow.toString(), added["expense_date"].asString)
        assertEquals(1, added["receipts"].asJsonArray.size())
        // A second claim from the same screen carries only its own receipt, not one deleted from its form.
        submitClaim(tomorrow, activity, "Bus to clinic", dropped = "wrong-receipt")
        // The form's submit button disappearing marks the return to the list. Opening the second
        // claim then checks that the deleted receipt's name is not shown and that the stored claim
        // has one receipt.
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.submitBtn) == null && "Bus to clinic" in texts(activity) })
        click(find(activity.window.decorView, "Bus to clinic")!!)
        assertTrue(texts(activity).toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.withdrawBtn)?.isShown == true })
        assertTrue(texts(activity).toString(), texts(activity).none { it.contains("wrong-receipt") })
        assertEquals(1, claims().single { it["title"].asString == "Bus to clinic" }["receipts"].asJsonArray.size())
    }
}
