/*
 * Drives phone sign-in end to end under Robolectric, from the first-run slider that a single
 * launch shows, through the OTP, the verified dialog and the profile list, into the main screen.
 * Each step taps real views and then drains the main looper, so navigation and backend replies
 * land before the next assertion. The in-process Backend records each request in its log and maps
 * the tokens it issues to user ids. The test reads both to confirm the OTP request, the profile
 * switch, and that the stored session belongs to the profile it picked.
 */
package com.pelnora.melvovan.ui.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.network.error.findNavController
import backend.Backend
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.ui.main.MainActivity
import com.pelnora.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {

    /**
     * From the first-run slider (Skip), phone sign-in requests an OTP; the
     * SMS with the code fills the OTP field, Verify shows the success dialog, then the nurse's two
     * profiles are listed; picking one opens the main screen with that profile's session.
     */
    @Test
    fun phoneOtpByRetrievedSmsThenPickProfile() {
        // Each round drains the main looper and then sleeps 50 ms, so 60 rounds allow about 3
        // seconds for work done off the main thread to post its results back. A single idle() can
        // return before those results arrive.
        val settle = { repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val activity = AppLauncher.launch() as OnboardingActivity
        Backend.reset()
        activity.findViewById<View>(R.id.skipTv)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.phone)!!.setText("5550100001")
        activity.findViewById<View>(R.id.continueBtn)!!.performClick()
        settle()
        assertEquals(R.id.validateOtpFragment, activity.findNavController().currentDestination!!.id)
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).contains("(+1 5550100001)"))
        assertTrue(Backend.log.contains("POST nurse/auth/otp"))
        // The intent imitates the SMS Retriever result the app listens for. A success status
        // carrying this message is what makes the OTP view show 123456, which is asserted below.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Melvovan code is 123456 FA+9qCX9VSu")
        activity.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("123456", activity.findViewById<OtpTextView>(R.id.otpView)!!.otp)
        val verify = activity.findViewById<View>(R.id.submitBtn)!!
        assertTrue(verify.isEnabled)
        verify.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppLauncher.visibleTexts(dialog.window!!.decorView).contains("Your OTP has been verified."))
        dialog.findViewById<View>(R.id.positiveBtn)!!.performClick()
        settle()
        assertEquals(R.id.multipleProfileFragment, activity.findNavController().currentDestination!!.id)
        val rows = AppLauncher.visibleTexts(activity.window.decorView)
        assertTrue(rows.toString(), rows.containsAll(listOf("Sunrise General Hospital", "External Nurse")))

        // Position 0 is the first profile row; the switch request and the token check below expect
        // that row to be nurse-1.
        activity.findViewById<RecyclerView>(R.id.multipleProfileRv)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertTrue(Backend.log.contains("POST nurse/profiles/nurse-1/switch"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val preferences = (activity.application as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        assertEquals("nurse-1", Backend.tokens[preferences.authToken])
    }
}
