package com.pelnora.melvovan.ui.onboarding.otp

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.network.error.findNavController
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ValidateOtpTest {

    private val settle = { repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

    /** From the launcher: Skip, the phone number and Continue, which opens Validate OTP for it. */
    private fun openPhoneOtp(): OnboardingActivity {
        val activity = AppLauncher.launch() as OnboardingActivity
        Backend.reset()
        activity.findViewById<View>(R.id.skipTv)!!.performClick()
        settle()
        activity.findViewById<EditText>(R.id.phone)!!.setText("5550100001")
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        settle()
        return activity
    }

    /** A wrong code typed on Validate OTP (phone sign-in) shows the backend's "Wrong OTP!" in the error dialog. */
    @Test
    fun wrongOtpShowsBackendMessage() {
        val activity = openPhoneOtp()
        assertEquals(R.id.validateOtpFragment, activity.findNavController().currentDestination!!.id)
        (activity.findViewById<OtpTextView>(R.id.otpView)!!.getChildAt(0) as EditText).setText("000000")
        activity.findViewById<View>(R.id.submitBtn)!!.performClick()
        settle()
        val texts = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "Wrong OTP!" in texts)
        assertEquals(R.id.validateOtpFragment, activity.findNavController().currentDestination!!.id)
    }

    /** Back on Validate OTP (phone sign-in) returns to the phone sign-in screen it came from, not to a second one stacked on it. */
    @Test
    fun backFromPhoneOtpReturnsToPhoneSignIn() {
        val activity = openPhoneOtp()
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).contains("(+1 5550100001)"))
        activity.findViewById<View>(R.id.navigateBtn)!!.performClick()
        settle()
        val texts = AppLauncher.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.onb_use_phone) in texts)
        val screens = activity.findNavController().currentBackStack.value.map { it.destination.id }
        assertEquals(screens.toString(), 1, screens.count { it == R.id.signInSignUpWithPhoneFragment })
    }
}
