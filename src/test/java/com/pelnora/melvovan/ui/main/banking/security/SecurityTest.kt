/*
 * Drives the PIN screen under Robolectric against the in-process fake backend, covering PIN
 * creation with fingerprint opt-in, a mismatched confirmation, and changing the PIN with a right
 * or wrong old PIN. Each test first calls open, which resets the backend, signs nurse-1 into the
 * app's preferences and launches SecurityActivity with a module_type extra that picks the flow.
 * Tests then type PINs with type, press buttons and poll with AppLauncher.waitFor until a showing
 * dialog appears. They check its texts and finally read the stored PIN from the backend through
 * account().
 */
package com.pelnora.melvovan.ui.main.banking.security

import android.app.Dialog
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SecurityTest {

    private val app get() = RuntimeEnvironment.getApplication() as MelvovanApplication
    /**
     * Re-reads Backend.state on each call, so it always sees the current first entry of
     * bank_accounts, including edits made after open.
     */
    private fun account() = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject

    /** Opens the security screen for nurse-1 as the app does, with [moduleType]. */
    private fun open(moduleType: String): SecurityActivity {
        // The reset gives every test the same seeded state, which wipes any earlier edits. Because
        // of this, tests change the account only after open returns.
        Backend.start(); Backend.reset()
        // The token and user id are stored before the activity is built, since setup() runs
        // create, start and resume at once.
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        val intent = Intent(app, SecurityActivity::class.java).putExtra("module_type", moduleType)
        return Robolectric.buildActivity(SecurityActivity::class.java, intent).setup().get()
    }

    /**
     * Writes into the first child of the OtpTextView, which must be an EditText or the cast
     * throws.
     */
    private fun type(activity: SecurityActivity, id: Int, pin: String) =
        (activity.findViewById<OtpTextView>(id)!!.getChildAt(0) as EditText).setText(pin)

    /**
     * Yields only a dialog that is still showing, so a dismissed one reads as null and waitFor {
     * dialog() != null } waits for the next to appear.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Throws when no dialog is showing, so it is called only after a wait has found one.
     */
    private fun dialogTexts() = AppLauncher.visibleTexts(dialog()!!.window!!.decorView)

    /** After KYC the nurse creates and confirms a PIN, then enables fingerprint login. */
    @Test
    fun createPinThenEnableFingerprint() {
        // Biometric support is faked before the screen opens, so the later fingerprint step finds
        // authentication available.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val activity = open("type_on_boarding")
        // With pin_enable false and no _pin, the account looks unsecured, which the onboarding
        // create-PIN flow needs.
        account().addProperty("pin_enable", false); account().remove("_pin")
        type(activity, R.id.otp_view, "246810")
        activity.findViewById<View>(R.id.continue_btn)!!.performClick()
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(),
            activity.getString(R.string.confirm_your_pin) in AppLauncher.visibleTexts(activity.window.decorView))
        type(activity, R.id.otp_view, "246810")
        activity.findViewById<View>(R.id.continue_btn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { dialog() != null })
        assertTrue(dialogTexts().toString(), activity.getString(R.string.account_secured) in dialogTexts())
        // Once the confirmation matches, the account holds the new PIN and is flagged enabled.
        assertEquals("246810", account()["_pin"].asString)
        assertTrue(account()["pin_enable"].asBoolean)

        // Closing the success dialog leads to the fingerprint offer. The result of the wait below
        // is not asserted, but the !! on enable_btn fails if the offer never showed.
        dialog()!!.findViewById<View>(R.id.positiveBtn)!!.performClick()
        AppLauncher.waitFor { activity.findViewById<View>(R.id.enable_btn)?.isShown == true }
        activity.findViewById<View>(R.id.enable_btn)!!.performClick()
        AppLauncher.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(AppLauncher.waitFor { dialog()?.let { activity.getString(R.string.finger_print_confirmed) in dialogTexts() } == true })
        dialog()!!.findViewById<View>(R.id.positiveBtn)!!.performClick()
        // Confirming the fingerprint dialog stores is_biometric_enabled and finishes the screen.
        assertTrue(app.serviceLazy.value.preferenceStoreProvider.get().getPreferences().getBoolean("is_biometric_enabled", false))
        assertTrue(activity.isFinishing)
    }

    /** A confirmation that differs from the first PIN shows "PIN incorrect" and sends nothing. */
    @Test
    fun mismatchedConfirmationIsRejected() {
        val activity = open("type_on_boarding")
        type(activity, R.id.otp_view, "246810")
        activity.findViewById<View>(R.id.continue_btn)!!.performClick()
        type(activity, R.id.otp_view, "246811")
        activity.findViewById<View>(R.id.continue_btn)!!.performClick()
        assertTrue(AppLauncher.waitFor { dialog() != null })
        assertTrue(dialogTexts().toString(), activity.getString(R.string.pin_incorrect) in dialogTexts())
        // The mismatch is caught before any request to nurse/bank/pin appears in the backend log.
        assertFalse(Backend.log.toString(), Backend.log.any { it.contains("nurse/bank/pin") })
    }

    /** Old PIN, new PIN twice → the backend holds the new PIN and a success dialog shows. */
    @Test
    fun changePin() {
        // The seeded PIN is 123456, as the wrong-old-PIN test confirms by checking it is
        // unchanged.
        val activity = open("type_change_pin")
        val button = activity.findViewById<View>(R.id.change_pin_btn)!!
        type(activity, R.id.otp_view_existing, "123456")
        type(activity, R.id.otp_view1, "654321")
        type(activity, R.id.otp_view2, "654320")
        // Typing alone updates the screen: with 654321 against 654320 the button stays disabled
        // and error_tv shows, and a matching second entry enables it without a click.
        assertFalse(button.isEnabled)
        assertTrue(activity.findViewById<View>(R.id.error_tv)!!.isShown)
        type(activity, R.id.otp_view2, "654321")
        assertTrue(button.isEnabled)
        button.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { dialog() != null })
        assertTrue(dialogTexts().toString(), activity.getString(R.string.success_exclamation) in dialogTexts())
        assertEquals("654321", account()["_pin"].asString)
    }

    /** Error path: a wrong old PIN shows the app's error dialog and keeps the PIN. */
    @Test
    fun wrongOldPinShowsErrorDialog() {
        val activity = open("type_change_pin")
        // 000000 differs from the seeded 123456, so the backend refuses it and the error dialog
        // shows.
        type(activity, R.id.otp_view_existing, "000000")
        type(activity, R.id.otp_view1, "654321")
        type(activity, R.id.otp_view2, "654321")
        activity.findViewById<View>(R.id.change_pin_btn)!!.performClick()
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { dialog() != null })
        assertTrue(dialogTexts().toString(), activity.getString(R.string.error) in dialogTexts())
        assertEquals("123456", account()["_pin"].asString)
    }
}
