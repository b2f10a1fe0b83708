/*
 * Checks ForgotPinActivity in two of its module types: set_debit_card_pin through setCardPin, and
 * forgot_account_pin set up inside its own test. Each setup resets the Backend, stores a token for
 * nurse-1, builds the activity and types into the first child EditText of both OtpTextViews. The
 * success paths tap resetPinBtn and read the latest dialog and the first bank account in Backend
 * state; card() reaches that account's card object. The mismatch test checks the screen without
 * tapping.
 */
package com.pelnora.melvovan.ui.main.banking.forgot_pin

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgotPinTest {

    /** Opens the card-PIN screen for nurse-1 as the debit-card screen does, and types both PIN entries. */
    private fun setCardPin(first: String, second: String): ForgotPinActivity {
        // Fresh Backend state comes first. Only the auth token is stored here, before the activity
        // is built.
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        val intent = Intent(app, ForgotPinActivity::class.java).putExtra("module_type", "set_debit_card_pin")
        // The module_type extra chooses the card-PIN mode. Later assertions rely on that choice
        // through the title string and the endpoint logged.
        val activity = Robolectric.buildActivity(ForgotPinActivity::class.java, intent).setup().get()
        (activity.findViewById<OtpTextView>(R.id.otpView1)!!.getChildAt(0) as EditText).setText(first)
        (activity.findViewById<OtpTextView>(R.id.otpView2)!!.getChildAt(0) as EditText).setText(second)
        return activity
    }

    /**
     * Returns the first bank account's card object. It is read again on every call, so it reflects
     * writes made after the tap.
     */
    private fun card() = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject.getAsJsonObject("card")

    /** A 4-digit card PIN typed twice is saved (encrypted) and a success dialog shows. */
    @Test
    fun setDebitCardPin() {
        val activity = setCardPin("4321", "4321")
        // The set_debit_card_pin string must be among the visible texts, which shows that the
        // card-PIN mode was chosen.
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(),
            activity.getString(R.string.set_debit_card_pin) in AppLauncher.visibleTexts(activity.window.decorView))
        activity.findViewById<View>(R.id.resetPinBtn)!!.performClick()
        // The save completes asynchronously, so the test waits for any showing dialog. Backend.log
        // is the failure message in case the request never went out.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val texts = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.set_debit_card_pin_successfully) in texts)
        // An exact match on the logged request line: method and path.
        assertTrue("PUT nurse/bank/debit-card/pin" in Backend.log)
        // The stored _pin must differ from its seeded value, so the PUT wrote to this card.
        assertNotEquals("seeded-card-pin", card()["_pin"].asString)
        // It must also differ from the typed digits, so the card PIN is not stored as typed.
        assertNotEquals("4321", card()["_pin"].asString)
    }

    /** Two different PINs show the mismatch message and keep the button off. */
    @Test
    fun differentPinsAreRejected() {
        val activity = setCardPin("4321", "4322")
        // No tap is needed: typing the second, different entry is enough to turn the button off
        // and show errorTv.
        assertFalse(activity.findViewById<View>(R.id.resetPinBtn)!!.isEnabled)
        assertTrue(activity.findViewById<View>(R.id.errorTv)!!.isShown)
    }

    /** "forgot account PIN" (the banking screen's forgot-PIN link): a new 6-digit PIN typed twice becomes the account's PIN. */
    @Test
    fun resetForgottenAccountPin() {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        // This mode takes a six-digit PIN, unlike the four digits used for the card PIN above.
        val intent = Intent(app, ForgotPinActivity::class.java).putExtra("module_type", "forgot_account_pin")
        val activity = Robolectric.buildActivity(ForgotPinActivity::class.java, intent).setup().get()
        (activity.findViewById<OtpTextView>(R.id.otpView1)!!.getChildAt(0) as EditText).setText("135790")
        (activity.findViewById<OtpTextView>(R.id.otpView2)!!.getChildAt(0) as EditText).setText("135790")
        activity.findViewById<View>(R.id.resetPinBtn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The dialog's visible texts must contain exactly this sentence as one element.
        assertTrue("Your PIN has been reset." in AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The account PIN is compared as the typed digits on the account record, not on its card
        // object.
        assertEquals("135790", Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject["_pin"].asString)
    }
}
