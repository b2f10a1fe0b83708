/*
 * A Robolectric test for ManageNotificationsActivity. It signs nurse-1 in, waits for the switch to
 * show the stored setting (on), and taps it. It then waits until the backend's user record for
 * nurse-1 flips is_notification_enable to false. Finally it checks three things: the stored value,
 * the switch state and that a PUT to the notification-settings endpoint was logged.
 */
package com.pelnora.melvovan.ui.main.account.manage_Notifications

import android.widget.CompoundButton
import backend.Backend
import com.pelnora.melvovan.AppLauncher
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.MelvovanApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The nurse turns her notifications off; the switch shows the saved setting. */
@RunWith(RobolectricTestRunner::class)
class ManageNotificationsTest {

    private fun waitFor(done: () -> Boolean) = AppLauncher.waitFor(done)

    /**
     * This reads nurse-1's flag straight from the backend state. first throws if no user has that
     * id.
     */
    private fun saved() = Backend.state["users"].asJsonArray.first { it.asJsonObject["id"].asString == "nurse-1" }.asJsonObject["is_notification_enable"].asBoolean

    @Test
    fun turningNotificationsOffIsSaved() {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        val activity = Robolectric.buildActivity(ManageNotificationsActivity::class.java).setup().get()
        val switch = activity.findViewById<CompoundButton>(R.id.notificationsSwitch)!!
        // The switch starts in its layout default until the setting loads, so asserting without
        // waiting could read the default.
        waitFor { switch.isChecked }
        assertTrue(switch.isChecked)

        switch.performClick()
        // This polls the backend rather than the view, so the test only moves on after the PUT has
        // been applied.
        waitFor { !saved() }
        assertFalse(saved())
        assertFalse(switch.isChecked)
        assertTrue(Backend.log.toString(), "PUT nurse/profile/notification-settings" in Backend.log)
    }
}
