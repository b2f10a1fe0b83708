/*
 * Covers the master-PIN route, reached from phone sign-in through the Contact admin screen, and
 * the profile list and status filter it leads to. submitPin walks from a single launch through
 * Skip, checks the admin number and its dial intent, and submits a PIN; the two tests branch on
 * whether the backend accepts it. The filter test edits a Backend user's status in place before
 * filtering. The list fetched again on Apply therefore shows only the profile that now matches,
 * and Reset should bring both back.
 */
package com.pelnora.melvovan.ui.onboarding.master_pin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
class MasterPinTest {

    /**
     * Drains the main looper forty times with 50 ms pauses, about 2 seconds, so navigation and
     * backend replies finish before the next check.
     */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    /**
     * Every tap settles afterwards, so callers can assert on the destination right after it.
     */
    private fun OnboardingActivity.tap(id: Int) { findViewById<View>(id)!!.performClick(); settle() }
    private fun OnboardingActivity.texts() = AppLauncher.visibleTexts(window.decorView)

    /** Phone sign-in (after the slider's Skip) → Contact admin → Enter master PIN, with [pin] typed and submitted. */
    private fun submitPin(pin: String): OnboardingActivity {
        val activity = AppLauncher.launch() as OnboardingActivity
        Backend.reset()
        activity.tap(R.id.skipTv)
        activity.tap(R.id.contactAdminLinkTv)
        assertEquals(R.id.contactAdminFragment, activity.findNavController().currentDestination!!.id)
        assertTrue(activity.texts().contains("+1 555 010 0100"))
        activity.tap(R.id.adminPhoneNumberTv)
        // Tapping the number starts an ACTION_DIAL intent with a tel: URI, which opens the dialer
        // rather than placing a call. Robolectric records that intent as the next started
        // activity.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+1 555 010 0100", dial.data.toString())
        activity.tap(R.id.enterBrabeLiaBtn)
        assertEquals(R.id.brabeLiaFragment, activity.findNavController().currentDestination!!.id)
        (activity.findViewById<OtpTextView>(R.id.otpView)!!.getChildAt(0) as EditText).setText(pin)
        activity.tap(R.id.submitBtn)
        return activity
    }

    /**
     * Contact admin shows the admin's number (tap dials it); the master PIN
     * signs in and lists the profiles; the filter picks one status and the list shows only those;
     * Reset on the reopened filter lists them all again.
     */
    @Test
    fun masterPinListsProfilesThenFilterByStatus() {
        val activity = submitPin("246810")
        assertTrue(Backend.log.toString(), "POST nurse/auth/brabelia" in Backend.log)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppLauncher.visibleTexts(dialog.window!!.decorView).contains("Your PIN has been verified."))
        dialog.findViewById<View>(R.id.positiveBtn)!!.performClick()
        settle()
        assertEquals(R.id.multipleProfileFragment, activity.findNavController().currentDestination!!.id)
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Sunrise General Hospital", "External Nurse")))

        // Marking nurse-2 INACTIVE in the Backend's user data changes what the next profile fetch
        // returns. The INACTIVE filter then has one profile to show, External Nurse, as checked
        // below.
        Backend.users().first { it["id"].asString == "nurse-2" }.addProperty("status", "INACTIVE")
        activity.tap(R.id.filterImg)
        assertEquals(R.id.multipleProfileFilterFragment, activity.findNavController().currentDestination!!.id)
        val statuses = activity.findViewById<RecyclerView>(R.id.profileStatusRv)!!
        // The status row is found by its label, not by a fixed position, so the test does not
        // depend on the order in which the filter lists statuses.
        val inactive = (0 until statuses.adapter!!.itemCount).first {
            val label = statuses.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.statusTypeTv)!!
            label.text.toString() == activity.getString(R.string.in_active)
        }
        statuses.findViewHolderForAdapterPosition(inactive)!!.itemView.performClick()
        activity.tap(R.id.applyBtn)
        assertEquals(R.id.multipleProfileFragment, activity.findNavController().currentDestination!!.id)
        // Applying the filter fetches the profiles again with a GET, which is why the changed
        // status shows up without signing in again.
        assertTrue(Backend.log.toString(), Backend.log.any { it.startsWith("GET nurse/profiles") })
        val rows = activity.texts()
        assertTrue(rows.toString(), "External Nurse" in rows && "Sunrise General Hospital" !in rows)

        activity.tap(R.id.filterImg)
        activity.tap(R.id.resetBtn)
        assertEquals(R.id.multipleProfileFragment, activity.findNavController().currentDestination!!.id)
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Sunrise General Hospital", "External Nurse")))
        assertTrue(activity.texts().toString(), activity.getString(R.string.onb_no_profiles) !in activity.texts())
    }

    /** A wrong master PIN keeps the PIN screen and shows the "Incorrect PIN" message. */
    @Test
    fun wrongPinShowsMessage() {
        val activity = submitPin("111111")
        assertEquals(R.id.brabeLiaFragment, activity.findNavController().currentDestination!!.id)
        assertTrue(activity.texts().toString(), "Incorrect PIN" in activity.texts())
    }
}
