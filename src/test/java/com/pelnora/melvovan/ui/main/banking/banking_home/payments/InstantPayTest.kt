/*
 * Tests instant pay on PaymentsActivity opened with the type_credit module and a DorroVoStats
 * extra, as built by open. open resets the Backend, signs in nurse-1, checks that $ 500 shows,
 * types an amount and idles the main looper; request additionally requires pay to be enabled and
 * taps it. The tests follow the result screen to the history and then one transaction. They also
 * cover the percent buttons and the limit message, a lone decimal point, and a hold written into
 * Backend state after the screen opened.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.DorroVoStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Instant pay from BankHome's "get paid" intent: request, result, history, one transaction. */
@RunWith(RobolectricTestRunner::class)
class InstantPayTest {

    /**
     * Substring match, so "87.4" finds "$87.40" as well as "87.4".
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString().contains(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Opens instant pay as BankHome does (300 of 500 available) and types [amount]. */
    private fun open(amount: String): PaymentsActivity {
        Backend.start(); Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1")); preferences.setUserId("nurse-1"); preferences.setNurseType("IN")
        // The DorroVoStats extra is what the screen's figures come from; 300 is the amount the
        // percent buttons count from.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsActivity::class.java)
            .putExtra("module_type", "type_credit").putExtra("instant_pay_details", DorroVoStats(300f, 500f, 200f, false))
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java, intent).setup().get()
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), find(activity.window.decorView, "$ 500") != null)
        activity.findViewById<EditText>(R.id.enterAmountTv)!!.setText(amount)
        // Idling runs what the text change posted, so the button state and limit message are
        // settled when open returns.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Types [amount] and taps the (enabled) pay button. */
    private fun request(amount: String) = open(amount).also {
        // request fails right away if the typed amount left pay disabled.
        assertTrue(it.findViewById<View>(R.id.btnInstantPay)!!.isEnabled)
        it.findViewById<View>(R.id.btnInstantPay)!!.performClick()
    }

    @Test
    fun requestShowsResultThenHistoryThenTransaction() {
        val activity = request("87.40")
        val root = activity.window.decorView
        // shows waits for a view containing [text] to be actually shown, not merely present in the
        // tree.
        fun shows(text: String) = AppLauncher.waitFor { find(root, text)?.isShown == true }
        assertTrue(AppLauncher.visibleTexts(root).toString(), shows("Credit requested.") && shows(activity.getString(R.string.go_to_transaction_list)))
        val credits = Backend.state["credit_accounts"].asJsonArray[0].asJsonObject
        // 300 available minus 87.40 requested leaves 212.6.
        assertEquals(212.6, credits["credit_available"].asDouble, 0.001)
        // The newest request's credit_id is kept so the transaction detail can be checked for it.
        val id = Backend.state["credit_requests"].asJsonArray.last().asJsonObject["credit_id"].asString

        find(root, activity.getString(R.string.go_to_transaction_list))!!.performClick()
        // The substring match lets 87.4 find the amount whether or not its trailing zero is
        // displayed.
        assertTrue(AppLauncher.visibleTexts(root).toString(), shows("87.4"))
        var row = find(root, "87.4")!!
        // Climbs to the clickable row that holds the amount; the label itself has no listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(AppLauncher.visibleTexts(root).toString(), shows(id) && shows(activity.getString(R.string.successful)))
    }

    @Test
    fun percentButtonsFillTheAmountAndTooMuchIsRefused() {
        // 400 is above the 300 that the 100% button fills in, so the limit message shows and pay
        // is off.
        val activity = open("400")
        val amount = activity.findViewById<EditText>(R.id.enterAmountTv)!!
        assertTrue(activity.findViewById<View>(R.id.amountLimitExceedTv)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.btnInstantPay)!!.isEnabled)
        // Percentages of 300: 20% is 60, 50% is 150 and 100% is 300. After each click the field
        // holds exactly that text, so a click replaces what was typed.
        for ((button, expected) in listOf(R.id.btnTwentyPercent to "60", R.id.btnFiftyPercent to "150", R.id.btnHundredPercent to "300")) {
            activity.findViewById<View>(button)!!.performClick()
            assertEquals(expected, amount.text.toString())
        }
        // After the 100% button sets 300, the amount is within the limit again, so the message
        // hides and pay turns on.
        assertFalse(activity.findViewById<View>(R.id.amountLimitExceedTv)!!.isShown)
        assertTrue(activity.findViewById<View>(R.id.btnInstantPay)!!.isEnabled)
    }

    /** A lone decimal point, as typing ".5" starts, leaves pay disabled and no limit message. */
    @Test
    fun aLoneDecimalPointLeavesPayDisabled() {
        val activity = open(".")
        assertFalse(activity.findViewById<View>(R.id.btnInstantPay)!!.isEnabled)
        assertFalse(activity.findViewById<View>(R.id.amountLimitExceedTv)!!.isShown)
    }

    @Test
    fun aHoldPlacedMeanwhileShowsTheErrorAndChangesNothing() {
        val activity = open("100")
        // The hold is written straight into Backend state after the screen loaded, so only the
        // POST made by the tap can see it.
        Backend.state["credit_accounts"].asJsonArray[0].asJsonObject.addProperty("is_on_hold", true)
        activity.findViewById<View>(R.id.btnInstantPay)!!.performClick()
        val root = activity.window.decorView
        // The error is looked for only once the credit-request POST appears in Backend.log.
        AppLauncher.waitFor { Backend.log.any { it.startsWith("POST nurse/pay/credit-requests") } }
        // Gathers the texts of the activity and of the latest dialog, if any, because the error
        // may show in either. It is a lambda so every poll reads them again.
        val texts = { AppLauncher.visibleTexts(root) + listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()).flatMap { AppLauncher.visibleTexts(it.window!!.decorView) } }
        // Either a text containing "on hold" or exactly the something_went_wrong string counts as
        // the error shown.
        assertTrue(texts().toString(), AppLauncher.waitFor { texts().any { "on hold" in it || it == activity.getString(R.string.something_went_wrong) } })
        // Available credit stays at 300, so the refused request deducted nothing.
        assertEquals(300.0, Backend.state["credit_accounts"].asJsonArray[0].asJsonObject["credit_available"].asDouble, 0.001)
    }
}
