package com.pelnora.melvovan.ui.onboarding.set_password

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.network.error.findNavController
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    private fun OnboardingActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun OnboardingActivity.tap(id: Int) { findViewById<View>(id)!!.performClick(); settle() }
    private fun OnboardingActivity.at() = findNavController().currentDestination!!.id
    private fun user(id: String) = Backend.users().first { it["id"].asString == id }
    /** Closes the success dialog with its button. */
    private fun confirm() { ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn)!!.performClick(); settle() }
    /** Types [code] on Validate OTP, submits it and closes the "verified" dialog. */
    private fun OnboardingActivity.otp(code: String) {
        (findViewById<OtpTextView>(R.id.otpView)!!.getChildAt(0) as EditText).setText(code)
        tap(R.id.submitBtn)
        confirm()
    }

    /** The email-first sign-in screen (as ValidateOtp's back step opens it) after Continue with [email]. */
    private fun signIn(email: String, setup: () -> Unit = {}): OnboardingActivity {
        AppLauncher.launch()
        val activity = AppLauncher.launch() as OnboardingActivity
        Backend.reset()
        setup()
        activity.findNavController().navigate(R.id.signInFragment)
        settle()
        activity.type(R.id.emailOrPhone, email)
        activity.tap(R.id.continueBtn)
        return activity
    }

    /** A registered email leads to Enter password; the right password opens the main screen. */
    @Test
    fun emailThenPasswordOpensMain() {
        val activity = signIn("ben.ortiz@example.com")
        assertEquals(R.id.enterPasswordFragment, activity.at())
        assertTrue(Backend.log.toString(), "POST nurse/auth/email/exists" in Backend.log)
        activity.type(R.id.enterPasswordEt, "Welcome@2024")
        activity.tap(R.id.continueBtn)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val preferences = (activity.application as com.pelnora.melvovan.MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        assertEquals("nurse-3", Backend.tokens[preferences.authToken])
    }

    /** A nurse whose onboarding is unfinished lands on Continue, which opens profile setup. */
    @Test
    fun unfinishedOnboardingContinuesToProfileSetup() {
        val activity = signIn("ben.ortiz@example.com") { user("nurse-3").addProperty("is_onboarding_completed", false) }
        activity.type(R.id.enterPasswordEt, "Welcome@2024")
        activity.tap(R.id.continueBtn)
        assertEquals(R.id.continueFragment, activity.at())
        activity.tap(R.id.continueBtn)
        assertTrue(Backend.log.toString(), "GET nurse/profile" in Backend.log)
        assertEquals(UserProfileSetUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Forgot password on Enter password takes the email, the emailed OTP is typed on
     * Validate OTP, then the new password is set and the nurse is back on sign-in; the backend holds it.
     */
    @Test
    fun forgotPasswordResetsItAfterOtp() {
        val activity = signIn("ben.ortiz@example.com")
        activity.tap(R.id.forgetPasswordLinkTv)
        assertEquals(R.id.newForgetPasswordFragment, activity.at())
        activity.type(R.id.enterEmailEt, "ben.ortiz@example.com")
        activity.tap(R.id.continueBtn)
        assertEquals(R.id.validateOtpFragment, activity.at())
        activity.otp("654321")
        assertEquals(R.id.changePasswordFragment, activity.at())
        activity.type(R.id.newPasswordEt, "Brand@New99")
        activity.type(R.id.confirmPasswordEt, "Brand@New99")
        activity.tap(R.id.continueBtn)
        assertTrue(AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.password_reset_successfully)))
        confirm()
        assertEquals(R.id.signInFragment, activity.at())
        assertEquals("Brand@New99", user("nurse-3")["_password"].asString)
    }

    /**
     * A new email gets an OTP; once it is verified the nurse sets a
     * password and goes on to profile setup; the backend now holds the account with that password.
     */
    @Test
    fun newEmailSetsUpPassword() {
        val activity = signIn("new.nurse@example.com")
        assertEquals(R.id.validateOtpFragment, activity.at())
        activity.otp("123456")
        assertEquals(R.id.setUpPasswordFragment, activity.at())
        activity.type(R.id.enterPasswordEt, "Fresh@Start1")
        activity.type(R.id.reEnterPasswordEt, "Fresh@Start1")
        activity.tap(R.id.continueBtn)
        assertEquals(UserProfileSetUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = Backend.users().single { it["email"]?.takeIf { e -> !e.isJsonNull }?.asString == "new.nurse@example.com" }
        assertEquals("Fresh@Start1", user["_password"].asString)
    }

    /**
     * Back from the emailed code's screen, by the device or the screen's own button, returns to
     * sign-in, the one it came from: the device's Back from there shows the login screen below it.
     */
    @Test
    fun backFromEmailOtpStaysOnSignIn() {
        val activity = signIn("new.nurse@example.com")
        assertEquals(R.id.validateOtpFragment, activity.at())
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.signInFragment, activity.at())
        activity.tap(R.id.continueBtn)
        activity.tap(R.id.navigateBtn)
        assertEquals(R.id.signInFragment, activity.at())
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val texts = AppLauncher.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.onb_log_in) in texts && "new.nurse@example.com" !in texts)
    }

    /** A wrong password shows the backend's message in the app's error dialog and stays on the screen. */
    @Test
    fun wrongPasswordShowsError() {
        val activity = signIn("ben.ortiz@example.com")
        activity.type(R.id.enterPasswordEt, "Nope@1234")
        activity.tap(R.id.continueBtn)
        assertEquals(R.id.enterPasswordFragment, activity.at())
        val texts = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "Wrong Password!" in texts)
    }
}
