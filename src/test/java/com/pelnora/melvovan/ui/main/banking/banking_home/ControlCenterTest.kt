/*
 * Checks the control center's transactions switch against the in-process Backend under
 * Robolectric. The test resets the backend's data and signs in as nurse-1 by putting an issued
 * token in the app's preference store. Only after that does it build ControlCenterActivity, so the
 * screen's first load already runs signed in. It then checks what the screen first shows, flips
 * the switch, and checks both the new label and the account the backend saved.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home

import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ControlCenterTest {

    /** The control center shows the account's setting; turning the switch off saves it. */
    @Test
    fun allowTransactionsSwitchSavesTheSetting() {
        // The reset gives the test a known first bank account, whose allow_transaction starts on,
        // as the first checks expect.
        Backend.start(); Backend.reset()
        val app = RuntimeEnvironment.getApplication() as MelvovanApplication
        app.serviceLazy.value.preferenceStoreProvider.get().setAuthToken(Backend.issue("nurse-1"))
        val activity = Robolectric.buildActivity(ControlCenterActivity::class.java).setup().get()
        val enabled = activity.getString(R.string.transactions_are_enabled)
        val disabled = activity.getString(R.string.transactions_are_disabled)
        // Polls through AppLauncher.waitFor until the text is among the decor view's visible
        // texts, and returns whether it ever appeared.
        fun shows(text: String) = AppLauncher.waitFor { text in AppLauncher.visibleTexts(activity.window.decorView) }
        // The failure message is the list of texts actually on screen.
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), shows(enabled))
        assertTrue(activity.binding.allowTransactionsToggle.isChecked)

        // One click turns the checked switch off; the label must then change to the disabled text.
        activity.binding.allowTransactionsToggle.performClick()
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), shows(disabled))
        // The log entry proves the change reached the backend, not just the view.
        assertTrue(Backend.log.toString(), "PUT nurse/bank/control-center" in Backend.log)
        // The saved value is read from the first entry of bank_accounts in the backend's live
        // state.
        val account = Backend.state.getAsJsonArray("bank_accounts")[0].asJsonObject
        assertEquals(false, account["allow_transaction"].asBoolean)
    }
}
