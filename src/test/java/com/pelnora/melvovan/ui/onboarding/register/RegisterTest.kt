/*
 * Tests the sign-up flow from the login screen. The sign-up form hands its email to the register
 * screen, where the email tab creates an account with a confirmed password and the phone tab
 * creates one through an OTP. register prepares the shared state from a second launch and asserts
 * each navigation step, while the extension helpers settle every tap and read the current
 * destination. The account checks look the new user up in Backend.users() by email or mobile,
 * treating JSON null fields as no match.
 */
package com.pelnora.melvovan.ui.onboarding.register

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.network.error.findNavController
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    private fun OnboardingActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun OnboardingActivity.tap(id: Int) { findViewById<View>(id)!!.performClick(); settle() }
    /**
     * Reads the nav controller's current destination id, the check made after each tap.
     */
    private fun OnboardingActivity.at() = findNavController().currentDestination!!.id

    /** The login screen (second launch) after "Sign up": the sign-up form, with [email] typed and Continue tapped. */
    private fun register(email: String): OnboardingActivity {
        // The second launch is what lands on the login screen with its Sign up button.
        // Backend.reset then clears backend state before the form is filled.
        AppLauncher.launch()
        val activity = AppLauncher.launch() as OnboardingActivity
        Backend.reset()
        activity.tap(R.id.signupBtn)
        assertEquals(R.id.signUpFragment, activity.at())
        activity.type(R.id.emailOrPhone, email)
        activity.tap(R.id.continueBtn)
        assertEquals(R.id.registerFragment, activity.at())
        return activity
    }

    /** Email tab: the email from the sign-up form and a confirmed password open an account, then registration success. */
    @Test
    fun registerWithEmail() {
        val activity = register("new.nurse@example.com")
        assertEquals("new.nurse@example.com", activity.findViewById<EditText>(R.id.emailEditText)!!.text.toString())
        activity.type(R.id.passwordEditText, "Fresh@Start1")
        // A confirmation one character short keeps Submit disabled; retyping it to match on the
        // next line allows the tap.
        activity.type(R.id.confirmPasswordEditText, "Fresh@Start")
        assertFalse(activity.findViewById<View>(R.id.submitBtn)!!.isEnabled)
        activity.type(R.id.confirmPasswordEditText, "Fresh@Start1")
        activity.tap(R.id.submitBtn)
        assertEquals(R.id.registrationSuccessFragment, activity.at())
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).contains("You are registered!"))
        // single fails when no user, or more than one user, has this email, so this also proves
        // exactly one account was made. takeIf skips JSON null emails, on which Gson's asString
        // would throw.
        val user = Backend.users().single { it["email"]?.takeIf { e -> !e.isJsonNull }?.asString == "new.nurse@example.com" }
        assertEquals("Fresh@Start1", user["_password"].asString)
    }

    /** Phone tab: a picked country and a new number get a code; Verify makes the account, then registration success. */
    @Test
    fun registerWithPhone() {
        val activity = register("new.nurse@example.com")
        // Tab 1 is the register screen's phone tab.
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        settle()
        activity.type(R.id.phone, "5550177788")
        activity.tap(R.id.countryCode)
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.countryCodeRv)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        activity.tap(R.id.sendOtpBtn)
        // Registration uses the mobile OTP endpoint, which is separate from the nurse/auth/otp
        // request that the sign-in tests look for.
        assertTrue(Backend.log.toString(), "POST nurse/auth/mobile/otp" in Backend.log)
        assertEquals(R.id.otpFragment, activity.at())
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(),
            AppLauncher.visibleTexts(activity.window.decorView).any { it.endsWith("5550177788") })
        (activity.findViewById<OtpTextView>(R.id.otpView)!!.getChildAt(0) as EditText).setText("123456")
        activity.tap(R.id.verifyOtpBtn)
        // Verify opens a dialog, and its button is what continues to registration success.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn)!!.performClick()
        settle()
        assertEquals(R.id.registrationSuccessFragment, activity.at())
        // Counting, rather than using single, asserts that exactly one user carries the new mobile
        // number.
        assertEquals(1, Backend.users().count { it["mobile"]?.takeIf { m -> !m.isJsonNull }?.asString == "5550177788" })
    }

    /** The sign-up form takes only a valid email; "Sign in" goes back to the login screen. */
    @Test
    fun signUpFormChecksEmail() {
        AppLauncher.launch()
        val activity = AppLauncher.launch() as OnboardingActivity
        activity.tap(R.id.signupBtn)
        activity.type(R.id.emailOrPhone, "new.nurse@")
        assertFalse(activity.findViewById<View>(R.id.continueBtn)!!.isEnabled)
        // This test makes no Backend.reset call, because it asserts nothing about backend state,
        // only the disabled Continue button and the return to the login screen.
        activity.tap(R.id.signInLinkTv)
        assertEquals(R.id.loginFragment, activity.at())
    }
}
