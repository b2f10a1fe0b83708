/*
 * Drives the credit requests screen under Robolectric against the fake Backend. openSheet goes
 * from bank home through instant pay and the amount-taken row to the credit screen, then calls
 * request, which taps the request button and returns the dialog's root. The tests type into that
 * sheet and check two things: the Backend's JSON state and the texts the activity shows. The
 * screen is expected to show 300 before a request and 250 after one of 50, and the credit_requests
 * list must reach two entries after one submit.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.banking.BankHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The credit requests screen (from instant pay's amount taken) and a new request from its sheet. */
@RunWith(RobolectricTestRunner::class)
class CreditRequestsTest {

    /**
     * Delegates to AppLauncher.waitFor. Callers pass its Boolean to assertTrue, so a condition
     * that never turns true fails the test with the message given there.
     */
    private fun waitFor(done: () -> Boolean) = AppLauncher.waitFor(done)

    /**
     * Depth-first search for the first TextView whose text contains [text]. Because it matches
     * substrings, "300" also matches "$300.00" or "1300". It returns null when no view matches.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString().contains(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps bank home's instant pay, the amount taken for the credit screen, then its request sheet; returns the activity and the sheet's root. */
    private fun openSheet(): Pair<PaymentsActivity, View> {
        // The result of BankHome.tap is cast to PaymentsActivity, so the cast throws unless the
        // instant pay row starts that activity.
        val activity = BankHome.tap(BankHome.open(), R.id.instant_pay_layout) as PaymentsActivity
        activity.findViewById<View>(R.id.amountTakenLayout)!!.performClick()
        val root = activity.window.decorView
        // Waits until the success text is actually shown and some view contains 300. On failure,
        // the message lists every visible text.
        assertTrue(AppLauncher.visibleTexts(root).toString(), waitFor { find(root, "Credit sent to your account.")?.isShown == true && find(root, "300") != null })
        return activity to request(activity)
    }

    /** Taps "request credit" and returns the sheet's root once it shows. */
    private fun request(activity: PaymentsActivity): View {
        activity.findViewById<View>(R.id.creditBtn)!!.performClick()
        // Runs the queued main-looper work so the dialog posted by the click is showing before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The latest dialog's decor view is the root in which the tests look up the sheet's
        // fields.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun aNewRequestReachesTheBackendAndTheList() {
        val (activity, sheet) = openSheet()
        sheet.findViewById<EditText>(R.id.amountEt)!!.setText("50")
        sheet.findViewById<EditText>(R.id.noteEt)!!.setText("Rent")
        sheet.findViewById<View>(R.id.submitBtn)!!.performClick()
        // Backend.log is the failure message, so a missing or refused POST shows up in the output.
        assertTrue(Backend.log.toString(), waitFor { Backend.state["credit_requests"].asJsonArray.size() == 2 })
        val made = Backend.state["credit_requests"].asJsonArray.last().asJsonObject
        assertEquals("Rent", made["note"].asString)
        // The new request's payment_id must be JSON null rather than absent, because isJsonNull is
        // called on the element itself.
        assertTrue(made["payment_id"].isJsonNull)
        // Available credit drops by the requested amount: 300 - 50 = 250, compared within 0.001.
        assertEquals(250.0, Backend.state["credit_accounts"].asJsonArray[0].asJsonObject["credit_available"].asDouble, 0.001)
        // Both the new available figure and the $50 request must appear on the activity, not only
        // in Backend state.
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), waitFor { find(activity.window.decorView, "250") != null && find(activity.window.decorView, "$50") != null })
        // A second request on the same visit: the sheet opens again; closed unsent, it opens once more.
        request(activity)
        // cancel closes the sheet without submitting. Idling lets the dismissal finish before the
        // next tap.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val again = AppLauncher.visibleTexts(request(activity))
        // The third open shows the credit_request string, so a cancelled sheet does not stop the
        // button from opening it again.
        assertTrue(again.toString(), activity.getString(R.string.credit_request) in again)
    }

    @Test
    fun submitStaysOffUntilTheAmountIsAMoneyFigure() {
        val (_, sheet) = openSheet()
        val amount = sheet.findViewById<EditText>(R.id.amountEt)!!
        val submit = sheet.findViewById<View>(R.id.submitBtn)!!
        assertFalse(submit.isEnabled)
        // A trailing point, three decimals and a thousands comma must each keep submit off. The
        // bad input itself is the assertion message, so a failure names which input passed.
        for (bad in listOf("12.", "12.505", "1,000")) { amount.setText(bad); assertFalse(bad, submit.isEnabled) }
        // One decimal place is accepted, so 12.5 turns submit on.
        amount.setText("12.5"); assertTrue(submit.isEnabled)
    }
}
