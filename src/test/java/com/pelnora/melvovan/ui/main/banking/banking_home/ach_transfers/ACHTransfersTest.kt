/*
 * Drives the ACH transfers screen, its bottom sheets and the filters screen as nurse-1 against the
 * in-process Backend. The views are searched across every showing dialog window, newest first,
 * then the activity's window, so a sheet's views win over the same ids underneath. Each helper
 * that acts (type, tap, tapText) idles the main looper afterwards. open resets the backend, signs
 * in and starts the activity, and each test begins with it or with pay/addRecipient, which call
 * it. Results are checked in Backend.state and Backend.log as well as on screen.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.ACHFiltersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** ACH transfers from BankHome: history, details, recipients, and a payment through its sheets. */
@RunWith(RobolectricTestRunner::class)
class ACHTransfersTest {

    /**
     * Set by start(); replaced when a test rebuilds the activity.
     */
    private lateinit var activity: ACHTransfersActivity
    /**
     * Kept so a test can pause, stop, destroy or restart the activity the way the system would.
     */
    private lateinit var controller: ActivityController<ACHTransfersActivity>

    /** The activity's window and every open sheet, the newest first. */
    private fun roots() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + activity.window.decorView

    /**
     * Depth-first search for the first shown TextView whose text contains the given text as a
     * substring. Hidden text views are skipped, but their parents are still searched.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString().contains(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * All visible texts across the windows, mostly used as failure messages.
     */
    private fun texts() = roots().flatMap { AppLauncher.visibleTexts(it) }
    private fun shows(text: String) = AppLauncher.waitFor { roots().any { find(it, text) != null } }
    /**
     * The first shown view with that id, with the newest sheet searched first. firstNotNullOf
     * throws if no window has one.
     */
    private fun <T : View> view(id: Int): T = roots().firstNotNullOf { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
    private fun type(id: Int, text: String) { view<EditText>(id).setText(text); idle() }
    /**
     * Idles after the click so the sheet or request it starts has run before the next step.
     */
    private fun tap(id: Int) { view<View>(id).performClick(); idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the nearest clickable view around [text]. */
    private fun tapText(text: String) {
        // Throws if the text shows nowhere.
        var v = roots().firstNotNullOf { find(it, text) }
        // Climbs to the nearest ancestor with a click listener. If none has one, the cast of the
        // window root's parent throws.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick(); idle()
    }

    private fun open() {
        Backend.start(); Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        // The user id and nurse type are stored along with the token, before the activity starts.
        preferences.setAuthToken(Backend.issue("nurse-1")); preferences.setUserId("nurse-1"); preferences.setNurseType("IN")
        start()
        // "Mark Carter" is the reset data's existing transfer, so seeing it means the history has
        // loaded.
        assertTrue(texts().toString(), shows("Mark Carter"))
    }

    private fun start() {
        // setup takes the new activity through create, start and resume.
        controller = Robolectric.buildActivity(ACHTransfersActivity::class.java).setup()
        activity = controller.get()
    }

    @Test
    fun historyRowOpensItsDetails() {
        open()
        // Taps the history row of the existing transfer.
        tapText("Mark Carter")
        assertTrue(texts().toString(), shows("payment-1") && shows("Rent share") && shows(activity.getString(R.string.success_exclamation)))
        // The details come from a request for that transfer, ach-1.
        assertTrue(Backend.log.toString(), Backend.log.any { it.startsWith("GET nurse/bank/ach/ach-1") })
    }

    @Test
    fun payARecipientThroughTheSheets() {
        val made = pay()
        // The amount typed as "40" is stored as "40.00".
        assertEquals("40.00", made["amount"].asString)
        assertEquals("Green Leaf Apartments", made["receiver"].asJsonObject["account_holder"].asString)
    }

    /** Pays, reopens ACH transfers and opens the new initiated transfer; returns it as the backend holds it. */
    private fun openInitiatedPayment() = pay().also {
        // Destroys the first activity before start builds a new one, so the history is loaded
        // again with the new transfer in it.
        controller.pause().stop().destroy()
        start()
        assertTrue(texts().toString(), shows(activity.getString(R.string.initiated)))
        tapText("Green Leaf Apartments")
        assertTrue(texts().toString(), shows(activity.getString(R.string.cancel_payment)))
    }

    @Test
    fun cancelAnInitiatedPaymentFromItsDetails() {
        // made is the JsonObject inside Backend.state, so later reads see the backend's changes.
        val made = openInitiatedPayment()
        tap(R.id.cancelPaymentBtn)
        assertTrue(texts().toString(), shows("Payment cancelled."))
        // Reading made after the cancel shows the backend's own record changed.
        assertEquals("CANCELLED", made["status"].asString)
        tapText(activity.getString(R.string.close))
        // Back from the details, the history must show the transfer as cancelled.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), shows(activity.getString(R.string.cancelled)))
    }

    @Test
    fun aPaymentSettledMeanwhileCannotBeCancelled() {
        val made = openInitiatedPayment()
        // Settles the transfer in the backend after its details opened, so the screen still offers
        // cancel but the backend refuses it.
        made.addProperty("status", "SUCCESS")
        tap(R.id.cancelPaymentBtn)
        // The refusal shows in the error Compose view, and the status stays SUCCESS.
        assertTrue(AppLauncher.waitFor { activity.findViewById<View>(R.id.errorComposeView)!!.isShown })
        assertEquals("SUCCESS", made["status"].asString)
    }

    @Test
    fun aRecipientsPayIconOnManageRecipientsGoesOnToTheAmount() {
        open()
        tap(R.id.manageRecipients)
        assertTrue(texts().toString(), shows("Green Leaf Apartments"))
        (roots().firstNotNullOf { find(it, "Green Leaf Apartments") }.parent as View).findViewById<View>(R.id.makePaymentImg)!!.performClick(); idle()
        type(R.id.amountEt, "25")
        type(R.id.descriptionEt, "Deposit")
        tap(R.id.confirmAmountBtn)
        // The review shows "987654321" and the description, reached without passing through the
        // recipient list.
        assertTrue(texts().toString(), shows("987654321") && shows("Deposit"))
    }

    /** Pays Green Leaf Apartments $40 through the sheets from the history; returns the backend's new transfer. */
    private fun pay(): com.google.gson.JsonObject {
        open()
        tap(R.id.makePaymentsBtn)
        assertTrue(texts().toString(), shows("Green Leaf Apartments"))
        tapText("Green Leaf Apartments")
        type(R.id.amountEt, "40")
        // An amount alone keeps confirm off until a description is typed.
        assertFalse(view<View>(R.id.confirmAmountBtn).isEnabled)
        type(R.id.descriptionEt, "June rent")
        tap(R.id.confirmAmountBtn)
        assertTrue(texts().toString(), shows("987654321") && shows("June rent"))
        tap(R.id.payBtn)
        val ach = { Backend.state["ach"].asJsonArray.map { it.asJsonObject } }
        // The reset data holds one transfer, so a second entry means the payment was created.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ach().size == 2 })
        // The new transfer is the last entry, and its payment_id must show on screen.
        return ach().last().also { assertTrue(texts().toString(), shows(it["payment_id"].asString)) }
    }

    /**
     * Read from the live state each time, so it reflects additions and deletions.
     */
    private val holders get() = Backend.state["recipients"].asJsonArray.map { it.asJsonObject["account_holder"].asString }

    /** From the history: Manage Recipients, Add, the three fields (a short account number first keeps Add off), Add. */
    private fun addRecipient(name: String, routing: String, account: String) {
        open()
        tap(R.id.manageRecipients)
        assertTrue(texts().toString(), shows("Green Leaf Apartments"))
        tap(R.id.addRecipientBtn)
        type(R.id.accountHolderNameEt, name)
        type(R.id.routingNumberEt, routing)
        // Five digits keep Add off; the full account number is typed next.
        type(R.id.accountNumberEt, "12345")
        assertFalse(view<View>(R.id.addRecipientBtn).isEnabled)
        type(R.id.accountNumberEt, account)
        tap(R.id.addRecipientBtn)
        // Waits for the create request rather than for the UI.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { "POST nurse/bank/recipients" in Backend.log })
    }

    @Test
    fun deleteARecipientFromManageRecipients() {
        open()
        tap(R.id.manageRecipients)
        assertTrue(texts().toString(), shows("Green Leaf Apartments"))
        (roots().firstNotNullOf { find(it, "Green Leaf Apartments") }.parent as View).findViewById<View>(R.id.deleteBtn)!!.performClick(); idle()
        assertTrue(texts().toString(), shows("Recipient deleted."))
        // Only the other reset recipient remains in the backend.
        assertEquals(listOf("Mark Carter"), holders)
        tapText(activity.getString(R.string.close))
        // After the confirmation closes, no window may show the deleted recipient any longer.
        assertTrue(texts().toString(), AppLauncher.waitFor { roots().none { find(it, "Green Leaf Apartments") != null } })
    }

    @Test
    fun addARecipientFromManageRecipients() {
        addRecipient("Rita Moss", "021000021", "123456789")
        assertTrue(holders.toString(), AppLauncher.waitFor { "Rita Moss" in holders })
        // The list is by name, so the new row is the last; the user scrolls down to it.
        val list = roots().firstNotNullOf { it.findViewById<RecyclerView>(R.id.recipientsRv) }
        // Scrolls to the last item on every poll, since only laid-out rows can be found by their
        // text.
        assertTrue(texts().toString(), AppLauncher.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); roots().any { find(it, "Rita Moss") != null } })
    }

