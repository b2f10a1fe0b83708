/*
 * Exercises the phone tab of the login screen: choosing a country, sending an OTP, filling the
 * code from a retrieved SMS or by hand, and the two outcomes of verifying it. phoneTab builds the
 * shared starting state. Each test then moves through the nav graph, checking the current
 * destination, the Backend log and any dialog after every settle. A successful verify ends by
 * starting MainActivity with a token that the Backend maps to nurse-1. A wrong code leaves the
 * user on the OTP screen with the backend's error shown in a dialog.
 */
package com.pelnora.melvovan.ui.onboarding.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.network.error.findNavController
import backend.Backend
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.google.android.material.tabs.TabLayout
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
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
class PhoneLoginTest {

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** The sign-in screen on its phone tab with a country picked (US, +1) and [phone] typed. */
    private fun phoneTab(phone: String): OnboardingActivity {
        AppLauncher.launch()
        val activity = AppLauncher.launch() as OnboardingActivity
        Backend.reset()
        // Index 1 selects the phone tab, whose country picker and phone field the next steps use.
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        settle()
        activity.findViewById<View>(R.id.countryCode)!!.performClick()
        settle()
        val countries = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.countryCodeRv)!!
        // The first row of the country list is taken as US, +1. The test below checks that +1 is
        // shown and that the OTP screen echoes the number as "1 5550100001".
        countries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        activity.findViewById<EditText>(R.id.phone)!!.setText(phone)
        return activity
    }

    /**
     * On the login tabs the nurse picks the phone tab and a country, sends
     * an OTP; the SMS fills the code, Verify shows the success dialog, whose Close opens the main
     * screen with the nurse's session.
     */
    @Test
    fun phoneLoginOtpBySmsOpensMain() {
        val activity = phoneTab("5550100001")
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).contains("+1"))
        activity.findViewById<View>(R.id.sendOtpBtn)!!.performClick()
        settle()
        assertEquals(R.id.otpFragment, activity.findNavController().currentDestination!!.id)
        assertTrue(Backend.log.toString(), Backend.log.contains("POST nurse/auth/otp"))
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).contains("1 5550100001"))
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Melvovan code is 123456 FA+9qCX9VSu")
        // The broadcast is sent under the SMS Retriever permission. A single idle() is used here
        // rather than settle, and it is enough for the OTP view to hold the code asserted next.
        activity.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("123456", activity.findViewById<OtpTextView>(R.id.otpView)!!.otp)
        activity.findViewById<View>(R.id.verifyOtpBtn)!!.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppLauncher.visibleTexts(dialog.window!!.decorView).contains("Your OTP has been verified."))
        dialog.findViewById<View>(R.id.positiveBtn)!!.performClick()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("nurse-1", Backend.tokens[(activity.application as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get().authToken])
    }

    /** A 9-digit number can't be sent; a wrong code on the OTP screen shows the backend's "Wrong OTP!". */
    @Test
    fun shortNumberThenWrongCode() {
        val activity = phoneTab("555010000")
        // Nine digits keep Send OTP disabled; the ten-digit number typed next is then sent.
        assertFalse(activity.findViewById<View>(R.id.sendOtpBtn)!!.isEnabled)
        activity.findViewById<EditText>(R.id.phone)!!.setText("5550100001")
        activity.findViewById<View>(R.id.sendOtpBtn)!!.performClick()
        settle()
        (activity.findViewById<OtpTextView>(R.id.otpView)!!.getChildAt(0) as EditText).setText("000000")
        activity.findViewById<View>(R.id.verifyOtpBtn)!!.performClick()
        settle()
        val texts = AppLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "Wrong OTP!" in texts)
        assertEquals(R.id.otpFragment, activity.findNavController().currentDestination!!.id)
    }
}
