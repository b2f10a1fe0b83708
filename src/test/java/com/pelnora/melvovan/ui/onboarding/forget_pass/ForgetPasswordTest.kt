/*
 * Checks the login screen's forgot-password sheet against the in-process Backend. One test uses a
 * registered email that should produce a reset request and the confirmation page, and the other
 * uses a malformed email that should be stopped on the field. Both go through send, which opens
 * the sheet from a fresh login screen, types the address and taps Send.
 */
package com.pelnora.melvovan.ui.onboarding.forget_pass

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.Backend
import com.google.android.material.textfield.TextInputLayout
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {

    /**
     * Forty rounds of looper idling with a 50 ms sleep each, about 2 seconds in all, let the sheet
     * open and the backend reply post back to the main thread.
     */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** The login screen's "Forgot password" sheet with [email] typed and Send tapped. */
    private fun send(email: String): Dialog {
        // Two launches are what reach the login screen that holds the Forgot password link.
        // Backend.reset comes after them, so the log checked below starts from the reset state.
        AppLauncher.launch()
        val activity = AppLauncher.launch()
        Backend.reset()
        activity.findViewById<View>(R.id.forgetPassword)!!.performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.email)!!.setText(email)
        sheet.findViewById<View>(R.id.sendEmail)!!.performClick()
        settle()
        return sheet
    }

    /** A registered email gets the reset mail; the sheet shows its "check your email" page. */
    @Test
    fun registeredEmailGetsResetMail() {
        val sheet = send("ben.ortiz@example.com")
        assertTrue(Backend.log.toString(), "POST nurse/auth/password/forgot" in Backend.log)
        val texts = AppLauncher.visibleTexts(sheet.window!!.decorView)
        assertTrue(texts.toString(), sheet.context.getString(R.string.onb_check_your_email) in texts)
        assertTrue(sheet.findViewById<View>(R.id.resend)!!.isShown)
    }

    /** A malformed email is marked on the field and nothing is sent. */
    @Test
    fun malformedEmailIsMarked() {
        val sheet = send("ben.ortiz@")
        assertEquals("Please enter a valid email address", sheet.findViewById<TextInputLayout>(R.id.emailLayout)!!.error)
        assertTrue("POST nurse/auth/password/forgot" !in Backend.log)
    }
}
