/*
 * Robolectric tests of ChangePasswordActivity against the fake Backend. submit resets the backend,
 * signs in nurse-1 by storing an issued token and user id, builds the activity and fills its three
 * password fields. Each test then taps the button and compares what the screen shows with the
 * password stored under _password in nurse-1's users entry.
 */
package com.pelnora.melvovan.ui.main.account.change_password

import android.app.Dialog
import android.widget.EditText
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A signed-in nurse changes her password from the account menu's screen. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    /**
     * The fields are filled after setup(), on the fully created screen, and the button is left
     * untapped so each test decides what to change first.
     */
    private fun submit(current: String, new: String, confirm: String): ChangePasswordActivity {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.currentPasswordInput)!!.setText(current)
        activity.findViewById<EditText>(R.id.newPasswordInput)!!.setText(new)
        activity.findViewById<EditText>(R.id.confirmPasswordInput)!!.setText(confirm)
        return activity
    }

    private fun waitFor(done: () -> Boolean) = AppLauncher.waitFor(done)

    /**
     * Throws if the backend state has no nurse-1 user or no _password for it, which fails the
     * test.
     */
    private fun password() = Backend.state["users"].asJsonArray.first { it.asJsonObject["id"].asString == "nurse-1" }.asJsonObject["_password"].asString

    @Test
    fun newPasswordIsSavedAndConfirmed() {
        // The confirmation differs from the new password by one character, so the button starts
        // disabled. Retyping it to match enables the button.
        val activity = submit("Password@123", "Another@123", "Another@124")
        val button = activity.findViewById<android.view.View>(R.id.changePasswordBtn)!!
        assertFalse(button.isEnabled)
        activity.findViewById<EditText>(R.id.confirmPasswordInput)!!.setText("Another@123")
        assertTrue(button.isEnabled)
        button.performClick()
        val success = activity.getString(R.string.change_password_successfully)
        // The result of waitFor is ignored here. The next assertion fails with the visible texts
        // if the success message never appeared.
        waitFor { success in AppLauncher.visibleTexts(activity.window.decorView) }
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), success in AppLauncher.visibleTexts(activity.window.decorView))
        assertEquals("Another@123", password())
        // After a successful change, the current-password field is cleared.
        assertEquals("", activity.findViewById<EditText>(R.id.currentPasswordInput)!!.text.toString())
    }

    @Test
    fun wrongCurrentPasswordShowsTheErrorDialog() {
        // A wrong current password must bring up a dialog containing the error text, and the
        // stored password must stay Password@123.
        val activity = submit("Wrong@1234", "Another@123", "Another@123")
        activity.findViewById<android.view.View>(R.id.changePasswordBtn)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog: Dialog = ShadowDialog.getLatestDialog()!!
        val texts = AppLauncher.visibleTexts(dialog.window!!.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.error) in texts)
        assertEquals("Password@123", password())
    }
}