    @Test
    fun aRecipientAlreadyAddedShowsTheErrorAndStaysSingle() {
        // Adding a name already in the list makes the backend refuse; the test expects the generic
        // error.
        addRecipient("Mark Carter", "026009593", "556677889900")
        assertTrue(texts().toString(), shows(activity.getString(R.string.something_went_wrong)))
        // The refused add leaves exactly one "Mark Carter" in the backend.
        assertEquals(1, holders.count { it == "Mark Carter" })
    }

    @Test
    fun aStatusFilterFromTheFiltersScreenNarrowsTheHistory() {
        open()
        // This tap starts ACHFiltersActivity for a result. Robolectric only records the intent, so
        // the test builds that activity itself.
        tap(R.id.notifications)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Pauses and stops the history as it would be while another activity covers it.
        controller.pause().stop()
        val filters = Robolectric.buildActivity(ACHFiltersActivity::class.java, started.intent).setup().get()
        filters.findViewById<AutoCompleteTextView>(R.id.filterByStatusEt)!!.setText("PENDING")
        filters.findViewById<View>(R.id.applyBtn)!!.performClick()
        // Applying a filter finishes the filters screen with its result.
        assertTrue(filters.isFinishing)
        // Hands the filters' result code and intent back to the history as the system would.
        shadowOf(activity).receiveResult(started.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        controller.restart().resume()
        // PENDING matches no transfer in the reset data, so the empty-history group shows and
        // "Mark Carter" does not. Only the first check waits.
        assertTrue(texts().toString(), AppLauncher.waitFor { activity.findViewById<View>(R.id.noHistoryGrp)!!.isShown } && roots().none { find(it, "Mark Carter") != null })
    }
}
