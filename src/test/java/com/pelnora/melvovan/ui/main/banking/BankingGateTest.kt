/*
 * Tests the PIN gate in front of MainActivity's Banking tab against the in-process Backend.
 * openBankingTab resets the backend, signs a nurse in through the preference store, builds
 * MainActivity and selects the Banking tab. typePin then waits for the gate's OtpTextView and
 * types into its first EditText child. Each test checks the navigation controller's current
 * destination, the visible texts, and Backend.log or Backend.state: bank home for the right PIN,
 * the gate again after a wrong PIN or a long absence, and the no-bank screen for nurse-2.
 */
package com.pelnora.melvovan.ui.main.banking

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.network.error.findNavController
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import com.pelnora.melvovan.ui.main.banking.open_melvovan_bank_account.MelvovanBankActivity
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The tests expect nurse-1 to have a bank account whose stored _pin is 123456 after the reset, and
 * nurse-2 to have none.
 */
@RunWith(RobolectricTestRunner::class)
class BankingGateTest {

    /** Signs [nurse] in, opens the main shell and taps the Banking tab. */
    private fun openBankingTab(nurse: String): MainActivity {
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        val preferences = app.serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue(nurse))
        preferences.setUserId(nurse)
        // Idling after setup lets the shell's start-up work finish before the tab is switched.
        // Selecting the Banking item then navigates to the gate.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.bankingFragment
        return activity
    }

    /** Waits for the gate's PIN field and types [pin] into it. */
    private fun typePin(activity: MainActivity, pin: String): OtpTextView {
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findViewById<OtpTextView>(R.id.otp_view)?.isShown == true })
        // All six digits go into the first child EditText, and the tests below rely on the gate
        // acting on that. The OtpTextView is returned so its value can be read back.
        return activity.findViewById<OtpTextView>(R.id.otp_view)!!.also { (it.getChildAt(0) as EditText).setText(pin) }
    }

    /** The gate asks for the PIN; the right PIN opens bank home with the account's balance. */
    @Test
    fun pinOpensBankHome() {
        val activity = openBankingTab("nurse-1")
        typePin(activity, "123456")
        // The right PIN must reach bank home and show the balance. The log must also contain both
        // the terms POST and the home GET.
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findNavController().currentDestination!!.id == R.id.bankHomeFragment })
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { "2450.75" in AppLauncher.visibleTexts(activity.window.decorView).joinToString() })
        assertTrue(Backend.log.toString(), "POST nurse/bank/terms" in Backend.log && "GET nurse/bank/home" in Backend.log)
        // The control center card starts ControlCenterActivity, which is read back from
        // Robolectric's record of started activities.
        activity.findViewById<View>(R.id.control_center_card)!!.performClick()
        assertEquals(ControlCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Back on the Banking tab within 10 s bank home opens at once; after more than 10 s the PIN is asked again. */
    @Test
    fun returningToTheTabAfterTenSecondsAsksForThePinAgain() {
        val activity = openBankingTab("nurse-1")
        typePin(activity, "123456")
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // Waits until the current destination is [id] and returns false if the wait times out.
        val on = { id: Int -> AppLauncher.waitFor { activity.findNavController().currentDestination!!.id == id } }
        assertTrue(Backend.log.toString(), on(R.id.bankHomeFragment) && AppLauncher.waitFor { "2450.75" in AppLauncher.visibleTexts(activity.window.decorView).joinToString() })
        // Leaving the tab and coming straight back must land on bank home with no PIN prompt.
        tabs.selectedItemId = R.id.shiftsFragment
        tabs.selectedItemId = R.id.bankingFragment
        assertTrue(on(R.id.bankHomeFragment))
        tabs.selectedItemId = R.id.shiftsFragment
        // A real 10.5 s sleep, just over the 10 s limit, before coming back. The gate must then
        // show the PIN field again.
        Thread.sleep(10_500)
        tabs.selectedItemId = R.id.bankingFragment
        assertTrue(on(R.id.bankingFragment) && AppLauncher.waitFor { activity.findViewById<OtpTextView>(R.id.otp_view)?.isShown == true })
        assertEquals(R.id.bankingFragment, activity.findNavController().currentDestination!!.id)
    }

    /** Error path: a wrong PIN shows the error dialog, clears the field and keeps the gate closed. */
    @Test
    fun wrongPinShowsErrorAndStaysOnGate() {
        val activity = openBankingTab("nurse-1")
        val otp = typePin(activity, "000000")
        // Texts of the latest dialog, but only while it is showing. It returns an empty list
        // otherwise, so the wait keeps polling.
        val dialogTexts = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppLauncher.visibleTexts(it.window!!.decorView) }.orEmpty() }
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.getString(R.string.error) in dialogTexts() })
        // After the error, the PIN field must be empty and the gate must still be the current
        // destination. The stored PIN of the first account must be unchanged.
        assertEquals("", otp.otp.orEmpty())
        assertEquals(R.id.bankingFragment, activity.findNavController().currentDestination!!.id)
        assertEquals("123456", Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject["_pin"].asString)
    }

    /** A nurse without an account sees the no-bank screen; "Open account" starts the account opening. */
    @Test
    fun noAccountShowsUpsellThatOpensAccountCreation() {
        // nurse-2 has no account, so the gate must route to noBankFragment. Its upsell text
        // confirms that the screen rendered.
        val activity = openBankingTab("nurse-2")
        assertTrue(Backend.log.toString(), AppLauncher.waitFor { activity.findNavController().currentDestination!!.id == R.id.noBankFragment })
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(),
            AppLauncher.waitFor { activity.getString(R.string.remote_check_deposit) in AppLauncher.visibleTexts(activity.window.decorView) })
        activity.findViewById<View>(R.id.open_melvovan_bank_account)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MelvovanBankActivity::class.java.name, started.component!!.className)
        // The button must start MelvovanBankActivity with module_type set to type_onboarding.
        assertEquals("type_onboarding", started.getStringExtra("module_type"))
    }
}
